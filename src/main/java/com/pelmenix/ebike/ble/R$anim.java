/*
 * Holds named integer identifiers for animation entries as static fields, each set once by the
 * static initializer when the class is first initialized and read directly as R$anim.name. The
 * values are all distinct and rise in declaration order, but they are not contiguous, so each one
 * must be looked up by its own field. The class has no instances and no behavior beyond these
 * assignments.
 */
package com.pelmenix.ebike.ble;

public final class R$anim {
   /**
    * The fields are not final, so Java does not copy their values into code that reads them; every
    * read fetches the current value at run time, and any code can reassign them.
    */
   public static int abc_fade_in;
   public static int abc_fade_out;
   public static int abc_grow_fade_in_from_bottom;
   public static int abc_popup_enter;
   public static int abc_popup_exit;
   public static int abc_shrink_fade_out_from_bottom;
   public static int abc_slide_in_bottom;
   public static int abc_slide_in_top;
   public static int abc_slide_out_bottom;
   public static int abc_slide_out_top;
   public static int abc_tooltip_enter;
   public static int abc_tooltip_exit;
   public static int base_dialog_enter;
   public static int base_dialog_exit;
   public static int btn_checkbox_to_checked_box_inner_merged_animation;
   public static int btn_checkbox_to_checked_box_outer_merged_animation;
   public static int btn_checkbox_to_checked_icon_null_animation;
   public static int btn_checkbox_to_unchecked_box_inner_merged_animation;
   public static int btn_checkbox_to_unchecked_check_path_merged_animation;
   public static int btn_checkbox_to_unchecked_icon_null_animation;
   public static int btn_radio_to_off_mtrl_dot_group_animation;
   public static int btn_radio_to_off_mtrl_ring_outer_animation;
   public static int btn_radio_to_off_mtrl_ring_outer_path_animation;
   public static int btn_radio_to_on_mtrl_dot_group_animation;
   public static int btn_radio_to_on_mtrl_ring_outer_animation;
   public static int btn_radio_to_on_mtrl_ring_outer_path_animation;
   public static int design_bottom_sheet_slide_in;
   public static int design_bottom_sheet_slide_out;
   public static int design_snackbar_in;
   public static int design_snackbar_out;
   public static int dialog_anim_bottom_form_top_enter;
   public static int dialog_anim_bottom_form_top_enter150;
   public static int dialog_anim_bottom_form_top_enter500;
   public static int dialog_anim_bottom_form_top_exit;
   public static int dialog_anim_bottom_form_top_exit150;
   public static int dialog_anim_bottom_form_top_exit500;
   public static int dialog_anim_scale_enter;
   public static int dialog_anim_scale_exit;
   public static int dialog_form_botton_to_top;
   public static int dialog_form_top_to_botton;
   public static int dialog_progress_anim_enter;
   public static int dialog_progress_anim_exit;
   public static int mtrl_bottom_sheet_slide_in;
   public static int mtrl_bottom_sheet_slide_out;
   public static int mtrl_card_lowers_interpolator;

   static {
      // This block runs once, during class initialization and before any outside read completes,
      // so other classes never see the default value 0 for these fields.
      abc_fade_in = 2130771968;
      abc_fade_out = 2130771969;
      abc_grow_fade_in_from_bottom = 2130771970;
      abc_popup_enter = 2130771971;
      abc_popup_exit = 2130771972;
      abc_shrink_fade_out_from_bottom = 2130771973;
      abc_slide_in_bottom = 2130771974;
      abc_slide_in_top = 2130771975;
      abc_slide_out_bottom = 2130771976;
      abc_slide_out_top = 2130771977;
      abc_tooltip_enter = 2130771978;
      abc_tooltip_exit = 2130771979;
      // The values jump here from 2130771979 to 2130771987, so adding an offset to one identifier
      // does not give the next field's identifier.
      base_dialog_enter = 2130771987;
      base_dialog_exit = 2130771988;
      btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
      btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
      btn_checkbox_to_checked_icon_null_animation = 2130771991;
      btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
      btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
      btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
      btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
      btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
      btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
      btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
      btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
      btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
      // There is another jump here, from 2130772000 to 2130772002, so the values after this point
      // are not one step on from those above.
      design_bottom_sheet_slide_in = 2130772002;
      design_bottom_sheet_slide_out = 2130772003;
      design_snackbar_in = 2130772004;
      design_snackbar_out = 2130772005;
      dialog_anim_bottom_form_top_enter = 2130772006;
      dialog_anim_bottom_form_top_enter150 = 2130772007;
      dialog_anim_bottom_form_top_enter500 = 2130772008;
      dialog_anim_bottom_form_top_exit = 2130772009;
      dialog_anim_bottom_form_top_exit150 = 2130772010;
      dialog_anim_bottom_form_top_exit500 = 2130772011;
      dialog_anim_scale_enter = 2130772012;
      dialog_anim_scale_exit = 2130772013;
      dialog_form_botton_to_top = 2130772014;
      dialog_form_top_to_botton = 2130772015;
      dialog_progress_anim_enter = 2130772016;
      dialog_progress_anim_exit = 2130772017;
      // This is the largest jump, from 2130772017 to 2130772039; code that iterates over a numeric
      // range would land on values that no field here holds.
      mtrl_bottom_sheet_slide_in = 2130772039;
      mtrl_bottom_sheet_slide_out = 2130772040;
      mtrl_card_lowers_interpolator = 2130772041;
   }

   /**
    * The private constructor keeps other classes from creating instances, so the class is used
    * only through its static fields.
    */
   private R$anim() {
   }
}
