/*
 * Maps each color name to a fixed hexadecimal int, so other code can refer to a color by field
 * name instead of a raw number. The class has no methods and no state beyond these static fields,
 * and every field is read directly through the class name. The fields run in ascending ASCII order
 * of name, with digits and capital letters sorting ahead of underscores, and underscores ahead of
 * lowercase letters. Their values rise in that same order, so a field's position in the list
 * matches its place in the number sequence.
 */
package com.pelmenix.ebike.module.user;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated, and its members are reached only as static fields.
 */
public final class R$color {
    /**
     * None of these fields is final, so none is a compile-time constant. Callers read the current
     * value at run time instead of having it copied into their own code, a field cannot be used as
     * a switch case label, and any assignment to a field changes it for every later reader in the
     * same process. Values start here at 0x7f060000 and go up by one per field, so
     * SwipeRefreshLayout_4, the fourth field, holds 0x7f060003.
     */
    public static int SwipeRefreshLayout_1 = 0x7f060000;

    public static int SwipeRefreshLayout_2 = 0x7f060001;

    public static int SwipeRefreshLayout_3 = 0x7f060002;

    public static int SwipeRefreshLayout_4 = 0x7f060003;

    /**
     * This is the first lowercase name, and it comes after the four capitalised SwipeRefreshLayout
     * fields because 'S' sorts before 'a'. The count carries straight on, so this fifth field
     * holds 0x7f060004.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060004;

    public static int abc_background_cache_hint_selector_material_light = 0x7f060005;

    public static int abc_btn_colored_borderless_text_material = 0x7f060006;

    public static int abc_btn_colored_text_material = 0x7f060007;

    public static int abc_color_highlight_material = 0x7f060008;

    public static int abc_decor_view_status_guard = 0x7f060009;

    public static int abc_decor_view_status_guard_light = 0x7f06000a;

    public static int abc_hint_foreground_material_dark = 0x7f06000b;

    public static int abc_hint_foreground_material_light = 0x7f06000c;

    public static int abc_primary_text_disable_only_material_dark = 0x7f06000d;

    public static int abc_primary_text_disable_only_material_light = 0x7f06000e;

    public static int abc_primary_text_material_dark = 0x7f06000f;

    public static int abc_primary_text_material_light = 0x7f060010;

    public static int abc_search_url_text = 0x7f060011;

    public static int abc_search_url_text_normal = 0x7f060012;

    public static int abc_search_url_text_pressed = 0x7f060013;

    public static int abc_search_url_text_selected = 0x7f060014;

    public static int abc_secondary_text_material_dark = 0x7f060015;

    public static int abc_secondary_text_material_light = 0x7f060016;

    public static int abc_tint_btn_checkable = 0x7f060017;

    public static int abc_tint_default = 0x7f060018;

    public static int abc_tint_edittext = 0x7f060019;

    public static int abc_tint_seek_thumb = 0x7f06001a;

    public static int abc_tint_spinner = 0x7f06001b;

    public static int abc_tint_switch_track = 0x7f06001c;

    public static int accent_material_dark = 0x7f06001d;

    public static int accent_material_light = 0x7f06001e;

    public static int activity_backgound = 0x7f06001f;

    public static int activity_backgound_dark = 0x7f060020;

    public static int activity_backgound_light = 0x7f060021;

    public static int androidx_core_ripple_material_light = 0x7f060022;

    public static int androidx_core_secondary_text_default_material_light = 0x7f060023;

    public static int background_floating_material_dark = 0x7f060024;

    public static int background_floating_material_light = 0x7f060025;

    public static int background_material_dark = 0x7f060026;

    public static int background_material_light = 0x7f060027;

    public static int battery_progress_def = 0x7f060028;

    public static int battery_progress_offline = 0x7f060029;

    public static int black = 0x7f06002a;

    public static int black_28 = 0x7f06002b;

    public static int black_33 = 0x7f06002c;

    public static int black_4b = 0x7f06002d;

    public static int black_t50 = 0x7f06002e;

    public static int black_t90 = 0x7f06002f;

    public static int ble_black = 0x7f060030;

    public static int ble_color_boost = 0x7f060031;

    public static int ble_color_eco = 0x7f060032;

    public static int ble_color_eco_plus = 0x7f060033;

    public static int ble_color_error = 0x7f060034;

    public static int ble_color_healthy = 0x7f060035;

    public static int ble_color_offline = 0x7f060036;

    public static int ble_color_tour = 0x7f060037;

    public static int ble_color_tour_plus = 0x7f060038;

    public static int ble_color_warning = 0x7f060039;

    public static int blue = 0x7f06003a;

    public static int bright_foreground_disabled_material_dark = 0x7f06003b;

    public static int bright_foreground_disabled_material_light = 0x7f06003c;

    public static int bright_foreground_inverse_material_dark = 0x7f06003d;

    public static int bright_foreground_inverse_material_light = 0x7f06003e;

    public static int bright_foreground_material_dark = 0x7f06003f;

    public static int bright_foreground_material_light = 0x7f060040;

    public static int browser_actions_bg_grey = 0x7f060041;

    public static int browser_actions_divider_color = 0x7f060042;

    public static int browser_actions_text_color = 0x7f060043;

    public static int browser_actions_title_color = 0x7f060044;

    public static int button_material_dark = 0x7f060045;

    public static int button_material_light = 0x7f060046;

    public static int call_notification_answer_color = 0x7f060047;

    public static int call_notification_decline_color = 0x7f060048;

    public static int cardview_dark_background = 0x7f060049;

    public static int cardview_light_background = 0x7f06004a;

    public static int cardview_shadow_end_color = 0x7f06004b;

    public static int cardview_shadow_start_color = 0x7f06004c;

    public static int circle_progress_color = 0x7f06004d;

    /**
     * colorAccent through colorTextWhite come before color_0063ff because a capital letter sorts
     * ahead of an underscore. A field added to this table has to be placed, and numbered, by that
     * rule to keep the order the list follows.
     */
    public static int colorAccent = 0x7f06004e;

    public static int colorAccentDark = 0x7f06004f;

    public static int colorAccentLight = 0x7f060050;

    public static int colorBottomNavigationAccent = 0x7f060051;

    public static int colorBottomNavigationActiveColored = 0x7f060052;

    public static int colorBottomNavigationInactive = 0x7f060053;

    public static int colorBottomNavigationInactiveColored = 0x7f060054;

    public static int colorBottomNavigationNotification = 0x7f060055;

    public static int colorBottomNavigationPrimary = 0x7f060056;

    public static int colorBottomNavigationPrimaryDark = 0x7f060057;

    public static int colorBottomNavigationSelectedBackground = 0x7f060058;

    public static int colorDivider = 0x7f060059;

    public static int colorError = 0x7f06005a;

    public static int colorOnError = 0x7f06005b;

    public static int colorOnExitSign = 0x7f06005c;

    public static int colorOnPrimary = 0x7f06005d;

    public static int colorOnPrimaryVariant = 0x7f06005e;

    public static int colorOnSecondary = 0x7f06005f;

    public static int colorOnSecondaryVariant = 0x7f060060;

    public static int colorOnSurface = 0x7f060061;

    public static int colorPrimary = 0x7f060062;

    public static int colorPrimaryDark = 0x7f060063;

    public static int colorPrimaryVariant = 0x7f060064;

    public static int colorSecondary = 0x7f060065;

    public static int colorSecondaryVariant = 0x7f060066;

    public static int colorSurface = 0x7f060067;

    public static int colorTextBlack = 0x7f060068;

    public static int colorTextBlackLight = 0x7f060069;

    public static int colorTextGray = 0x7f06006a;

    public static int colorTextGrayDark = 0x7f06006b;

    public static int colorTextGrayLight = 0x7f06006c;

    public static int colorTextHint = 0x7f06006d;

    public static int colorTextWhite = 0x7f06006e;

    /**
     * The hex-looking suffix is only part of the name and has no bearing on the value. This field
     * holds 0x7f06006f, the next number in the sequence, not the digits in its name.
     */
    public static int color_0063ff = 0x7f06006f;

    public static int color_00EEB5 = 0x7f060070;

    public static int color_00ba21 = 0x7f060071;

    public static int color_13A7EC = 0x7f060072;

    public static int color_1D9BF0 = 0x7f060073;

    public static int color_1E1E1E = 0x7f060074;

    public static int color_3C = 0x7f060075;

    public static int color_4467AD = 0x7f060076;

    public static int color_4676ED = 0x7f060077;

    public static int color_4CD964 = 0x7f060078;

    public static int color_575759 = 0x7f060079;

    public static int color_585858 = 0x7f06007a;

    public static int color_6b9ce4 = 0x7f06007b;

    public static int color_71EB26 = 0x7f06007c;

    public static int color_785252 = 0x7f06007d;

    public static int color_888888 = 0x7f06007e;

    public static int color_8E8E93 = 0x7f06007f;

    public static int color_9b9b9b = 0x7f060080;

    /**
     * As with the other color_ fields, the eight-character suffix is not the value: the field
     * simply continues the count at 0x7f060081.
     */
    public static int color_AA08A0C3 = 0x7f060081;

    public static int color_AA6BD18A = 0x7f060082;

    public static int color_AA740683 = 0x7f060083;

    public static int color_AAB93941 = 0x7f060084;

    public static int color_AAD10672 = 0x7f060085;

    public static int color_AAD19A09 = 0x7f060086;

    public static int color_AAD22007 = 0x7f060087;

    public static int color_AAD22295 = 0x7f060088;

    public static int color_DD2526 = 0x7f060089;

    public static int color_E73B39 = 0x7f06008a;

    public static int color_FB3A2F = 0x7f06008b;

    public static int color_FE0235 = 0x7f06008c;

    public static int color_FF08A0C3 = 0x7f06008d;

    public static int color_FF5000 = 0x7f06008e;

    public static int color_FF740683 = 0x7f06008f;

    public static int color_FF7C02 = 0x7f060090;

    public static int color_FF9500 = 0x7f060091;

    public static int color_FF9F10 = 0x7f060092;

    public static int color_FFB133 = 0x7f060093;

    public static int color_FFB93941 = 0x7f060094;

    public static int color_FFCC00 = 0x7f060095;

    public static int color_FFD10672 = 0x7f060096;

    public static int color_e7f6f7 = 0x7f060097;

    public static int color_efefef = 0x7f060098;

    public static int color_f5f5f5 = 0x7f060099;

    public static int color_f6f6f6 = 0x7f06009a;

    public static int color_fa5623 = 0x7f06009b;

    public static int color_use_order_bag = 0x7f06009c;

    public static int color_welcom_bg = 0x7f06009d;

    public static int color_welcom_black = 0x7f06009e;

    public static int com_facebook_blue = 0x7f06009f;

    public static int com_facebook_button_background_color = 0x7f0600a0;

    public static int com_facebook_button_background_color_disabled = 0x7f0600a1;

    public static int com_facebook_button_background_color_pressed = 0x7f0600a2;

    public static int com_facebook_button_text_color = 0x7f0600a3;

    public static int com_facebook_device_auth_text = 0x7f0600a4;

    public static int com_facebook_likeboxcountview_border_color = 0x7f0600a5;

    public static int com_facebook_likeboxcountview_text_color = 0x7f0600a6;

    public static int com_facebook_likeview_text_color = 0x7f0600a7;

    public static int com_facebook_primary_button_disabled_text_color = 0x7f0600a8;

    public static int com_facebook_primary_button_pressed_text_color = 0x7f0600a9;

    public static int com_facebook_primary_button_text_color = 0x7f0600aa;

    public static int com_smart_login_code = 0x7f0600ab;

    public static int common_google_signin_btn_text_dark = 0x7f0600ac;

    public static int common_google_signin_btn_text_dark_default = 0x7f0600ad;

    public static int common_google_signin_btn_text_dark_disabled = 0x7f0600ae;

    public static int common_google_signin_btn_text_dark_focused = 0x7f0600af;

    public static int common_google_signin_btn_text_dark_pressed = 0x7f0600b0;

    public static int common_google_signin_btn_text_light = 0x7f0600b1;

    public static int common_google_signin_btn_text_light_default = 0x7f0600b2;

    public static int common_google_signin_btn_text_light_disabled = 0x7f0600b3;

    public static int common_google_signin_btn_text_light_focused = 0x7f0600b4;

    public static int common_google_signin_btn_text_light_pressed = 0x7f0600b5;

    public static int common_google_signin_btn_tint = 0x7f0600b6;

    public static int crop_background_color = 0x7f0600b7;

    public static int crop_selector_focused = 0x7f0600b8;

    public static int crop_selector_pressed = 0x7f0600b9;

    public static int crop_text_color = 0x7f0600ba;

    public static int design_bottom_navigation_shadow_color = 0x7f0600bb;

    public static int design_box_stroke_color = 0x7f0600bc;

    public static int design_dark_default_color_background = 0x7f0600bd;

    public static int design_dark_default_color_error = 0x7f0600be;

    public static int design_dark_default_color_on_background = 0x7f0600bf;

    public static int design_dark_default_color_on_error = 0x7f0600c0;

    public static int design_dark_default_color_on_primary = 0x7f0600c1;

    public static int design_dark_default_color_on_secondary = 0x7f0600c2;

    public static int design_dark_default_color_on_surface = 0x7f0600c3;

    public static int design_dark_default_color_primary = 0x7f0600c4;

    public static int design_dark_default_color_primary_dark = 0x7f0600c5;

    public static int design_dark_default_color_primary_variant = 0x7f0600c6;

    public static int design_dark_default_color_secondary = 0x7f0600c7;

    public static int design_dark_default_color_secondary_variant = 0x7f0600c8;

    public static int design_dark_default_color_surface = 0x7f0600c9;

    public static int design_default_color_background = 0x7f0600ca;

    public static int design_default_color_error = 0x7f0600cb;

    public static int design_default_color_on_background = 0x7f0600cc;

    public static int design_default_color_on_error = 0x7f0600cd;

    public static int design_default_color_on_primary = 0x7f0600ce;

    public static int design_default_color_on_secondary = 0x7f0600cf;

    public static int design_default_color_on_surface = 0x7f0600d0;

    public static int design_default_color_primary = 0x7f0600d1;

    public static int design_default_color_primary_dark = 0x7f0600d2;

    public static int design_default_color_primary_variant = 0x7f0600d3;

    public static int design_default_color_secondary = 0x7f0600d4;

    public static int design_default_color_secondary_variant = 0x7f0600d5;

    public static int design_default_color_surface = 0x7f0600d6;

    public static int design_error = 0x7f0600d7;

    public static int design_fab_shadow_end_color = 0x7f0600d8;

    public static int design_fab_shadow_mid_color = 0x7f0600d9;

    public static int design_fab_shadow_start_color = 0x7f0600da;

    public static int design_fab_stroke_end_inner_color = 0x7f0600db;

    public static int design_fab_stroke_end_outer_color = 0x7f0600dc;

    public static int design_fab_stroke_top_inner_color = 0x7f0600dd;

    public static int design_fab_stroke_top_outer_color = 0x7f0600de;

    public static int design_icon_tint = 0x7f0600df;

    public static int design_snackbar_background_color = 0x7f0600e0;

    public static int design_textinput_error_color_light = 0x7f0600e1;

    public static int dialog_background = 0x7f0600e2;

    public static int dialog_background_dark = 0x7f0600e3;

    public static int dialog_background_light = 0x7f0600e4;

    public static int dialog_bg = 0x7f0600e5;

    public static int dialog_load_back_color = 0x7f0600e6;

    public static int dialog_load_circle_color = 0x7f0600e7;

    public static int dialog_load_title_color = 0x7f0600e8;

    public static int dialog_progress_text_color = 0x7f0600e9;

    public static int dialog_select_cancel_text_color = 0x7f0600ea;

    public static int dim_foreground_disabled_material_dark = 0x7f0600eb;

    public static int dim_foreground_disabled_material_light = 0x7f0600ec;

    public static int dim_foreground_material_dark = 0x7f0600ed;

    public static int dim_foreground_material_light = 0x7f0600ee;

    public static int easy_video_loadding_bg_line_color = 0x7f0600ef;

    public static int easy_video_loadding_line_color = 0x7f0600f0;

    public static int edit_line_main = 0x7f0600f1;

    public static int error_color_material_dark = 0x7f0600f2;

    public static int error_color_material_light = 0x7f0600f3;

    public static int feedback_item_bg = 0x7f0600f4;

    public static int feedback_item_div = 0x7f0600f5;

    public static int foreground_material_dark = 0x7f0600f6;

    public static int foreground_material_light = 0x7f0600f7;

    public static int glide_placeholder_color = 0x7f0600f8;

    public static int gray_66 = 0x7f0600f9;

    public static int gray_83 = 0x7f0600fa;

    public static int gray_92 = 0x7f0600fb;

    public static int gray_99 = 0x7f0600fc;

    public static int gray_aa = 0x7f0600fd;

    public static int gray_c4 = 0x7f0600fe;

    public static int gray_cc = 0x7f0600ff;

    public static int gray_d8 = 0x7f060100;

    public static int gray_dd = 0x7f060101;

    public static int gray_e5 = 0x7f060102;

    public static int gray_ee = 0x7f060103;

    public static int gray_f0 = 0x7f060104;

    public static int gray_f4 = 0x7f060105;

    public static int green = 0x7f060106;

    public static int highlighted_text_material_dark = 0x7f060107;

    public static int highlighted_text_material_light = 0x7f060108;

    public static int home_action_def = 0x7f060109;

    public static int home_action_stroke = 0x7f06010a;

    public static int home_address_color = 0x7f06010b;

    public static int home_card_color = 0x7f06010c;

    public static int home_card_color_fan = 0x7f06010d;

    public static int home_card_color_pressed = 0x7f06010e;

    public static int icon_def_color = 0x7f06010f;

    public static int icon_def_color_3c = 0x7f060110;

    public static int icon_def_color_3c_92 = 0x7f060111;

    public static int icon_def_color_black_92 = 0x7f060112;

    public static int icon_def_color_fan = 0x7f060113;

    public static int icon_def_color_fan_3c = 0x7f060114;

    public static int icon_def_color_header = 0x7f060115;

    public static int icon_def_color_header2 = 0x7f060116;

    public static int icon_def_placeholder = 0x7f060117;

    public static int icon_riding_camera = 0x7f060118;

    public static int icon_riding_camera_nav = 0x7f060119;

    public static int icon_trend_edit = 0x7f06011a;

    public static int lib_shadow_default = 0x7f06011b;

    public static int lib_shadow_default_bg = 0x7f06011c;

    public static int line_color = 0x7f06011d;

    public static int load_and_retry_button_color = 0x7f06011e;

    public static int load_and_retry_button_strokecolor = 0x7f06011f;

    public static int load_and_retry_circle_color = 0x7f060120;

    public static int load_and_retry_load_title_color = 0x7f060121;

    public static int load_and_retry_text_color = 0x7f060122;

    public static int loopview_dividerColor = 0x7f060123;

    public static int loopview_noselect_textColor = 0x7f060124;

    public static int loopview_select_textColor = 0x7f060125;

    public static int m3_appbar_overlay_color = 0x7f060126;

    public static int m3_assist_chip_icon_tint_color = 0x7f060127;

    public static int m3_assist_chip_stroke_color = 0x7f060128;

    public static int m3_button_background_color_selector = 0x7f060129;

    public static int m3_button_foreground_color_selector = 0x7f06012a;

    public static int m3_button_outline_color_selector = 0x7f06012b;

    public static int m3_button_ripple_color = 0x7f06012c;

    public static int m3_button_ripple_color_selector = 0x7f06012d;

    public static int m3_calendar_item_disabled_text = 0x7f06012e;

    public static int m3_calendar_item_stroke_color = 0x7f06012f;

    public static int m3_card_foreground_color = 0x7f060130;

    public static int m3_card_ripple_color = 0x7f060131;

    public static int m3_card_stroke_color = 0x7f060132;

    public static int m3_checkbox_button_icon_tint = 0x7f060133;

    public static int m3_checkbox_button_tint = 0x7f060134;

    public static int m3_chip_assist_text_color = 0x7f060135;

    public static int m3_chip_background_color = 0x7f060136;

    public static int m3_chip_ripple_color = 0x7f060137;

    public static int m3_chip_stroke_color = 0x7f060138;

    public static int m3_chip_text_color = 0x7f060139;

    public static int m3_dark_default_color_primary_text = 0x7f06013a;

    public static int m3_dark_default_color_secondary_text = 0x7f06013b;

    public static int m3_dark_highlighted_text = 0x7f06013c;

    public static int m3_dark_hint_foreground = 0x7f06013d;

    public static int m3_dark_primary_text_disable_only = 0x7f06013e;

    public static int m3_default_color_primary_text = 0x7f06013f;

    public static int m3_default_color_secondary_text = 0x7f060140;

    public static int m3_dynamic_dark_default_color_primary_text = 0x7f060141;

    public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060142;

    public static int m3_dynamic_dark_highlighted_text = 0x7f060143;

    public static int m3_dynamic_dark_hint_foreground = 0x7f060144;

    public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060145;

    public static int m3_dynamic_default_color_primary_text = 0x7f060146;

    public static int m3_dynamic_default_color_secondary_text = 0x7f060147;

    public static int m3_dynamic_highlighted_text = 0x7f060148;

    public static int m3_dynamic_hint_foreground = 0x7f060149;

    public static int m3_dynamic_primary_text_disable_only = 0x7f06014a;

    public static int m3_efab_ripple_color_selector = 0x7f06014b;

    public static int m3_elevated_chip_background_color = 0x7f06014c;

    public static int m3_fab_efab_background_color_selector = 0x7f06014d;

    public static int m3_fab_efab_foreground_color_selector = 0x7f06014e;

    public static int m3_fab_ripple_color_selector = 0x7f06014f;

    public static int m3_filled_icon_button_container_color_selector = 0x7f060150;

    public static int m3_highlighted_text = 0x7f060151;

    public static int m3_hint_foreground = 0x7f060152;

    public static int m3_icon_button_icon_color_selector = 0x7f060153;

    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060154;

    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060155;

    public static int m3_navigation_bar_ripple_color_selector = 0x7f060156;

    public static int m3_navigation_item_background_color = 0x7f060157;

    public static int m3_navigation_item_icon_tint = 0x7f060158;

    public static int m3_navigation_item_ripple_color = 0x7f060159;

    public static int m3_navigation_item_text_color = 0x7f06015a;

    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06015b;

    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06015c;

    public static int m3_navigation_rail_ripple_color_selector = 0x7f06015d;

    public static int m3_popupmenu_overlay_color = 0x7f06015e;

    public static int m3_primary_text_disable_only = 0x7f06015f;

    public static int m3_radiobutton_button_tint = 0x7f060160;

    public static int m3_radiobutton_ripple_tint = 0x7f060161;

    public static int m3_ref_palette_black = 0x7f060162;

    public static int m3_ref_palette_dynamic_neutral0 = 0x7f060163;

    public static int m3_ref_palette_dynamic_neutral10 = 0x7f060164;

    /**
     * Numeric suffixes sort as text, not as numbers, so neutral100 comes between neutral10 and
     * neutral12. It therefore takes 0x7f060165, one above neutral10's 0x7f060164, and the same
     * pattern holds for every tonal series below.
     */
    public static int m3_ref_palette_dynamic_neutral100 = 0x7f060165;

    public static int m3_ref_palette_dynamic_neutral12 = 0x7f060166;

    public static int m3_ref_palette_dynamic_neutral17 = 0x7f060167;

    public static int m3_ref_palette_dynamic_neutral20 = 0x7f060168;

    public static int m3_ref_palette_dynamic_neutral22 = 0x7f060169;

    public static int m3_ref_palette_dynamic_neutral24 = 0x7f06016a;

    public static int m3_ref_palette_dynamic_neutral30 = 0x7f06016b;

    public static int m3_ref_palette_dynamic_neutral4 = 0x7f06016c;

    public static int m3_ref_palette_dynamic_neutral40 = 0x7f06016d;

    public static int m3_ref_palette_dynamic_neutral50 = 0x7f06016e;

    public static int m3_ref_palette_dynamic_neutral6 = 0x7f06016f;

    public static int m3_ref_palette_dynamic_neutral60 = 0x7f060170;

    public static int m3_ref_palette_dynamic_neutral70 = 0x7f060171;

    public static int m3_ref_palette_dynamic_neutral80 = 0x7f060172;

    public static int m3_ref_palette_dynamic_neutral87 = 0x7f060173;

    public static int m3_ref_palette_dynamic_neutral90 = 0x7f060174;

    public static int m3_ref_palette_dynamic_neutral92 = 0x7f060175;

    public static int m3_ref_palette_dynamic_neutral94 = 0x7f060176;

    public static int m3_ref_palette_dynamic_neutral95 = 0x7f060177;

    public static int m3_ref_palette_dynamic_neutral96 = 0x7f060178;

    public static int m3_ref_palette_dynamic_neutral98 = 0x7f060179;

    public static int m3_ref_palette_dynamic_neutral99 = 0x7f06017a;

    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06017b;

    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06017c;

    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06017d;

    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06017e;

    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06017f;

    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060180;

    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060181;

    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060182;

    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060183;

    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060184;

    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060185;

    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060186;

    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060187;

    public static int m3_ref_palette_dynamic_primary0 = 0x7f060188;

    public static int m3_ref_palette_dynamic_primary10 = 0x7f060189;

    public static int m3_ref_palette_dynamic_primary100 = 0x7f06018a;

    public static int m3_ref_palette_dynamic_primary20 = 0x7f06018b;

    public static int m3_ref_palette_dynamic_primary30 = 0x7f06018c;

    public static int m3_ref_palette_dynamic_primary40 = 0x7f06018d;

    public static int m3_ref_palette_dynamic_primary50 = 0x7f06018e;

    public static int m3_ref_palette_dynamic_primary60 = 0x7f06018f;

    public static int m3_ref_palette_dynamic_primary70 = 0x7f060190;

    public static int m3_ref_palette_dynamic_primary80 = 0x7f060191;

    public static int m3_ref_palette_dynamic_primary90 = 0x7f060192;

    public static int m3_ref_palette_dynamic_primary95 = 0x7f060193;

    public static int m3_ref_palette_dynamic_primary99 = 0x7f060194;

    public static int m3_ref_palette_dynamic_secondary0 = 0x7f060195;

    public static int m3_ref_palette_dynamic_secondary10 = 0x7f060196;

    public static int m3_ref_palette_dynamic_secondary100 = 0x7f060197;

    public static int m3_ref_palette_dynamic_secondary20 = 0x7f060198;

    public static int m3_ref_palette_dynamic_secondary30 = 0x7f060199;

    public static int m3_ref_palette_dynamic_secondary40 = 0x7f06019a;

    public static int m3_ref_palette_dynamic_secondary50 = 0x7f06019b;

    public static int m3_ref_palette_dynamic_secondary60 = 0x7f06019c;

    public static int m3_ref_palette_dynamic_secondary70 = 0x7f06019d;

    public static int m3_ref_palette_dynamic_secondary80 = 0x7f06019e;

    public static int m3_ref_palette_dynamic_secondary90 = 0x7f06019f;

    public static int m3_ref_palette_dynamic_secondary95 = 0x7f0601a0;

    public static int m3_ref_palette_dynamic_secondary99 = 0x7f0601a1;

    public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0601a2;

    public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0601a3;

    public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0601a4;

    public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0601a5;

    public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0601a6;

    public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0601a7;

    public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0601a8;

    public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0601a9;

    public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0601aa;

    public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0601ab;

    public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601ac;

    public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601ad;

    public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601ae;

    public static int m3_ref_palette_error0 = 0x7f0601af;

    public static int m3_ref_palette_error10 = 0x7f0601b0;

    public static int m3_ref_palette_error100 = 0x7f0601b1;

    public static int m3_ref_palette_error20 = 0x7f0601b2;

    public static int m3_ref_palette_error30 = 0x7f0601b3;

    public static int m3_ref_palette_error40 = 0x7f0601b4;

    public static int m3_ref_palette_error50 = 0x7f0601b5;

    public static int m3_ref_palette_error60 = 0x7f0601b6;

    public static int m3_ref_palette_error70 = 0x7f0601b7;

    public static int m3_ref_palette_error80 = 0x7f0601b8;

    public static int m3_ref_palette_error90 = 0x7f0601b9;

    public static int m3_ref_palette_error95 = 0x7f0601ba;

    public static int m3_ref_palette_error99 = 0x7f0601bb;

    public static int m3_ref_palette_neutral0 = 0x7f0601bc;

    public static int m3_ref_palette_neutral10 = 0x7f0601bd;

    public static int m3_ref_palette_neutral100 = 0x7f0601be;

    public static int m3_ref_palette_neutral12 = 0x7f0601bf;

    public static int m3_ref_palette_neutral17 = 0x7f0601c0;

    public static int m3_ref_palette_neutral20 = 0x7f0601c1;

    public static int m3_ref_palette_neutral22 = 0x7f0601c2;

    public static int m3_ref_palette_neutral24 = 0x7f0601c3;

    public static int m3_ref_palette_neutral30 = 0x7f0601c4;

    public static int m3_ref_palette_neutral4 = 0x7f0601c5;

    public static int m3_ref_palette_neutral40 = 0x7f0601c6;

    public static int m3_ref_palette_neutral50 = 0x7f0601c7;

    public static int m3_ref_palette_neutral6 = 0x7f0601c8;

    public static int m3_ref_palette_neutral60 = 0x7f0601c9;

    public static int m3_ref_palette_neutral70 = 0x7f0601ca;

    public static int m3_ref_palette_neutral80 = 0x7f0601cb;

    public static int m3_ref_palette_neutral87 = 0x7f0601cc;

    public static int m3_ref_palette_neutral90 = 0x7f0601cd;

    public static int m3_ref_palette_neutral92 = 0x7f0601ce;

    public static int m3_ref_palette_neutral94 = 0x7f0601cf;

    public static int m3_ref_palette_neutral95 = 0x7f0601d0;

    public static int m3_ref_palette_neutral96 = 0x7f0601d1;

    public static int m3_ref_palette_neutral98 = 0x7f0601d2;

    public static int m3_ref_palette_neutral99 = 0x7f0601d3;

    public static int m3_ref_palette_neutral_variant0 = 0x7f0601d4;

    public static int m3_ref_palette_neutral_variant10 = 0x7f0601d5;

    public static int m3_ref_palette_neutral_variant100 = 0x7f0601d6;

    public static int m3_ref_palette_neutral_variant20 = 0x7f0601d7;

    public static int m3_ref_palette_neutral_variant30 = 0x7f0601d8;

    public static int m3_ref_palette_neutral_variant40 = 0x7f0601d9;

    public static int m3_ref_palette_neutral_variant50 = 0x7f0601da;

    public static int m3_ref_palette_neutral_variant60 = 0x7f0601db;

    public static int m3_ref_palette_neutral_variant70 = 0x7f0601dc;

    public static int m3_ref_palette_neutral_variant80 = 0x7f0601dd;

    public static int m3_ref_palette_neutral_variant90 = 0x7f0601de;

    public static int m3_ref_palette_neutral_variant95 = 0x7f0601df;

    public static int m3_ref_palette_neutral_variant99 = 0x7f0601e0;

    public static int m3_ref_palette_primary0 = 0x7f0601e1;

    public static int m3_ref_palette_primary10 = 0x7f0601e2;

    public static int m3_ref_palette_primary100 = 0x7f0601e3;

    public static int m3_ref_palette_primary20 = 0x7f0601e4;

    public static int m3_ref_palette_primary30 = 0x7f0601e5;

    public static int m3_ref_palette_primary40 = 0x7f0601e6;

    public static int m3_ref_palette_primary50 = 0x7f0601e7;

    public static int m3_ref_palette_primary60 = 0x7f0601e8;

    public static int m3_ref_palette_primary70 = 0x7f0601e9;

    public static int m3_ref_palette_primary80 = 0x7f0601ea;

    public static int m3_ref_palette_primary90 = 0x7f0601eb;

    public static int m3_ref_palette_primary95 = 0x7f0601ec;

    public static int m3_ref_palette_primary99 = 0x7f0601ed;

    public static int m3_ref_palette_secondary0 = 0x7f0601ee;

    public static int m3_ref_palette_secondary10 = 0x7f0601ef;

    public static int m3_ref_palette_secondary100 = 0x7f0601f0;

    public static int m3_ref_palette_secondary20 = 0x7f0601f1;

    public static int m3_ref_palette_secondary30 = 0x7f0601f2;

    public static int m3_ref_palette_secondary40 = 0x7f0601f3;

    public static int m3_ref_palette_secondary50 = 0x7f0601f4;

    public static int m3_ref_palette_secondary60 = 0x7f0601f5;

    public static int m3_ref_palette_secondary70 = 0x7f0601f6;

    public static int m3_ref_palette_secondary80 = 0x7f0601f7;

    public static int m3_ref_palette_secondary90 = 0x7f0601f8;

    public static int m3_ref_palette_secondary95 = 0x7f0601f9;

    public static int m3_ref_palette_secondary99 = 0x7f0601fa;

    public static int m3_ref_palette_tertiary0 = 0x7f0601fb;

    public static int m3_ref_palette_tertiary10 = 0x7f0601fc;

    public static int m3_ref_palette_tertiary100 = 0x7f0601fd;

    public static int m3_ref_palette_tertiary20 = 0x7f0601fe;

    public static int m3_ref_palette_tertiary30 = 0x7f0601ff;

    public static int m3_ref_palette_tertiary40 = 0x7f060200;

    public static int m3_ref_palette_tertiary50 = 0x7f060201;

    public static int m3_ref_palette_tertiary60 = 0x7f060202;

    public static int m3_ref_palette_tertiary70 = 0x7f060203;

    public static int m3_ref_palette_tertiary80 = 0x7f060204;

    public static int m3_ref_palette_tertiary90 = 0x7f060205;

    public static int m3_ref_palette_tertiary95 = 0x7f060206;

    public static int m3_ref_palette_tertiary99 = 0x7f060207;

    public static int m3_ref_palette_white = 0x7f060208;

    public static int m3_selection_control_ripple_color_selector = 0x7f060209;

    public static int m3_simple_item_ripple_color = 0x7f06020a;

    public static int m3_slider_active_track_color = 0x7f06020b;

    public static int m3_slider_halo_color = 0x7f06020c;

    public static int m3_slider_inactive_track_color = 0x7f06020d;

    public static int m3_slider_thumb_color = 0x7f06020e;

    public static int m3_switch_thumb_tint = 0x7f06020f;

    public static int m3_switch_track_tint = 0x7f060210;

    public static int m3_sys_color_dark_background = 0x7f060211;

    public static int m3_sys_color_dark_error = 0x7f060212;

    public static int m3_sys_color_dark_error_container = 0x7f060213;

    public static int m3_sys_color_dark_inverse_on_surface = 0x7f060214;

    public static int m3_sys_color_dark_inverse_primary = 0x7f060215;

    public static int m3_sys_color_dark_inverse_surface = 0x7f060216;

    public static int m3_sys_color_dark_on_background = 0x7f060217;

    public static int m3_sys_color_dark_on_error = 0x7f060218;

    public static int m3_sys_color_dark_on_error_container = 0x7f060219;

    public static int m3_sys_color_dark_on_primary = 0x7f06021a;

    public static int m3_sys_color_dark_on_primary_container = 0x7f06021b;

    public static int m3_sys_color_dark_on_secondary = 0x7f06021c;

    public static int m3_sys_color_dark_on_secondary_container = 0x7f06021d;

    public static int m3_sys_color_dark_on_surface = 0x7f06021e;

    public static int m3_sys_color_dark_on_surface_variant = 0x7f06021f;

    public static int m3_sys_color_dark_on_tertiary = 0x7f060220;

    public static int m3_sys_color_dark_on_tertiary_container = 0x7f060221;

    public static int m3_sys_color_dark_outline = 0x7f060222;

    public static int m3_sys_color_dark_outline_variant = 0x7f060223;

    public static int m3_sys_color_dark_primary = 0x7f060224;

    public static int m3_sys_color_dark_primary_container = 0x7f060225;

    public static int m3_sys_color_dark_secondary = 0x7f060226;

    public static int m3_sys_color_dark_secondary_container = 0x7f060227;

    public static int m3_sys_color_dark_surface = 0x7f060228;

    public static int m3_sys_color_dark_surface_bright = 0x7f060229;

    public static int m3_sys_color_dark_surface_container = 0x7f06022a;

    public static int m3_sys_color_dark_surface_container_high = 0x7f06022b;

    public static int m3_sys_color_dark_surface_container_highest = 0x7f06022c;

    public static int m3_sys_color_dark_surface_container_low = 0x7f06022d;

    public static int m3_sys_color_dark_surface_container_lowest = 0x7f06022e;

    public static int m3_sys_color_dark_surface_dim = 0x7f06022f;

    public static int m3_sys_color_dark_surface_variant = 0x7f060230;

    public static int m3_sys_color_dark_tertiary = 0x7f060231;

    public static int m3_sys_color_dark_tertiary_container = 0x7f060232;

    public static int m3_sys_color_dynamic_dark_background = 0x7f060233;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060234;

    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060235;

    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060236;

    public static int m3_sys_color_dynamic_dark_on_background = 0x7f060237;

    public static int m3_sys_color_dynamic_dark_on_primary = 0x7f060238;

    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060239;

    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f06023a;

    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06023b;

    public static int m3_sys_color_dynamic_dark_on_surface = 0x7f06023c;

    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06023d;

    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06023e;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06023f;

    public static int m3_sys_color_dynamic_dark_outline = 0x7f060240;

    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060241;

    public static int m3_sys_color_dynamic_dark_primary = 0x7f060242;

    public static int m3_sys_color_dynamic_dark_primary_container = 0x7f060243;

    public static int m3_sys_color_dynamic_dark_secondary = 0x7f060244;

    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060245;

    public static int m3_sys_color_dynamic_dark_surface = 0x7f060246;

    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f060247;

    public static int m3_sys_color_dynamic_dark_surface_container = 0x7f060248;

    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060249;

    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06024a;

    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06024b;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06024c;

    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f06024d;

    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f06024e;

    public static int m3_sys_color_dynamic_dark_tertiary = 0x7f06024f;

    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060250;

    public static int m3_sys_color_dynamic_light_background = 0x7f060251;

    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060252;

    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f060253;

    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f060254;

    public static int m3_sys_color_dynamic_light_on_background = 0x7f060255;

    public static int m3_sys_color_dynamic_light_on_primary = 0x7f060256;

    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f060257;

    public static int m3_sys_color_dynamic_light_on_secondary = 0x7f060258;

    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060259;

    public static int m3_sys_color_dynamic_light_on_surface = 0x7f06025a;

    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06025b;

    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f06025c;

    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06025d;

    public static int m3_sys_color_dynamic_light_outline = 0x7f06025e;

    public static int m3_sys_color_dynamic_light_outline_variant = 0x7f06025f;

    public static int m3_sys_color_dynamic_light_primary = 0x7f060260;

    public static int m3_sys_color_dynamic_light_primary_container = 0x7f060261;

    public static int m3_sys_color_dynamic_light_secondary = 0x7f060262;

    public static int m3_sys_color_dynamic_light_secondary_container = 0x7f060263;

    public static int m3_sys_color_dynamic_light_surface = 0x7f060264;

    public static int m3_sys_color_dynamic_light_surface_bright = 0x7f060265;

    public static int m3_sys_color_dynamic_light_surface_container = 0x7f060266;

    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f060267;

    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060268;

    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f060269;

    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f06026a;

    public static int m3_sys_color_dynamic_light_surface_dim = 0x7f06026b;

    public static int m3_sys_color_dynamic_light_surface_variant = 0x7f06026c;

    public static int m3_sys_color_dynamic_light_tertiary = 0x7f06026d;

    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f06026e;

    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f06026f;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f060270;

    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060271;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060272;

    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060273;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060274;

    public static int m3_sys_color_dynamic_primary_fixed = 0x7f060275;

    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060276;

    public static int m3_sys_color_dynamic_secondary_fixed = 0x7f060277;

    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060278;

    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f060279;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f06027a;

    public static int m3_sys_color_light_background = 0x7f06027b;

    public static int m3_sys_color_light_error = 0x7f06027c;

    public static int m3_sys_color_light_error_container = 0x7f06027d;

    public static int m3_sys_color_light_inverse_on_surface = 0x7f06027e;

    public static int m3_sys_color_light_inverse_primary = 0x7f06027f;

    public static int m3_sys_color_light_inverse_surface = 0x7f060280;

    public static int m3_sys_color_light_on_background = 0x7f060281;

    public static int m3_sys_color_light_on_error = 0x7f060282;

    public static int m3_sys_color_light_on_error_container = 0x7f060283;

    public static int m3_sys_color_light_on_primary = 0x7f060284;

    public static int m3_sys_color_light_on_primary_container = 0x7f060285;

    public static int m3_sys_color_light_on_secondary = 0x7f060286;

    public static int m3_sys_color_light_on_secondary_container = 0x7f060287;

    public static int m3_sys_color_light_on_surface = 0x7f060288;

    public static int m3_sys_color_light_on_surface_variant = 0x7f060289;

    public static int m3_sys_color_light_on_tertiary = 0x7f06028a;

    public static int m3_sys_color_light_on_tertiary_container = 0x7f06028b;

    public static int m3_sys_color_light_outline = 0x7f06028c;

    public static int m3_sys_color_light_outline_variant = 0x7f06028d;

    public static int m3_sys_color_light_primary = 0x7f06028e;

    public static int m3_sys_color_light_primary_container = 0x7f06028f;

    public static int m3_sys_color_light_secondary = 0x7f060290;

    public static int m3_sys_color_light_secondary_container = 0x7f060291;

    public static int m3_sys_color_light_surface = 0x7f060292;

    public static int m3_sys_color_light_surface_bright = 0x7f060293;

    public static int m3_sys_color_light_surface_container = 0x7f060294;

    public static int m3_sys_color_light_surface_container_high = 0x7f060295;

    public static int m3_sys_color_light_surface_container_highest = 0x7f060296;

    public static int m3_sys_color_light_surface_container_low = 0x7f060297;

    public static int m3_sys_color_light_surface_container_lowest = 0x7f060298;

    public static int m3_sys_color_light_surface_dim = 0x7f060299;

    public static int m3_sys_color_light_surface_variant = 0x7f06029a;

    public static int m3_sys_color_light_tertiary = 0x7f06029b;

    public static int m3_sys_color_light_tertiary_container = 0x7f06029c;

    public static int m3_sys_color_on_primary_fixed = 0x7f06029d;

    public static int m3_sys_color_on_primary_fixed_variant = 0x7f06029e;

    public static int m3_sys_color_on_secondary_fixed = 0x7f06029f;

    public static int m3_sys_color_on_secondary_fixed_variant = 0x7f0602a0;

    public static int m3_sys_color_on_tertiary_fixed = 0x7f0602a1;

    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f0602a2;

    public static int m3_sys_color_primary_fixed = 0x7f0602a3;

    public static int m3_sys_color_primary_fixed_dim = 0x7f0602a4;

    public static int m3_sys_color_secondary_fixed = 0x7f0602a5;

    public static int m3_sys_color_secondary_fixed_dim = 0x7f0602a6;

    public static int m3_sys_color_tertiary_fixed = 0x7f0602a7;

    public static int m3_sys_color_tertiary_fixed_dim = 0x7f0602a8;

    public static int m3_tabs_icon_color = 0x7f0602a9;

    public static int m3_tabs_icon_color_secondary = 0x7f0602aa;

    public static int m3_tabs_ripple_color = 0x7f0602ab;

    public static int m3_tabs_ripple_color_secondary = 0x7f0602ac;

    public static int m3_tabs_text_color = 0x7f0602ad;

    public static int m3_tabs_text_color_secondary = 0x7f0602ae;

    public static int m3_text_button_background_color_selector = 0x7f0602af;

    public static int m3_text_button_foreground_color_selector = 0x7f0602b0;

    public static int m3_text_button_ripple_color_selector = 0x7f0602b1;

    public static int m3_textfield_filled_background_color = 0x7f0602b2;

    public static int m3_textfield_indicator_text_color = 0x7f0602b3;

    public static int m3_textfield_input_text_color = 0x7f0602b4;

    public static int m3_textfield_label_color = 0x7f0602b5;

    public static int m3_textfield_stroke_color = 0x7f0602b6;

    public static int m3_timepicker_button_background_color = 0x7f0602b7;

    public static int m3_timepicker_button_ripple_color = 0x7f0602b8;

    public static int m3_timepicker_button_text_color = 0x7f0602b9;

    public static int m3_timepicker_clock_text_color = 0x7f0602ba;

    public static int m3_timepicker_display_background_color = 0x7f0602bb;

    public static int m3_timepicker_display_ripple_color = 0x7f0602bc;

    public static int m3_timepicker_display_text_color = 0x7f0602bd;

    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602be;

    public static int m3_timepicker_secondary_text_button_text_color = 0x7f0602bf;

    public static int m3_timepicker_time_input_stroke_color = 0x7f0602c0;

    public static int m3_tonal_button_ripple_color_selector = 0x7f0602c1;

    public static int map_img_mark = 0x7f0602c2;

    public static int map_remain_mileage = 0x7f0602c3;

    public static int mapbox_blue = 0x7f0602c4;

    public static int mapbox_current_speed_color = 0x7f0602c5;

    public static int mapbox_exit_background_border_color = 0x7f0602c6;

    public static int mapbox_exit_background_color = 0x7f0602c7;

    public static int mapbox_exit_drawable_color = 0x7f0602c8;

    public static int mapbox_exit_text_color = 0x7f0602c9;

    public static int mapbox_gray = 0x7f0602ca;

    public static int mapbox_gray_dark = 0x7f0602cb;

    public static int mapbox_left_colorPrimary = 0x7f0602cc;

    public static int mapbox_location_layer_blue = 0x7f0602cd;

    public static int mapbox_location_layer_gray = 0x7f0602ce;

    public static int mapbox_main_maneuver_background_color = 0x7f0602cf;

    public static int mapbox_mute_unmute_drawable_color = 0x7f0602d0;

    public static int mapbox_notification_blue = 0x7f0602d1;

    public static int mapbox_notification_turn_icon_color = 0x7f0602d2;

    public static int mapbox_notification_turn_icon_shadow_color = 0x7f0602d3;

    public static int mapbox_primary_maneuver_text_color = 0x7f0602d4;

    public static int mapbox_recenter_drawable_color = 0x7f0602d5;

    public static int mapbox_route_overview_drawable_color = 0x7f0602d6;

    public static int mapbox_secondary_maneuver_text_color = 0x7f0602d7;

    public static int mapbox_speed_info_background_color = 0x7f0602d8;

    public static int mapbox_speed_info_border_color = 0x7f0602d9;

    public static int mapbox_speed_limit_text_color = 0x7f0602da;

    public static int mapbox_speed_limit_view_background = 0x7f0602db;

    public static int mapbox_speed_limit_view_mutcd_border = 0x7f0602dc;

    public static int mapbox_speed_limit_view_vienna_border = 0x7f0602dd;

    public static int mapbox_status_view_background = 0x7f0602de;

    public static int mapbox_status_view_foreground = 0x7f0602df;

    public static int mapbox_step_distance_text_color = 0x7f0602e0;

    public static int mapbox_sub_maneuver_background_color = 0x7f0602e1;

    public static int mapbox_sub_maneuver_text_color = 0x7f0602e2;

    public static int mapbox_trip_progress_divider_color = 0x7f0602e3;

    public static int mapbox_trip_progress_text_color = 0x7f0602e4;

    public static int mapbox_trip_progress_view_background_color = 0x7f0602e5;

    public static int mapbox_turn_icon_color = 0x7f0602e6;

    public static int mapbox_turn_icon_shadow_color = 0x7f0602e7;

    public static int mapbox_upcoming_maneuver_background_color = 0x7f0602e8;

    public static int material_blue_grey_800 = 0x7f0602e9;

    public static int material_blue_grey_900 = 0x7f0602ea;

    public static int material_blue_grey_950 = 0x7f0602eb;

    public static int material_cursor_color = 0x7f0602ec;

    public static int material_deep_teal_200 = 0x7f0602ed;

    public static int material_deep_teal_500 = 0x7f0602ee;

    public static int material_divider_color = 0x7f0602ef;

    public static int material_dynamic_neutral0 = 0x7f0602f0;

    public static int material_dynamic_neutral10 = 0x7f0602f1;

    public static int material_dynamic_neutral100 = 0x7f0602f2;

    public static int material_dynamic_neutral20 = 0x7f0602f3;

    public static int material_dynamic_neutral30 = 0x7f0602f4;

    public static int material_dynamic_neutral40 = 0x7f0602f5;

    public static int material_dynamic_neutral50 = 0x7f0602f6;

    public static int material_dynamic_neutral60 = 0x7f0602f7;

    public static int material_dynamic_neutral70 = 0x7f0602f8;

    public static int material_dynamic_neutral80 = 0x7f0602f9;

    public static int material_dynamic_neutral90 = 0x7f0602fa;

    public static int material_dynamic_neutral95 = 0x7f0602fb;

    public static int material_dynamic_neutral99 = 0x7f0602fc;

    public static int material_dynamic_neutral_variant0 = 0x7f0602fd;

    public static int material_dynamic_neutral_variant10 = 0x7f0602fe;

    public static int material_dynamic_neutral_variant100 = 0x7f0602ff;

    public static int material_dynamic_neutral_variant20 = 0x7f060300;

    public static int material_dynamic_neutral_variant30 = 0x7f060301;

    public static int material_dynamic_neutral_variant40 = 0x7f060302;

    public static int material_dynamic_neutral_variant50 = 0x7f060303;

    public static int material_dynamic_neutral_variant60 = 0x7f060304;

    public static int material_dynamic_neutral_variant70 = 0x7f060305;

    public static int material_dynamic_neutral_variant80 = 0x7f060306;

    public static int material_dynamic_neutral_variant90 = 0x7f060307;

    public static int material_dynamic_neutral_variant95 = 0x7f060308;

    public static int material_dynamic_neutral_variant99 = 0x7f060309;

    public static int material_dynamic_primary0 = 0x7f06030a;

    public static int material_dynamic_primary10 = 0x7f06030b;

    public static int material_dynamic_primary100 = 0x7f06030c;

    public static int material_dynamic_primary20 = 0x7f06030d;

    public static int material_dynamic_primary30 = 0x7f06030e;

    public static int material_dynamic_primary40 = 0x7f06030f;

    public static int material_dynamic_primary50 = 0x7f060310;

    public static int material_dynamic_primary60 = 0x7f060311;

    public static int material_dynamic_primary70 = 0x7f060312;

    public static int material_dynamic_primary80 = 0x7f060313;

    public static int material_dynamic_primary90 = 0x7f060314;

    public static int material_dynamic_primary95 = 0x7f060315;

    public static int material_dynamic_primary99 = 0x7f060316;

    public static int material_dynamic_secondary0 = 0x7f060317;

    public static int material_dynamic_secondary10 = 0x7f060318;

    public static int material_dynamic_secondary100 = 0x7f060319;

    public static int material_dynamic_secondary20 = 0x7f06031a;

    public static int material_dynamic_secondary30 = 0x7f06031b;

    public static int material_dynamic_secondary40 = 0x7f06031c;

    public static int material_dynamic_secondary50 = 0x7f06031d;

    public static int material_dynamic_secondary60 = 0x7f06031e;

    public static int material_dynamic_secondary70 = 0x7f06031f;

    public static int material_dynamic_secondary80 = 0x7f060320;

    public static int material_dynamic_secondary90 = 0x7f060321;

    public static int material_dynamic_secondary95 = 0x7f060322;

    public static int material_dynamic_secondary99 = 0x7f060323;

    public static int material_dynamic_tertiary0 = 0x7f060324;

    public static int material_dynamic_tertiary10 = 0x7f060325;

    public static int material_dynamic_tertiary100 = 0x7f060326;

    public static int material_dynamic_tertiary20 = 0x7f060327;

    public static int material_dynamic_tertiary30 = 0x7f060328;

    public static int material_dynamic_tertiary40 = 0x7f060329;

    public static int material_dynamic_tertiary50 = 0x7f06032a;

    public static int material_dynamic_tertiary60 = 0x7f06032b;

    public static int material_dynamic_tertiary70 = 0x7f06032c;

    public static int material_dynamic_tertiary80 = 0x7f06032d;

    public static int material_dynamic_tertiary90 = 0x7f06032e;

    public static int material_dynamic_tertiary95 = 0x7f06032f;

    public static int material_dynamic_tertiary99 = 0x7f060330;

    public static int material_grey_100 = 0x7f060331;

    public static int material_grey_300 = 0x7f060332;

    public static int material_grey_50 = 0x7f060333;

    public static int material_grey_600 = 0x7f060334;

    public static int material_grey_800 = 0x7f060335;

    public static int material_grey_850 = 0x7f060336;

    public static int material_grey_900 = 0x7f060337;

    public static int material_harmonized_color_error = 0x7f060338;

    public static int material_harmonized_color_error_container = 0x7f060339;

    public static int material_harmonized_color_on_error = 0x7f06033a;

    public static int material_harmonized_color_on_error_container = 0x7f06033b;

    public static int material_on_background_disabled = 0x7f06033c;

    public static int material_on_background_emphasis_high_type = 0x7f06033d;

    public static int material_on_background_emphasis_medium = 0x7f06033e;

    public static int material_on_primary_disabled = 0x7f06033f;

    public static int material_on_primary_emphasis_high_type = 0x7f060340;

    public static int material_on_primary_emphasis_medium = 0x7f060341;

    public static int material_on_surface_disabled = 0x7f060342;

    public static int material_on_surface_emphasis_high_type = 0x7f060343;

    public static int material_on_surface_emphasis_medium = 0x7f060344;

    public static int material_on_surface_stroke = 0x7f060345;

    public static int material_personalized__highlighted_text = 0x7f060346;

    public static int material_personalized__highlighted_text_inverse = 0x7f060347;

    public static int material_personalized_color_background = 0x7f060348;

    public static int material_personalized_color_control_activated = 0x7f060349;

    public static int material_personalized_color_control_highlight = 0x7f06034a;

    public static int material_personalized_color_control_normal = 0x7f06034b;

    public static int material_personalized_color_error = 0x7f06034c;

    public static int material_personalized_color_error_container = 0x7f06034d;

    public static int material_personalized_color_on_background = 0x7f06034e;

    public static int material_personalized_color_on_error = 0x7f06034f;

    public static int material_personalized_color_on_error_container = 0x7f060350;

    public static int material_personalized_color_on_primary = 0x7f060351;

    public static int material_personalized_color_on_primary_container = 0x7f060352;

    public static int material_personalized_color_on_secondary = 0x7f060353;

    public static int material_personalized_color_on_secondary_container = 0x7f060354;

    public static int material_personalized_color_on_surface = 0x7f060355;

    public static int material_personalized_color_on_surface_inverse = 0x7f060356;

    public static int material_personalized_color_on_surface_variant = 0x7f060357;

    public static int material_personalized_color_on_tertiary = 0x7f060358;

    public static int material_personalized_color_on_tertiary_container = 0x7f060359;

    public static int material_personalized_color_outline = 0x7f06035a;

    public static int material_personalized_color_outline_variant = 0x7f06035b;

    public static int material_personalized_color_primary = 0x7f06035c;

    public static int material_personalized_color_primary_container = 0x7f06035d;

    public static int material_personalized_color_primary_inverse = 0x7f06035e;

    public static int material_personalized_color_primary_text = 0x7f06035f;

    public static int material_personalized_color_primary_text_inverse = 0x7f060360;

    public static int material_personalized_color_secondary = 0x7f060361;

    public static int material_personalized_color_secondary_container = 0x7f060362;

    public static int material_personalized_color_secondary_text = 0x7f060363;

    public static int material_personalized_color_secondary_text_inverse = 0x7f060364;

    public static int material_personalized_color_surface = 0x7f060365;

    public static int material_personalized_color_surface_bright = 0x7f060366;

    public static int material_personalized_color_surface_container = 0x7f060367;

    public static int material_personalized_color_surface_container_high = 0x7f060368;

    public static int material_personalized_color_surface_container_highest = 0x7f060369;

    public static int material_personalized_color_surface_container_low = 0x7f06036a;

    public static int material_personalized_color_surface_container_lowest = 0x7f06036b;

    public static int material_personalized_color_surface_dim = 0x7f06036c;

    public static int material_personalized_color_surface_inverse = 0x7f06036d;

    public static int material_personalized_color_surface_variant = 0x7f06036e;

    public static int material_personalized_color_tertiary = 0x7f06036f;

    public static int material_personalized_color_tertiary_container = 0x7f060370;

    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f060371;

    public static int material_personalized_color_text_primary_inverse = 0x7f060372;

    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f060373;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060374;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060375;

    public static int material_personalized_hint_foreground = 0x7f060376;

    public static int material_personalized_hint_foreground_inverse = 0x7f060377;

    public static int material_personalized_primary_inverse_text_disable_only = 0x7f060378;

    public static int material_personalized_primary_text_disable_only = 0x7f060379;

    public static int material_slider_active_tick_marks_color = 0x7f06037a;

    public static int material_slider_active_track_color = 0x7f06037b;

    public static int material_slider_halo_color = 0x7f06037c;

    public static int material_slider_inactive_tick_marks_color = 0x7f06037d;

    public static int material_slider_inactive_track_color = 0x7f06037e;

    public static int material_slider_thumb_color = 0x7f06037f;

    public static int material_timepicker_button_background = 0x7f060380;

    public static int material_timepicker_button_stroke = 0x7f060381;

    public static int material_timepicker_clock_text_color = 0x7f060382;

    public static int material_timepicker_clockface = 0x7f060383;

    public static int material_timepicker_modebutton_tint = 0x7f060384;

    public static int md_btn_selected = 0x7f060385;

    public static int md_btn_selected_dark = 0x7f060386;

    public static int md_disabled_text_dark_theme = 0x7f060387;

    public static int md_disabled_text_light_theme = 0x7f060388;

    public static int md_divider_dark_theme = 0x7f060389;

    public static int md_divider_light_theme = 0x7f06038a;

    public static int md_list_item_textcolor = 0x7f06038b;

    public static int message_color = 0x7f06038c;

    public static int mtrl_btn_bg_color_selector = 0x7f06038d;

    public static int mtrl_btn_ripple_color = 0x7f06038e;

    public static int mtrl_btn_stroke_color_selector = 0x7f06038f;

    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060390;

    public static int mtrl_btn_text_btn_ripple_color = 0x7f060391;

    public static int mtrl_btn_text_color_disabled = 0x7f060392;

    public static int mtrl_btn_text_color_selector = 0x7f060393;

    public static int mtrl_btn_transparent_bg_color = 0x7f060394;

    public static int mtrl_calendar_item_stroke_color = 0x7f060395;

    public static int mtrl_calendar_selected_range = 0x7f060396;

    public static int mtrl_card_view_foreground = 0x7f060397;

    public static int mtrl_card_view_ripple = 0x7f060398;

    public static int mtrl_chip_background_color = 0x7f060399;

    public static int mtrl_chip_close_icon_tint = 0x7f06039a;

    public static int mtrl_chip_surface_color = 0x7f06039b;

    public static int mtrl_chip_text_color = 0x7f06039c;

    public static int mtrl_choice_chip_background_color = 0x7f06039d;

    public static int mtrl_choice_chip_ripple_color = 0x7f06039e;

    public static int mtrl_choice_chip_text_color = 0x7f06039f;

    public static int mtrl_error = 0x7f0603a0;

    public static int mtrl_fab_bg_color_selector = 0x7f0603a1;

    public static int mtrl_fab_icon_text_color_selector = 0x7f0603a2;

    public static int mtrl_fab_ripple_color = 0x7f0603a3;

    public static int mtrl_filled_background_color = 0x7f0603a4;

    public static int mtrl_filled_icon_tint = 0x7f0603a5;

    public static int mtrl_filled_stroke_color = 0x7f0603a6;

    public static int mtrl_indicator_text_color = 0x7f0603a7;

    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0603a8;

    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0603a9;

    public static int mtrl_navigation_bar_item_tint = 0x7f0603aa;

    public static int mtrl_navigation_bar_ripple_color = 0x7f0603ab;

    public static int mtrl_navigation_item_background_color = 0x7f0603ac;

    public static int mtrl_navigation_item_icon_tint = 0x7f0603ad;

    public static int mtrl_navigation_item_text_color = 0x7f0603ae;

    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603af;

    public static int mtrl_on_surface_ripple_color = 0x7f0603b0;

    public static int mtrl_outlined_icon_tint = 0x7f0603b1;

    public static int mtrl_outlined_stroke_color = 0x7f0603b2;

    public static int mtrl_popupmenu_overlay_color = 0x7f0603b3;

    public static int mtrl_scrim_color = 0x7f0603b4;

    public static int mtrl_switch_thumb_icon_tint = 0x7f0603b5;

    public static int mtrl_switch_thumb_tint = 0x7f0603b6;

    public static int mtrl_switch_track_decoration_tint = 0x7f0603b7;

    public static int mtrl_switch_track_tint = 0x7f0603b8;

    public static int mtrl_tabs_colored_ripple_color = 0x7f0603b9;

    public static int mtrl_tabs_icon_color_selector = 0x7f0603ba;

    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603bb;

    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603bc;

    public static int mtrl_tabs_ripple_color = 0x7f0603bd;

    public static int mtrl_text_btn_text_color_selector = 0x7f0603be;

    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603bf;

    public static int mtrl_textinput_disabled_color = 0x7f0603c0;

    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603c1;

    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603c2;

    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603c3;

    public static int nav_active_color = 0x7f0603c4;

    public static int news_bg = 0x7f0603c5;

    public static int notification_action_color_filter = 0x7f0603c6;

    public static int notification_icon_bg_color = 0x7f0603c7;

    public static int notification_material_background_media_default_color = 0x7f0603c8;

    public static int ph_category_bg = 0x7f0603c9;

    public static int ph_category_btn_text_color = 0x7f0603ca;

    public static int ph_check_selected_color = 0x7f0603cb;

    public static int ph_check_unselected_color = 0x7f0603cc;

    public static int ph_commit_def_bg = 0x7f0603cd;

    public static int ph_commit_enable_bg = 0x7f0603ce;

    public static int ph_default_text_color = 0x7f0603cf;

    public static int ph_folder_popup_bg = 0x7f0603d0;

    public static int ph_lookphoto_bottom_line = 0x7f0603d1;

    public static int ph_minirecycle_select_color = 0x7f0603d2;

    public static int ph_ok_text_color = 0x7f0603d3;

    public static int ph_ok_text_color_no = 0x7f0603d4;

    public static int ph_space_color = 0x7f0603d5;

    public static int ph_yulam_mini_stroke_color = 0x7f0603d6;

    public static int photo_browse = 0x7f0603d7;

    public static int pickerview_topbar_bg = 0x7f0603d8;

    public static int pickerview_topbar_button_negative = 0x7f0603d9;

    public static int pickerview_topbar_button_positive = 0x7f0603da;

    public static int pickerview_topbar_title = 0x7f0603db;

    public static int places_autocomplete_error_button = 0x7f0603dc;

    public static int places_autocomplete_error_message = 0x7f0603dd;

    public static int places_autocomplete_fullscreen_background = 0x7f0603de;

    public static int places_autocomplete_list_background = 0x7f0603df;

    public static int places_autocomplete_prediction_primary_text = 0x7f0603e0;

    public static int places_autocomplete_prediction_primary_text_highlight = 0x7f0603e1;

    public static int places_autocomplete_prediction_secondary_text = 0x7f0603e2;

    public static int places_autocomplete_progress_tint = 0x7f0603e3;

    public static int places_autocomplete_search_hint = 0x7f0603e4;

    public static int places_autocomplete_search_text = 0x7f0603e5;

    public static int places_autocomplete_separator = 0x7f0603e6;

    public static int places_text_black_alpha_26 = 0x7f0603e7;

    public static int places_text_black_alpha_87 = 0x7f0603e8;

    public static int places_text_white_alpha_26 = 0x7f0603e9;

    public static int places_text_white_alpha_87 = 0x7f0603ea;

    public static int places_ui_default_primary = 0x7f0603eb;

    public static int places_ui_default_primary_dark = 0x7f0603ec;

    /**
     * This value is two above places_ui_default_primary_dark's 0x7f0603ec, not one. From here on,
     * a field's value is one higher than counting positions from 0x7f060000 would give, so derive
     * values from the nearest neighbour instead of from the start of the list.
     */
    public static int primary_dark_material_dark = 0x7f0603ee;

    public static int primary_dark_material_light = 0x7f0603ef;

    public static int primary_material_dark = 0x7f0603f0;

    public static int primary_material_light = 0x7f0603f1;

    public static int primary_text_default_material_dark = 0x7f0603f2;

    public static int primary_text_default_material_light = 0x7f0603f3;

    public static int primary_text_disabled_material_dark = 0x7f0603f4;

    public static int primary_text_disabled_material_light = 0x7f0603f5;

    public static int quantum_amber100 = 0x7f0603f6;

    public static int quantum_amber200 = 0x7f0603f7;

    public static int quantum_amber300 = 0x7f0603f8;

    public static int quantum_amber400 = 0x7f0603f9;

    /**
     * Because of the text sort, amber50 follows amber400 rather than coming first in its series.
     * Its value, 0x7f0603fa, follows amber400's 0x7f0603f9 accordingly.
     */
    public static int quantum_amber50 = 0x7f0603fa;

    public static int quantum_amber500 = 0x7f0603fb;

    public static int quantum_amber600 = 0x7f0603fc;

    public static int quantum_amber700 = 0x7f0603fd;

    public static int quantum_amber800 = 0x7f0603fe;

    public static int quantum_amber900 = 0x7f0603ff;

    public static int quantum_amberA100 = 0x7f060400;

    public static int quantum_amberA200 = 0x7f060401;

    public static int quantum_amberA400 = 0x7f060402;

    public static int quantum_amberA700 = 0x7f060403;

    public static int quantum_black_100 = 0x7f060404;

    public static int quantum_black_divider = 0x7f060405;

    public static int quantum_black_hint_text = 0x7f060406;

    public static int quantum_black_secondary_text = 0x7f060407;

    public static int quantum_black_text = 0x7f060408;

    public static int quantum_bluegrey100 = 0x7f060409;

    public static int quantum_bluegrey200 = 0x7f06040a;

    public static int quantum_bluegrey300 = 0x7f06040b;

    public static int quantum_bluegrey400 = 0x7f06040c;

    public static int quantum_bluegrey50 = 0x7f06040d;

    public static int quantum_bluegrey500 = 0x7f06040e;

    public static int quantum_bluegrey600 = 0x7f06040f;

    public static int quantum_bluegrey700 = 0x7f060410;

    public static int quantum_bluegrey800 = 0x7f060411;

    public static int quantum_bluegrey900 = 0x7f060412;

    public static int quantum_bluegrey950 = 0x7f060413;

    public static int quantum_brown = 0x7f060414;

    public static int quantum_brown100 = 0x7f060415;

    public static int quantum_brown200 = 0x7f060416;

    public static int quantum_brown300 = 0x7f060417;

    public static int quantum_brown400 = 0x7f060418;

    public static int quantum_brown50 = 0x7f060419;

    public static int quantum_brown500 = 0x7f06041a;

    public static int quantum_brown600 = 0x7f06041b;

    public static int quantum_brown700 = 0x7f06041c;

    public static int quantum_brown800 = 0x7f06041d;

    public static int quantum_brown900 = 0x7f06041e;

    public static int quantum_cyan = 0x7f06041f;

    public static int quantum_cyan100 = 0x7f060420;

    public static int quantum_cyan200 = 0x7f060421;

    public static int quantum_cyan300 = 0x7f060422;

    public static int quantum_cyan400 = 0x7f060423;

    public static int quantum_cyan50 = 0x7f060424;

    public static int quantum_cyan500 = 0x7f060425;

    public static int quantum_cyan600 = 0x7f060426;

    public static int quantum_cyan700 = 0x7f060427;

    public static int quantum_cyan800 = 0x7f060428;

    public static int quantum_cyan900 = 0x7f060429;

    public static int quantum_cyanA100 = 0x7f06042a;

    public static int quantum_cyanA200 = 0x7f06042b;

    public static int quantum_cyanA400 = 0x7f06042c;

    public static int quantum_cyanA700 = 0x7f06042d;

    public static int quantum_deeporange = 0x7f06042e;

    public static int quantum_deeporange100 = 0x7f06042f;

    public static int quantum_deeporange200 = 0x7f060430;

    public static int quantum_deeporange300 = 0x7f060431;

    public static int quantum_deeporange400 = 0x7f060432;

    public static int quantum_deeporange50 = 0x7f060433;

    public static int quantum_deeporange500 = 0x7f060434;

    public static int quantum_deeporange600 = 0x7f060435;

    public static int quantum_deeporange700 = 0x7f060436;

    public static int quantum_deeporange800 = 0x7f060437;

    public static int quantum_deeporange900 = 0x7f060438;

    public static int quantum_deeporangeA100 = 0x7f060439;

    public static int quantum_deeporangeA200 = 0x7f06043a;

    public static int quantum_deeporangeA400 = 0x7f06043b;

    public static int quantum_deeporangeA700 = 0x7f06043c;

    public static int quantum_deeppurple = 0x7f06043d;

    public static int quantum_deeppurple100 = 0x7f06043e;

    public static int quantum_deeppurple200 = 0x7f06043f;

    public static int quantum_deeppurple300 = 0x7f060440;

    public static int quantum_deeppurple400 = 0x7f060441;

    public static int quantum_deeppurple50 = 0x7f060442;

    public static int quantum_deeppurple500 = 0x7f060443;

    public static int quantum_deeppurple600 = 0x7f060444;

    public static int quantum_deeppurple700 = 0x7f060445;

    public static int quantum_deeppurple800 = 0x7f060446;

    public static int quantum_deeppurple900 = 0x7f060447;

    public static int quantum_deeppurpleA100 = 0x7f060448;

    public static int quantum_deeppurpleA200 = 0x7f060449;

    public static int quantum_deeppurpleA400 = 0x7f06044a;

    public static int quantum_deeppurpleA700 = 0x7f06044b;

    public static int quantum_error_dark = 0x7f06044c;

    public static int quantum_error_light = 0x7f06044d;

    public static int quantum_googblue = 0x7f06044e;

    public static int quantum_googblue100 = 0x7f06044f;

    public static int quantum_googblue200 = 0x7f060450;

    public static int quantum_googblue300 = 0x7f060451;

    public static int quantum_googblue400 = 0x7f060452;

    public static int quantum_googblue50 = 0x7f060453;

    public static int quantum_googblue500 = 0x7f060454;

    public static int quantum_googblue600 = 0x7f060455;

    public static int quantum_googblue700 = 0x7f060456;

    public static int quantum_googblue800 = 0x7f060457;

    public static int quantum_googblue900 = 0x7f060458;

    public static int quantum_googblueA100 = 0x7f060459;

    public static int quantum_googblueA200 = 0x7f06045a;

    public static int quantum_googblueA400 = 0x7f06045b;

    public static int quantum_googblueA700 = 0x7f06045c;

    public static int quantum_googgreen = 0x7f06045d;

    public static int quantum_googgreen100 = 0x7f06045e;

    public static int quantum_googgreen200 = 0x7f06045f;

    public static int quantum_googgreen300 = 0x7f060460;

    public static int quantum_googgreen400 = 0x7f060461;

    public static int quantum_googgreen50 = 0x7f060462;

    public static int quantum_googgreen500 = 0x7f060463;

    public static int quantum_googgreen600 = 0x7f060464;

    public static int quantum_googgreen700 = 0x7f060465;

    public static int quantum_googgreen800 = 0x7f060466;

    public static int quantum_googgreen900 = 0x7f060467;

    public static int quantum_googgreenA100 = 0x7f060468;

    public static int quantum_googgreenA200 = 0x7f060469;

    public static int quantum_googgreenA400 = 0x7f06046a;

    public static int quantum_googgreenA700 = 0x7f06046b;

    public static int quantum_googred = 0x7f06046c;

    public static int quantum_googred100 = 0x7f06046d;

    public static int quantum_googred200 = 0x7f06046e;

    public static int quantum_googred300 = 0x7f06046f;

    public static int quantum_googred400 = 0x7f060470;

    public static int quantum_googred50 = 0x7f060471;

    public static int quantum_googred500 = 0x7f060472;

    public static int quantum_googred600 = 0x7f060473;

    public static int quantum_googred700 = 0x7f060474;

    public static int quantum_googred800 = 0x7f060475;

    public static int quantum_googred900 = 0x7f060476;

    public static int quantum_googredA100 = 0x7f060477;

    public static int quantum_googredA200 = 0x7f060478;

    public static int quantum_googredA400 = 0x7f060479;

    public static int quantum_googredA700 = 0x7f06047a;

    public static int quantum_googyellow = 0x7f06047b;

    public static int quantum_googyellow100 = 0x7f06047c;

    public static int quantum_googyellow200 = 0x7f06047d;

    public static int quantum_googyellow300 = 0x7f06047e;

    public static int quantum_googyellow400 = 0x7f06047f;

    public static int quantum_googyellow50 = 0x7f060480;

    public static int quantum_googyellow500 = 0x7f060481;

    public static int quantum_googyellow600 = 0x7f060482;

    public static int quantum_googyellow700 = 0x7f060483;

    public static int quantum_googyellow800 = 0x7f060484;

    public static int quantum_googyellow900 = 0x7f060485;

    public static int quantum_googyellowA100 = 0x7f060486;

    public static int quantum_googyellowA200 = 0x7f060487;

    public static int quantum_googyellowA400 = 0x7f060488;

    public static int quantum_googyellowA700 = 0x7f060489;

    public static int quantum_grey = 0x7f06048a;

    public static int quantum_grey100 = 0x7f06048b;

    public static int quantum_grey200 = 0x7f06048c;

    public static int quantum_grey300 = 0x7f06048d;

    public static int quantum_grey400 = 0x7f06048e;

    public static int quantum_grey50 = 0x7f06048f;

    public static int quantum_grey500 = 0x7f060490;

    public static int quantum_grey600 = 0x7f060491;

    public static int quantum_grey700 = 0x7f060492;

    public static int quantum_grey800 = 0x7f060493;

    public static int quantum_grey900 = 0x7f060494;

    public static int quantum_greyblack1000 = 0x7f060495;

    public static int quantum_greywhite1000 = 0x7f060496;

    public static int quantum_indigo = 0x7f060497;

    public static int quantum_indigo100 = 0x7f060498;

    public static int quantum_indigo200 = 0x7f060499;

    public static int quantum_indigo300 = 0x7f06049a;

    public static int quantum_indigo400 = 0x7f06049b;

    public static int quantum_indigo50 = 0x7f06049c;

    public static int quantum_indigo500 = 0x7f06049d;

    public static int quantum_indigo600 = 0x7f06049e;

    public static int quantum_indigo700 = 0x7f06049f;

    public static int quantum_indigo800 = 0x7f0604a0;

    public static int quantum_indigo900 = 0x7f0604a1;

    public static int quantum_indigoA100 = 0x7f0604a2;

    public static int quantum_indigoA200 = 0x7f0604a3;

    public static int quantum_indigoA400 = 0x7f0604a4;

    public static int quantum_indigoA700 = 0x7f0604a5;

    public static int quantum_lightblue = 0x7f0604a6;

    public static int quantum_lightblue100 = 0x7f0604a7;

    public static int quantum_lightblue200 = 0x7f0604a8;

    public static int quantum_lightblue300 = 0x7f0604a9;

    public static int quantum_lightblue400 = 0x7f0604aa;

    public static int quantum_lightblue50 = 0x7f0604ab;

    public static int quantum_lightblue500 = 0x7f0604ac;

    public static int quantum_lightblue600 = 0x7f0604ad;

    public static int quantum_lightblue700 = 0x7f0604ae;

    public static int quantum_lightblue800 = 0x7f0604af;

    public static int quantum_lightblue900 = 0x7f0604b0;

    public static int quantum_lightblueA100 = 0x7f0604b1;

    public static int quantum_lightblueA200 = 0x7f0604b2;

    public static int quantum_lightblueA400 = 0x7f0604b3;

    public static int quantum_lightblueA700 = 0x7f0604b4;

    public static int quantum_lightgreen = 0x7f0604b5;

    public static int quantum_lightgreen100 = 0x7f0604b6;

    public static int quantum_lightgreen200 = 0x7f0604b7;

    public static int quantum_lightgreen300 = 0x7f0604b8;

    public static int quantum_lightgreen400 = 0x7f0604b9;

    public static int quantum_lightgreen50 = 0x7f0604ba;

    public static int quantum_lightgreen500 = 0x7f0604bb;

    public static int quantum_lightgreen600 = 0x7f0604bc;

    public static int quantum_lightgreen700 = 0x7f0604bd;

    public static int quantum_lightgreen800 = 0x7f0604be;

    public static int quantum_lightgreen900 = 0x7f0604bf;

    public static int quantum_lightgreenA100 = 0x7f0604c0;

    public static int quantum_lightgreenA200 = 0x7f0604c1;

    public static int quantum_lightgreenA400 = 0x7f0604c2;

    public static int quantum_lightgreenA700 = 0x7f0604c3;

    public static int quantum_lime = 0x7f0604c4;

    public static int quantum_lime100 = 0x7f0604c5;

    public static int quantum_lime200 = 0x7f0604c6;

    public static int quantum_lime300 = 0x7f0604c7;

    public static int quantum_lime400 = 0x7f0604c8;

    public static int quantum_lime50 = 0x7f0604c9;

    public static int quantum_lime500 = 0x7f0604ca;

    public static int quantum_lime600 = 0x7f0604cb;

    public static int quantum_lime700 = 0x7f0604cc;

    public static int quantum_lime800 = 0x7f0604cd;

    public static int quantum_lime900 = 0x7f0604ce;

    public static int quantum_limeA100 = 0x7f0604cf;

    public static int quantum_limeA200 = 0x7f0604d0;

    public static int quantum_limeA400 = 0x7f0604d1;

    public static int quantum_limeA700 = 0x7f0604d2;

    public static int quantum_orange = 0x7f0604d3;

    public static int quantum_orange100 = 0x7f0604d4;

    public static int quantum_orange200 = 0x7f0604d5;

    public static int quantum_orange300 = 0x7f0604d6;

    public static int quantum_orange400 = 0x7f0604d7;

    public static int quantum_orange50 = 0x7f0604d8;

    public static int quantum_orange500 = 0x7f0604d9;

    public static int quantum_orange600 = 0x7f0604da;

    public static int quantum_orange700 = 0x7f0604db;

    public static int quantum_orange800 = 0x7f0604dc;

    public static int quantum_orange900 = 0x7f0604dd;

    public static int quantum_orangeA100 = 0x7f0604de;

    public static int quantum_orangeA200 = 0x7f0604df;

    public static int quantum_orangeA400 = 0x7f0604e0;

    public static int quantum_orangeA700 = 0x7f0604e1;

    public static int quantum_pink = 0x7f0604e2;

    public static int quantum_pink100 = 0x7f0604e3;

    public static int quantum_pink200 = 0x7f0604e4;

    public static int quantum_pink300 = 0x7f0604e5;

    public static int quantum_pink400 = 0x7f0604e6;

    public static int quantum_pink50 = 0x7f0604e7;

    public static int quantum_pink500 = 0x7f0604e8;

    public static int quantum_pink600 = 0x7f0604e9;

    public static int quantum_pink700 = 0x7f0604ea;

    public static int quantum_pink800 = 0x7f0604eb;

    public static int quantum_pink900 = 0x7f0604ec;

    public static int quantum_pinkA100 = 0x7f0604ed;

    public static int quantum_pinkA200 = 0x7f0604ee;

    public static int quantum_pinkA400 = 0x7f0604ef;

    public static int quantum_pinkA700 = 0x7f0604f0;

    public static int quantum_purple = 0x7f0604f1;

    public static int quantum_purple100 = 0x7f0604f2;

    public static int quantum_purple200 = 0x7f0604f3;

    public static int quantum_purple300 = 0x7f0604f4;

    public static int quantum_purple400 = 0x7f0604f5;

    public static int quantum_purple50 = 0x7f0604f6;

    public static int quantum_purple500 = 0x7f0604f7;

    public static int quantum_purple600 = 0x7f0604f8;

    public static int quantum_purple700 = 0x7f0604f9;

    public static int quantum_purple800 = 0x7f0604fa;

    public static int quantum_purple900 = 0x7f0604fb;

    public static int quantum_purpleA100 = 0x7f0604fc;

    public static int quantum_purpleA200 = 0x7f0604fd;

    public static int quantum_purpleA400 = 0x7f0604fe;

    public static int quantum_purpleA700 = 0x7f0604ff;

    public static int quantum_teal = 0x7f060500;

    public static int quantum_teal100 = 0x7f060501;

    public static int quantum_teal200 = 0x7f060502;

    public static int quantum_teal300 = 0x7f060503;

    public static int quantum_teal400 = 0x7f060504;

    public static int quantum_teal50 = 0x7f060505;

    public static int quantum_teal500 = 0x7f060506;

    public static int quantum_teal600 = 0x7f060507;

    public static int quantum_teal700 = 0x7f060508;

    public static int quantum_teal800 = 0x7f060509;

    public static int quantum_teal900 = 0x7f06050a;

    public static int quantum_tealA100 = 0x7f06050b;

    public static int quantum_tealA200 = 0x7f06050c;

    public static int quantum_tealA400 = 0x7f06050d;

    public static int quantum_tealA700 = 0x7f06050e;

    public static int quantum_vanillablue100 = 0x7f06050f;

    public static int quantum_vanillablue200 = 0x7f060510;

    public static int quantum_vanillablue300 = 0x7f060511;

    public static int quantum_vanillablue400 = 0x7f060512;

    public static int quantum_vanillablue50 = 0x7f060513;

    public static int quantum_vanillablue500 = 0x7f060514;

    public static int quantum_vanillablue600 = 0x7f060515;

    public static int quantum_vanillablue700 = 0x7f060516;

    public static int quantum_vanillablue800 = 0x7f060517;

    public static int quantum_vanillablue900 = 0x7f060518;

    public static int quantum_vanillablueA100 = 0x7f060519;

    public static int quantum_vanillablueA200 = 0x7f06051a;

    public static int quantum_vanillablueA400 = 0x7f06051b;

    public static int quantum_vanillablueA700 = 0x7f06051c;

    public static int quantum_vanillagreen100 = 0x7f06051d;

    public static int quantum_vanillagreen200 = 0x7f06051e;

    public static int quantum_vanillagreen300 = 0x7f06051f;

    public static int quantum_vanillagreen400 = 0x7f060520;

    public static int quantum_vanillagreen50 = 0x7f060521;

    public static int quantum_vanillagreen500 = 0x7f060522;

    public static int quantum_vanillagreen600 = 0x7f060523;

    public static int quantum_vanillagreen700 = 0x7f060524;

    public static int quantum_vanillagreen800 = 0x7f060525;

    public static int quantum_vanillagreen900 = 0x7f060526;

    public static int quantum_vanillagreenA100 = 0x7f060527;

    public static int quantum_vanillagreenA200 = 0x7f060528;

    public static int quantum_vanillagreenA400 = 0x7f060529;

    public static int quantum_vanillagreenA700 = 0x7f06052a;

    public static int quantum_vanillared100 = 0x7f06052b;

    public static int quantum_vanillared200 = 0x7f06052c;

    public static int quantum_vanillared300 = 0x7f06052d;

    public static int quantum_vanillared400 = 0x7f06052e;

    public static int quantum_vanillared50 = 0x7f06052f;

    public static int quantum_vanillared500 = 0x7f060530;

    public static int quantum_vanillared600 = 0x7f060531;

    public static int quantum_vanillared700 = 0x7f060532;

    public static int quantum_vanillared800 = 0x7f060533;

    public static int quantum_vanillared900 = 0x7f060534;

    public static int quantum_vanillaredA100 = 0x7f060535;

    public static int quantum_vanillaredA200 = 0x7f060536;

    public static int quantum_vanillaredA400 = 0x7f060537;

    public static int quantum_vanillaredA700 = 0x7f060538;

    public static int quantum_white_100 = 0x7f060539;

    public static int quantum_white_divider = 0x7f06053a;

    public static int quantum_white_hint_text = 0x7f06053b;

    public static int quantum_white_secondary_text = 0x7f06053c;

    public static int quantum_white_text = 0x7f06053d;

    public static int quantum_yellow = 0x7f06053e;

    public static int quantum_yellow100 = 0x7f06053f;

    public static int quantum_yellow200 = 0x7f060540;

    public static int quantum_yellow300 = 0x7f060541;

    public static int quantum_yellow400 = 0x7f060542;

    public static int quantum_yellow50 = 0x7f060543;

    public static int quantum_yellow500 = 0x7f060544;

    public static int quantum_yellow600 = 0x7f060545;

    public static int quantum_yellow700 = 0x7f060546;

    public static int quantum_yellow800 = 0x7f060547;

    public static int quantum_yellow900 = 0x7f060548;

    public static int quantum_yellowA100 = 0x7f060549;

    public static int quantum_yellowA200 = 0x7f06054a;

    public static int quantum_yellowA400 = 0x7f06054b;

    public static int quantum_yellowA700 = 0x7f06054c;

    public static int red = 0x7f06054d;

    public static int riding_action_paush = 0x7f06054e;

    public static int riding_action_paush_pressed = 0x7f06054f;

    public static int riding_panne_color = 0x7f060550;

    public static int riding_text_color = 0x7f060551;

    public static int ripple_material_dark = 0x7f060552;

    public static int ripple_material_light = 0x7f060553;

    public static int routes_time_color = 0x7f060554;

    public static int rsbColorSeekBarDefault = 0x7f060555;

    public static int rsbColorThumbBorder = 0x7f060556;

    public static int rsbColorThumbDefault = 0x7f060557;

    public static int rsbColorThumbPressed = 0x7f060558;

    public static int secondary_text_default_material_dark = 0x7f060559;

    public static int secondary_text_default_material_light = 0x7f06055a;

    public static int secondary_text_disabled_material_dark = 0x7f06055b;

    public static int secondary_text_disabled_material_light = 0x7f06055c;

    public static int select_bike_add = 0x7f06055d;

    public static int select_bike_bg = 0x7f06055e;

    public static int select_bike_item_bg = 0x7f06055f;

    public static int select_color = 0x7f060560;

    public static int shimmer_color = 0x7f060561;

    public static int statusColorCustom = 0x7f060562;

    public static int statusColorCustomDark = 0x7f060563;

    public static int statusColorCustomLight = 0x7f060564;

    public static int super_toast_color_confirm = 0x7f060565;

    public static int super_toast_color_error = 0x7f060566;

    public static int super_toast_color_info = 0x7f060567;

    public static int super_toast_color_warning = 0x7f060568;

    public static int supertoolbar_backgroung_color = 0x7f060569;

    public static int switch_thumb_disabled_material_dark = 0x7f06056a;

    public static int switch_thumb_disabled_material_light = 0x7f06056b;

    public static int switch_thumb_material_dark = 0x7f06056c;

    public static int switch_thumb_material_light = 0x7f06056d;

    public static int switch_thumb_normal_material_dark = 0x7f06056e;

    public static int switch_thumb_normal_material_light = 0x7f06056f;

    /**
     * textPrimary comes before text_black because 'P' sorts ahead of '_'. It holds 0x7f060570, and
     * text_black follows at 0x7f060571.
     */
    public static int textPrimary = 0x7f060570;

    public static int text_black = 0x7f060571;

    public static int text_color = 0x7f060572;

    public static int text_color_33 = 0x7f060573;

    public static int text_color_66 = 0x7f060574;

    public static int text_color_66_2 = 0x7f060575;

    public static int text_color_char = 0x7f060576;

    public static int text_color_dark = 0x7f060577;

    public static int text_color_light = 0x7f060578;

    public static int toast_black_bg_color = 0x7f060579;

    public static int toast_black_text_color = 0x7f06057a;

    public static int toast_white_bg_color = 0x7f06057b;

    public static int toast_white_text_color = 0x7f06057c;

    public static int tooltip_background_dark = 0x7f06057d;

    public static int tooltip_background_light = 0x7f06057e;

    public static int tpms_result_line = 0x7f06057f;

    public static int translucent = 0x7f060580;

    public static int white = 0x7f060581;

    public static int xieyi_def = 0x7f060582;

    /**
     * This last field holds 0x7f060583. The 1411 fields together span the 1412 values from
     * 0x7f060000 to 0x7f060583, because 0x7f0603ed is not assigned to any field.
     */
    public static int yellow = 0x7f060583;

    /**
     * The constructor is empty and exists only to keep the class from being instantiated, since
     * every member is static.
     */
    private R$color() {}
}
