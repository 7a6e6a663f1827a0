/*
 * Holds named integer identifiers for animator entries in non-final static fields, which the
 * static initializer sets on first class use; the values rise in declaration order but have gaps.
 */
package com.pelmenix.ebike.ble;

public final class R$animator {
   public static int design_appbar_state_list_animator;
   public static int design_fab_hide_motion_spec;
   public static int design_fab_show_motion_spec;
   public static int mtrl_btn_state_list_anim;
   public static int mtrl_btn_unelevated_state_list_anim;
   public static int mtrl_card_state_list_anim;
   public static int mtrl_chip_state_list_anim;
   public static int mtrl_extended_fab_hide_motion_spec;
   public static int mtrl_extended_fab_show_motion_spec;
   public static int mtrl_extended_fab_state_list_animator;
   public static int mtrl_fab_hide_motion_spec;
   public static int mtrl_fab_show_motion_spec;
   public static int mtrl_fab_transformation_sheet_collapse_spec;
   public static int mtrl_fab_transformation_sheet_expand_spec;

   static {
      design_appbar_state_list_animator = 2130837504;
      design_fab_hide_motion_spec = 2130837505;
      design_fab_show_motion_spec = 2130837506;
      // The values jump here from 2130837506 to 2130837526, so identifiers cannot be computed from
      // their neighbors.
      mtrl_btn_state_list_anim = 2130837526;
      mtrl_btn_unelevated_state_list_anim = 2130837527;
      mtrl_card_state_list_anim = 2130837528;
      mtrl_chip_state_list_anim = 2130837529;
      // There is a second jump here, from 2130837529 to 2130837532.
      mtrl_extended_fab_hide_motion_spec = 2130837532;
      mtrl_extended_fab_show_motion_spec = 2130837533;
      mtrl_extended_fab_state_list_animator = 2130837534;
      mtrl_fab_hide_motion_spec = 2130837535;
      mtrl_fab_show_motion_spec = 2130837536;
      mtrl_fab_transformation_sheet_collapse_spec = 2130837537;
      mtrl_fab_transformation_sheet_expand_spec = 2130837538;
   }

   private R$animator() {
   }
}
