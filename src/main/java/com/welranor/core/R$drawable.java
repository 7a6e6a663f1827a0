/*
 * Holds integer identifiers for drawable resources, one public static int per drawable name, so
 * other code can name a drawable by field instead of by raw number. Nothing in the class reads or
 * changes these fields after they are initialized, and the private constructor keeps it from being
 * instantiated. The fields are not final, so they are not compile-time constants: callers read the
 * current value at run time, and no field can serve as a case label in a switch statement. The
 * values rise strictly in the same order as the names are listed, which is alphabetical.
 */
package com.welranor.core;

/**
 * Declared final with a private constructor, so the type can be neither subclassed nor
 * instantiated and works only as a namespace for its static fields.
 */
public final class R$drawable {
    /**
     * Each field is a plain mutable static int; any assignment elsewhere would change what every
     * later reader sees, since nothing here is copied or inlined.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
    public static int abc_action_bar_item_background_material = 0x7f08002d;
    public static int abc_btn_borderless_material = 0x7f08002e;
    public static int abc_btn_check_material = 0x7f08002f;
    public static int abc_btn_check_material_anim = 0x7f080030;
    /**
     * Paired names ending in 000 and 015 differ only in that suffix and take consecutive values,
     * 0x7f080031 and 0x7f080032.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
    public static int abc_btn_colored_material = 0x7f080033;
    public static int abc_btn_default_mtrl_shape = 0x7f080034;
    public static int abc_btn_radio_material = 0x7f080035;
    public static int abc_btn_radio_material_anim = 0x7f080036;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
    /**
     * Here the suffixes are 00001 and 00012, yet the values are still consecutive, 0x7f080039 and
     * 0x7f08003a, so the numbers follow list position and not the number in the suffix.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
    public static int abc_cab_background_internal_bg = 0x7f08003b;
    public static int abc_cab_background_top_material = 0x7f08003c;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
    public static int abc_control_background_material = 0x7f08003e;
    public static int abc_dialog_material_background = 0x7f08003f;
    public static int abc_edit_text_material = 0x7f080040;
    public static int abc_ic_ab_back_material = 0x7f080041;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
    public static int abc_ic_clear_material = 0x7f080043;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
    public static int abc_ic_go_search_api_material = 0x7f080045;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
    public static int abc_ic_menu_overflow_material = 0x7f080048;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
    public static int abc_ic_search_api_material = 0x7f08004c;
    public static int abc_ic_voice_search_api_material = 0x7f08004d;
    public static int abc_item_background_holo_dark = 0x7f08004e;
    public static int abc_item_background_holo_light = 0x7f08004f;
    public static int abc_list_divider_material = 0x7f080050;
    public static int abc_list_divider_mtrl_alpha = 0x7f080051;
    public static int abc_list_focused_holo = 0x7f080052;
    public static int abc_list_longpressed_holo = 0x7f080053;
    public static int abc_list_pressed_holo_dark = 0x7f080054;
    public static int abc_list_pressed_holo_light = 0x7f080055;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080057;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080058;
    public static int abc_list_selector_disabled_holo_light = 0x7f080059;
    public static int abc_list_selector_holo_dark = 0x7f08005a;
    public static int abc_list_selector_holo_light = 0x7f08005b;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
    public static int abc_popup_background_mtrl_mult = 0x7f08005d;
    public static int abc_ratingbar_indicator_material = 0x7f08005e;
    public static int abc_ratingbar_material = 0x7f08005f;
    public static int abc_ratingbar_small_material = 0x7f080060;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;
    public static int abc_seekbar_thumb_material = 0x7f080066;
    public static int abc_seekbar_tick_mark_material = 0x7f080067;
    public static int abc_seekbar_track_material = 0x7f080068;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080069;
    public static int abc_spinner_textfield_background_material = 0x7f08006a;
    /**
     * The value jumps from 0x7f08006a on the line above to 0x7f08006d here, so 0x7f08006b and
     * 0x7f08006c belong to no field in this class; code must not assume the identifiers are
     * contiguous.
     */
    public static int abc_switch_thumb_material = 0x7f08006d;
    public static int abc_switch_track_mtrl_alpha = 0x7f08006e;
    public static int abc_tab_indicator_material = 0x7f08006f;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;
    public static int abc_text_cursor_material = 0x7f080071;
    /**
     * A second gap: 0x7f080072 to 0x7f080074 are skipped between the text cursor entry and this
     * one, so walking the range by adding one to an identifier would land on values this class
     * does not define.
     */
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080076;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
    public static int abc_textfield_search_material = 0x7f080079;
    public static int abc_vector_test = 0x7f08007a;
    /**
     * From here the gaps widen, for example 0x7f08007a to 0x7f080080 and 0x7f080091 to 0x7f0800c2,
     * yet the alphabetical order of names still matches rising values.
     */
    public static int avd_hide_password = 0x7f080080;
    public static int avd_show_password = 0x7f080081;
    public static int btn_checkbox_checked_mtrl = 0x7f08008a;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08008c;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;
    public static int btn_radio_off_mtrl = 0x7f08008e;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;
    public static int btn_radio_on_mtrl = 0x7f080090;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080091;
    public static int design_fab_background = 0x7f0800c2;
    public static int design_ic_visibility = 0x7f0800c3;
    public static int design_ic_visibility_off = 0x7f0800c4;
    public static int design_password_eye = 0x7f0800c5;
    public static int design_snackbar_background = 0x7f0800c6;
    public static int ic_mtrl_checked_circle = 0x7f08012d;
    public static int ic_mtrl_chip_checked_black = 0x7f08012e;
    public static int ic_mtrl_chip_checked_circle = 0x7f08012f;
    public static int ic_mtrl_chip_close_circle = 0x7f080130;
    /**
     * The four toast entries are consecutive, 0x7f080143 to 0x7f080146, so they are the only block
     * in this region with no skipped values between them.
     */
    public static int ic_toast_super_confirm = 0x7f080143;
    public static int ic_toast_super_error = 0x7f080144;
    public static int ic_toast_super_info = 0x7f080145;
    public static int ic_toast_super_warning = 0x7f080146;
    /**
     * The largest single jump in the class lands here, from 0x7f080146 to 0x7f0802f6.
     */
    public static int material_back = 0x7f0802f6;
    public static int material_ic_calendar_black_24dp = 0x7f0802fa;
    public static int material_ic_clear_black_24dp = 0x7f0802fb;
    public static int material_ic_edit_black_24dp = 0x7f0802fc;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802fd;
    /**
     * The left and right arrow entries differ by three, 0x7f0802fd to 0x7f080300, even though they
     * sit next to each other in the list.
     */
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080300;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080301;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080302;
    public static int material_service_error = 0x7f080303;
    public static int mtrl_dialog_background = 0x7f08031c;
    public static int mtrl_dropdown_arrow = 0x7f08031d;
    public static int mtrl_ic_arrow_drop_down = 0x7f08031e;
    public static int mtrl_ic_arrow_drop_up = 0x7f08031f;
    public static int mtrl_ic_cancel = 0x7f080320;
    public static int mtrl_ic_error = 0x7f080324;
    public static int mtrl_popupmenu_background = 0x7f080327;
    public static int mtrl_tabs_default_indicator = 0x7f080335;
    /**
     * These entries continue the ascending run without a break from 0x7f080335 through 0x7f080343.
     */
    public static int navigation_empty_icon = 0x7f080336;
    public static int notification_action_background = 0x7f080337;
    public static int notification_bg = 0x7f080339;
    public static int notification_bg_low = 0x7f08033a;
    public static int notification_bg_low_normal = 0x7f08033b;
    public static int notification_bg_low_pressed = 0x7f08033c;
    public static int notification_bg_normal = 0x7f08033d;
    public static int notification_bg_normal_pressed = 0x7f08033e;
    public static int notification_icon_background = 0x7f08033f;
    public static int notification_template_icon_bg = 0x7f080340;
    public static int notification_template_icon_low_bg = 0x7f080341;
    public static int notification_tile_bg = 0x7f080342;
    public static int notify_panel_notification_icon_bg = 0x7f080343;
    /**
     * The two tooltip entries hold the highest values in the class, 0x7f080362 and 0x7f080363,
     * which fits their names coming last alphabetically.
     */
    public static int tooltip_frame_dark = 0x7f080362;
    public static int tooltip_frame_light = 0x7f080363;

    /**
     * Being private, this constructor is reachable only from inside the class, and nothing here
     * calls it, so no instance is ever created.
     */
    private R$drawable() {
    }
}
