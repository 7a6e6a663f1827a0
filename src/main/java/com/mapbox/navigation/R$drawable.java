/*
 * Holds 365 drawable ids as public static int fields of one final class that nothing outside it
 * can instantiate, so the fields are its only state and no call order is needed. Every value
 * shares the upper 16 bits 0x7f08, and the lower 16 bits rise strictly from 0x002c to 0x037a in
 * the same order as the field names sort by character code, so no two fields hold the same id. The
 * runs of consecutive values are broken by gaps, most of them between name prefixes and some
 * inside the mapbox_ run.
 */
package com.mapbox.navigation;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or created;
 * code reaches the ids as static fields. Because the fields are static but not final, none is a
 * compile-time constant: they cannot serve as case labels in a switch, the compiler does not copy
 * their values into other classes, and any assignment is seen by every later read.
 */
public final class R$drawable {
  /**
   * The abc_ fields run from here to abc_vector_test without a gap: 0x7f08002c through 0x7f08007a
   * spans 0x7a - 0x2c + 1 = 79 values, one for each of the 79 fields, so any new value placed
   * inside that span repeats an existing id.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static int abc_action_bar_item_background_material = 0x7f08002d;

  public static int abc_btn_borderless_material = 0x7f08002e;

  public static int abc_btn_check_material = 0x7f08002f;

  /**
   * A name that extends a shorter one sorts right after it, and the values follow:
   * abc_btn_check_material is 0x2f and abc_btn_check_material_anim is 0x30, ahead of
   * abc_btn_check_to_on_mtrl_000 at 0x31 because 'm' precedes 't'.
   */
  public static int abc_btn_check_material_anim = 0x7f080030;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static int abc_btn_colored_material = 0x7f080033;

  public static int abc_btn_default_mtrl_shape = 0x7f080034;

  public static int abc_btn_radio_material = 0x7f080035;

  public static int abc_btn_radio_material_anim = 0x7f080036;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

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

  public static int abc_star_black_48dp = 0x7f08006b;

  public static int abc_star_half_black_48dp = 0x7f08006c;

  public static int abc_switch_thumb_material = 0x7f08006d;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006e;

  public static int abc_tab_indicator_material = 0x7f08006f;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;

  /**
   * abc_text_cursor_material (0x71) and the abc_text_select_handle_ fields come before the
   * abc_textfield_ fields (0x75 on) because the underscore, character code 0x5f, sorts before 'f',
   * 0x66; this is plain character order rather than dictionary order.
   */
  public static int abc_text_cursor_material = 0x7f080071;

  public static int abc_text_select_handle_left_mtrl = 0x7f080072;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080073;

  public static int abc_text_select_handle_right_mtrl = 0x7f080074;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080076;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

  public static int abc_textfield_search_material = 0x7f080079;

  /**
   * abc_vector_test at 0x7f08007a closes the abc_ run; the next field starts at 0x7f080080, so the
   * five values 0x7b through 0x7f are held by no field here.
   */
  public static int abc_vector_test = 0x7f08007a;

  /**
   * The two avd_ fields and the four background_ fields form one run of six values, 0x80 through
   * 0x85, each one above the last.
   */
  public static int avd_hide_password = 0x7f080080;

  public static int avd_show_password = 0x7f080081;

  /**
   * The background_ fields come as two pairs with matching suffixes; the mutcd pair takes 0x82 and
   * 0x83 and the vienna pair 0x84 and 0x85, because the pair name is compared before the suffix.
   */
  public static int background_mutcd_outer_layout = 0x7f080082;

  public static int background_mutcd_posted_speed_limit = 0x7f080083;

  public static int background_vienna_outer_layout = 0x7f080084;

  public static int background_vienna_posted_speed_limit = 0x7f080085;

  /**
   * The eight btn_ fields fill 0x8a through 0x91; each still name is followed by its
   * _to_..._animation partner, for example btn_radio_off_mtrl at 0x8e and
   * btn_radio_off_to_on_mtrl_animation at 0x8f.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f08008a;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08008c;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;

  public static int btn_radio_off_mtrl = 0x7f08008e;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;

  public static int btn_radio_on_mtrl = 0x7f080090;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080091;

  /**
   * From 0xa6 here to 0xb8 at common_google_signin_btn_text_light_normal_background, the 19
   * common_ fields fill 0xb8 - 0xa6 + 1 = 19 consecutive values after a gap of 20 values, 0x92
   * through 0xa5.
   */
  public static int common_full_open_on_phone = 0x7f0800a6;

  /**
   * The signin button fields form two groups of nine, icon then text; each group holds dark and
   * light, each with _focused, _normal and _normal_background, plus one _disabled that sorts
   * between the dark and light names.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f0800a7;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f0800a8;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f0800a9;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800aa;

  public static int common_google_signin_btn_icon_disabled = 0x7f0800ab;

  public static int common_google_signin_btn_icon_light = 0x7f0800ac;

  public static int common_google_signin_btn_icon_light_focused = 0x7f0800ad;

  public static int common_google_signin_btn_icon_light_normal = 0x7f0800ae;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800af;

  public static int common_google_signin_btn_text_dark = 0x7f0800b0;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0800b1;

  public static int common_google_signin_btn_text_dark_normal = 0x7f0800b2;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800b3;

  public static int common_google_signin_btn_text_disabled = 0x7f0800b4;

  public static int common_google_signin_btn_text_light = 0x7f0800b5;

  public static int common_google_signin_btn_text_light_focused = 0x7f0800b6;

  public static int common_google_signin_btn_text_light_normal = 0x7f0800b7;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f0800b8;

  /**
   * The five design_ fields fill 0xc2 through 0xc6, with design_ic_visibility and
   * design_ic_visibility_off side by side at 0xc3 and 0xc4.
   */
  public static int design_fab_background = 0x7f0800c2;

  public static int design_ic_visibility = 0x7f0800c3;

  public static int design_ic_visibility_off = 0x7f0800c4;

  public static int design_password_eye = 0x7f0800c5;

  public static int design_snackbar_background = 0x7f0800c6;

  /**
   * The googleg_ pair at 0x107 and 0x108 follows 64 values, 0xc7 through 0x106, that no field
   * holds.
   */
  public static int googleg_disabled_color_18 = 0x7f080107;

  public static int googleg_standard_color_18 = 0x7f080108;

  /**
   * The four ic_mtrl_ fields fill 0x12d through 0x130; ic_mtrl_checked_circle comes before the
   * chip names because "che" sorts before "chi".
   */
  public static int ic_mtrl_checked_circle = 0x7f08012d;

  public static int ic_mtrl_chip_checked_black = 0x7f08012e;

  public static int ic_mtrl_chip_checked_circle = 0x7f08012f;

  public static int ic_mtrl_chip_close_circle = 0x7f080130;

  /**
   * The mapbox_ fields start here at 0x20f, after the widest gap in the class, 222 values from
   * 0x131 through 0x20e, and end at mapbox_user_stroke_icon, 0x2f5; their 217 fields are spread
   * over 231 values, so 14 values inside the run are held by no field.
   */
  public static int mapbox_attribution_default = 0x7f08020f;

  public static int mapbox_attribution_selected = 0x7f080210;

  public static int mapbox_attribution_selector = 0x7f080211;

  public static int mapbox_bg_button = 0x7f080212;

  /**
   * mapbox_bg_circle at 0x214 skips 0x213, and mapbox_bg_rounded at 0x218 skips 0x216 and 0x217,
   * so the next value cannot be taken as the previous field plus one.
   */
  public static int mapbox_bg_circle = 0x7f080214;

  public static int mapbox_bg_circle_outline = 0x7f080215;

  public static int mapbox_bg_rounded = 0x7f080218;

  public static int mapbox_compass_icon = 0x7f080219;

  /**
   * After mapbox_compass_icon at 0x219, the five values 0x21a through 0x21e are skipped before
   * this field at 0x21f.
   */
  public static int mapbox_exit_board_background = 0x7f08021f;

  public static int mapbox_ic_arrive = 0x7f080220;

  public static int mapbox_ic_arrive_left = 0x7f080221;

  public static int mapbox_ic_arrive_right = 0x7f080222;

  public static int mapbox_ic_arrive_straight = 0x7f080223;

  public static int mapbox_ic_arrow_head = 0x7f080224;

  public static int mapbox_ic_arrow_head_casing = 0x7f080225;

  public static int mapbox_ic_camera_follow = 0x7f080226;

  public static int mapbox_ic_camera_overview = 0x7f080227;

  public static int mapbox_ic_camera_recenter = 0x7f080228;

  /**
   * mapbox_ic_compass at 0x22b skips 0x229 and 0x22a after mapbox_ic_camera_recenter, and
   * mapbox_ic_end_of_road_left at 0x231 skips 0x230.
   */
  public static int mapbox_ic_compass = 0x7f08022b;

  public static int mapbox_ic_depart = 0x7f08022c;

  public static int mapbox_ic_depart_left = 0x7f08022d;

  public static int mapbox_ic_depart_right = 0x7f08022e;

  public static int mapbox_ic_depart_straight = 0x7f08022f;

  public static int mapbox_ic_end_of_road_left = 0x7f080231;

  public static int mapbox_ic_end_of_road_right = 0x7f080232;

  /**
   * The four exit arrow fields sort by direction before the trailing word, so mutcd and vienna
   * alternate: left_mutcd 0x233, left_vienna 0x234, right_mutcd 0x235, right_vienna 0x236.
   */
  public static int mapbox_ic_exit_arrow_left_mutcd = 0x7f080233;

  public static int mapbox_ic_exit_arrow_left_vienna = 0x7f080234;

  public static int mapbox_ic_exit_arrow_right_mutcd = 0x7f080235;

  public static int mapbox_ic_exit_arrow_right_vienna = 0x7f080236;

  public static int mapbox_ic_fork = 0x7f080237;

  public static int mapbox_ic_fork_left = 0x7f080238;

  public static int mapbox_ic_fork_right = 0x7f080239;

  public static int mapbox_ic_fork_slight_left = 0x7f08023a;

  public static int mapbox_ic_fork_slight_right = 0x7f08023b;

  public static int mapbox_ic_fork_straight = 0x7f08023c;

  public static int mapbox_ic_merge_left = 0x7f08023d;

  public static int mapbox_ic_merge_right = 0x7f08023e;

  public static int mapbox_ic_merge_slight_left = 0x7f08023f;

  public static int mapbox_ic_merge_slight_right = 0x7f080240;

  public static int mapbox_ic_navigation = 0x7f080241;

  /**
   * The 51 mapbox_ic_notification_ fields fill 0x242 through 0x274 with no gap, since 0x274 -
   * 0x242 + 1 = 51. Each name has a mapbox_ic_ twin without notification_, holding a different
   * value; for example mapbox_ic_notification_fork_left is 0x24d and mapbox_ic_fork_left is 0x238.
   */
  public static int mapbox_ic_notification_arrive = 0x7f080242;

  public static int mapbox_ic_notification_arrive_left = 0x7f080243;

  public static int mapbox_ic_notification_arrive_right = 0x7f080244;

  public static int mapbox_ic_notification_arrive_straight = 0x7f080245;

  public static int mapbox_ic_notification_depart = 0x7f080246;

  public static int mapbox_ic_notification_depart_left = 0x7f080247;

  public static int mapbox_ic_notification_depart_right = 0x7f080248;

  public static int mapbox_ic_notification_depart_straight = 0x7f080249;

  public static int mapbox_ic_notification_end_of_road_left = 0x7f08024a;

  public static int mapbox_ic_notification_end_of_road_right = 0x7f08024b;

  public static int mapbox_ic_notification_fork = 0x7f08024c;

  public static int mapbox_ic_notification_fork_left = 0x7f08024d;

  public static int mapbox_ic_notification_fork_right = 0x7f08024e;

  public static int mapbox_ic_notification_fork_slight_left = 0x7f08024f;

  public static int mapbox_ic_notification_fork_slight_right = 0x7f080250;

  public static int mapbox_ic_notification_fork_straight = 0x7f080251;

  public static int mapbox_ic_notification_merge_left = 0x7f080252;

  public static int mapbox_ic_notification_merge_right = 0x7f080253;

  public static int mapbox_ic_notification_merge_slight_left = 0x7f080254;

  public static int mapbox_ic_notification_merge_slight_right = 0x7f080255;

  public static int mapbox_ic_notification_off_ramp = 0x7f080256;

  public static int mapbox_ic_notification_off_ramp_left = 0x7f080257;

  public static int mapbox_ic_notification_off_ramp_right = 0x7f080258;

  public static int mapbox_ic_notification_off_ramp_slight_left = 0x7f080259;

  public static int mapbox_ic_notification_off_ramp_slight_right = 0x7f08025a;

  public static int mapbox_ic_notification_on_ramp = 0x7f08025b;

  public static int mapbox_ic_notification_ramp = 0x7f08025c;

  /**
   * rotary sorts before roundabout because 't' precedes 'u' after "ro"; both families have eight
   * fields here, 0x25d through 0x264 and 0x265 through 0x26c.
   */
  public static int mapbox_ic_notification_rotary = 0x7f08025d;

  public static int mapbox_ic_notification_rotary_left = 0x7f08025e;

  public static int mapbox_ic_notification_rotary_right = 0x7f08025f;

  public static int mapbox_ic_notification_rotary_sharp_left = 0x7f080260;

  public static int mapbox_ic_notification_rotary_sharp_right = 0x7f080261;

  public static int mapbox_ic_notification_rotary_slight_left = 0x7f080262;

  public static int mapbox_ic_notification_rotary_slight_right = 0x7f080263;

  public static int mapbox_ic_notification_rotary_straight = 0x7f080264;

  public static int mapbox_ic_notification_roundabout = 0x7f080265;

  public static int mapbox_ic_notification_roundabout_left = 0x7f080266;

  public static int mapbox_ic_notification_roundabout_right = 0x7f080267;

  public static int mapbox_ic_notification_roundabout_sharp_left = 0x7f080268;

  public static int mapbox_ic_notification_roundabout_sharp_right = 0x7f080269;

  public static int mapbox_ic_notification_roundabout_slight_left = 0x7f08026a;

  public static int mapbox_ic_notification_roundabout_slight_right = 0x7f08026b;

  public static int mapbox_ic_notification_roundabout_straight = 0x7f08026c;

  public static int mapbox_ic_notification_turn_left = 0x7f08026d;

  public static int mapbox_ic_notification_turn_right = 0x7f08026e;

  public static int mapbox_ic_notification_turn_sharp_left = 0x7f08026f;

  public static int mapbox_ic_notification_turn_sharp_right = 0x7f080270;

  public static int mapbox_ic_notification_turn_slight_left = 0x7f080271;

  public static int mapbox_ic_notification_turn_slight_right = 0x7f080272;

  public static int mapbox_ic_notification_turn_straight = 0x7f080273;

  public static int mapbox_ic_notification_uturn = 0x7f080274;

  public static int mapbox_ic_off_ramp = 0x7f080275;

  public static int mapbox_ic_off_ramp_left = 0x7f080276;

  public static int mapbox_ic_off_ramp_right = 0x7f080277;

  public static int mapbox_ic_off_ramp_slight_left = 0x7f080278;

  public static int mapbox_ic_off_ramp_slight_right = 0x7f080279;

  public static int mapbox_ic_on_ramp = 0x7f08027a;

  public static int mapbox_ic_pin = 0x7f08027b;

  /**
   * mapbox_ic_ramp at 0x27d skips 0x27c, which lies between mapbox_ic_pin and this field.
   */
  public static int mapbox_ic_ramp = 0x7f08027d;

  public static int mapbox_ic_recenter = 0x7f08027e;

  public static int mapbox_ic_rotary = 0x7f08027f;

  public static int mapbox_ic_rotary_left = 0x7f080280;

  public static int mapbox_ic_rotary_right = 0x7f080281;

  public static int mapbox_ic_rotary_sharp_left = 0x7f080282;

  public static int mapbox_ic_rotary_sharp_right = 0x7f080283;

  public static int mapbox_ic_rotary_slight_left = 0x7f080284;

  public static int mapbox_ic_rotary_slight_right = 0x7f080285;

  public static int mapbox_ic_rotary_straight = 0x7f080286;

  public static int mapbox_ic_roundabout = 0x7f080287;

  public static int mapbox_ic_roundabout_left = 0x7f080288;

  public static int mapbox_ic_roundabout_right = 0x7f080289;

  public static int mapbox_ic_roundabout_sharp_left = 0x7f08028a;

  public static int mapbox_ic_roundabout_sharp_right = 0x7f08028b;

  public static int mapbox_ic_roundabout_slight_left = 0x7f08028c;

  public static int mapbox_ic_roundabout_slight_right = 0x7f08028d;

  public static int mapbox_ic_roundabout_straight = 0x7f08028e;

  /**
   * mapbox_ic_route_destination at 0x290 skips 0x28f after mapbox_ic_roundabout_straight; "rout"
   * sorts after "roun".
   */
  public static int mapbox_ic_route_destination = 0x7f080290;

  public static int mapbox_ic_route_origin = 0x7f080291;

  public static int mapbox_ic_route_overview = 0x7f080292;

  public static int mapbox_ic_sound_off = 0x7f080293;

  public static int mapbox_ic_sound_on = 0x7f080294;

  /**
   * mapbox_ic_time at 0x296 skips 0x295, the last skipped value in the mapbox_ run; from here to
   * 0x2f5 its 96 fields are consecutive.
   */
  public static int mapbox_ic_time = 0x7f080296;

  public static int mapbox_ic_turn_left = 0x7f080297;

  public static int mapbox_ic_turn_right = 0x7f080298;

  public static int mapbox_ic_turn_sharp_left = 0x7f080299;

  public static int mapbox_ic_turn_sharp_right = 0x7f08029a;

  public static int mapbox_ic_turn_slight_left = 0x7f08029b;

  public static int mapbox_ic_turn_slight_right = 0x7f08029c;

  public static int mapbox_ic_turn_straight = 0x7f08029d;

  public static int mapbox_ic_uturn = 0x7f08029e;

  public static int mapbox_info_bg_selector = 0x7f08029f;

  public static int mapbox_info_icon_default = 0x7f0802a0;

  public static int mapbox_info_icon_selected = 0x7f0802a1;

  /**
   * The 65 mapbox_lane_ fields fill 0x2a2 through 0x2e2 with no gap. Each name is a list of words
   * joined by _or_, and in every _using_ name the word after _using_ is one already in the list. A
   * _using_ variant sorts after its base name but not always right after it:
   * mapbox_lane_straight_or_turn is 0x2ce and its _using_straight is 0x2d3, with the four
   * straight_or_turn_or_uturn fields between.
   */
  public static int mapbox_lane_opposite_slight_turn_or_slight_turn = 0x7f0802a2;

  public static int mapbox_lane_opposite_slight_turn_or_slight_turn_using_slight_turn = 0x7f0802a3;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn = 0x7f0802a4;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_slight_turn = 0x7f0802a5;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_slight_turn_using_straight = 0x7f0802a6;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_turn = 0x7f0802a7;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_straight = 0x7f0802a8;

  public static int mapbox_lane_opposite_slight_turn_or_straight_or_turn_using_turn = 0x7f0802a9;

  public static int mapbox_lane_opposite_slight_turn_or_turn = 0x7f0802aa;

  public static int mapbox_lane_opposite_slight_turn_or_turn_using_turn = 0x7f0802ab;

  public static int mapbox_lane_opposite_turn_or_slight_turn = 0x7f0802ac;

  public static int mapbox_lane_opposite_turn_or_slight_turn_using_slight_turn = 0x7f0802ad;

  public static int mapbox_lane_opposite_turn_or_straight_or_slight_turn = 0x7f0802ae;

  public static int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_slight_turn = 0x7f0802af;

  public static int mapbox_lane_opposite_turn_or_straight_or_slight_turn_using_straight = 0x7f0802b0;

  public static int mapbox_lane_opposite_turn_or_straight_or_turn = 0x7f0802b1;

  public static int mapbox_lane_opposite_turn_or_straight_or_turn_using_straight = 0x7f0802b2;

  public static int mapbox_lane_opposite_turn_or_straight_or_turn_using_turn = 0x7f0802b3;

  public static int mapbox_lane_opposite_turn_or_turn = 0x7f0802b4;

  public static int mapbox_lane_opposite_turn_or_turn_using_turn = 0x7f0802b5;

  /**
   * A one-word lane name sits directly before its _using_ twin, as mapbox_lane_sharp_turn at 0x2b6
   * and its _using_sharp_turn at 0x2b7.
   */
  public static int mapbox_lane_sharp_turn = 0x7f0802b6;

  public static int mapbox_lane_sharp_turn_using_sharp_turn = 0x7f0802b7;

  public static int mapbox_lane_slight_turn = 0x7f0802b8;

  public static int mapbox_lane_slight_turn_or_sharp_turn = 0x7f0802b9;

  public static int mapbox_lane_slight_turn_or_sharp_turn_using_sharp_turn = 0x7f0802ba;

  public static int mapbox_lane_slight_turn_or_sharp_turn_using_slight_turn = 0x7f0802bb;

  public static int mapbox_lane_slight_turn_or_turn = 0x7f0802bc;

  public static int mapbox_lane_slight_turn_or_turn_using_slight_turn = 0x7f0802bd;

  public static int mapbox_lane_slight_turn_or_turn_using_turn = 0x7f0802be;

  public static int mapbox_lane_slight_turn_or_uturn = 0x7f0802bf;

  public static int mapbox_lane_slight_turn_or_uturn_using_slight_turn = 0x7f0802c0;

  public static int mapbox_lane_slight_turn_or_uturn_using_uturn = 0x7f0802c1;

  public static int mapbox_lane_slight_turn_using_slight_turn = 0x7f0802c2;

  public static int mapbox_lane_straight = 0x7f0802c3;

  public static int mapbox_lane_straight_or_sharp_turn = 0x7f0802c4;

  public static int mapbox_lane_straight_or_sharp_turn_using_sharp_turn = 0x7f0802c5;

  public static int mapbox_lane_straight_or_sharp_turn_using_straight = 0x7f0802c6;

  public static int mapbox_lane_straight_or_slight_turn = 0x7f0802c7;

  public static int mapbox_lane_straight_or_slight_turn_or_turn = 0x7f0802c8;

  public static int mapbox_lane_straight_or_slight_turn_or_turn_using_slight_turn = 0x7f0802c9;

  public static int mapbox_lane_straight_or_slight_turn_or_turn_using_straight = 0x7f0802ca;

  public static int mapbox_lane_straight_or_slight_turn_or_turn_using_turn = 0x7f0802cb;

  public static int mapbox_lane_straight_or_slight_turn_using_slight_turn = 0x7f0802cc;

  public static int mapbox_lane_straight_or_slight_turn_using_straight = 0x7f0802cd;

  public static int mapbox_lane_straight_or_turn = 0x7f0802ce;

  public static int mapbox_lane_straight_or_turn_or_uturn = 0x7f0802cf;

  public static int mapbox_lane_straight_or_turn_or_uturn_using_straight = 0x7f0802d0;

  public static int mapbox_lane_straight_or_turn_or_uturn_using_turn = 0x7f0802d1;

  public static int mapbox_lane_straight_or_turn_or_uturn_using_uturn = 0x7f0802d2;

  public static int mapbox_lane_straight_or_turn_using_straight = 0x7f0802d3;

  public static int mapbox_lane_straight_or_turn_using_turn = 0x7f0802d4;

  public static int mapbox_lane_straight_or_uturn = 0x7f0802d5;

  public static int mapbox_lane_straight_or_uturn_using_straight = 0x7f0802d6;

  public static int mapbox_lane_straight_or_uturn_using_uturn = 0x7f0802d7;

  public static int mapbox_lane_straight_using_straight = 0x7f0802d8;

  public static int mapbox_lane_turn = 0x7f0802d9;

  public static int mapbox_lane_turn_or_sharp_turn = 0x7f0802da;

  public static int mapbox_lane_turn_or_sharp_turn_using_sharp_turn = 0x7f0802db;

  public static int mapbox_lane_turn_or_sharp_turn_using_turn = 0x7f0802dc;

  public static int mapbox_lane_turn_or_uturn = 0x7f0802dd;

  public static int mapbox_lane_turn_or_uturn_using_turn = 0x7f0802de;

  public static int mapbox_lane_turn_or_uturn_using_uturn = 0x7f0802df;

  public static int mapbox_lane_turn_using_turn = 0x7f0802e0;

  public static int mapbox_lane_uturn = 0x7f0802e1;

  public static int mapbox_lane_uturn_using_uturn = 0x7f0802e2;

  public static int mapbox_logo_helmet = 0x7f0802e3;

  public static int mapbox_logo_icon = 0x7f0802e4;

  public static int mapbox_mylocation_bg_shape = 0x7f0802e5;

  public static int mapbox_mylocation_icon_bearing = 0x7f0802e6;

  public static int mapbox_mylocation_icon_default = 0x7f0802e7;

  /**
   * A digit suffix sorts after the bare name as any longer name does: _icon is 0x2e8, _icon2 0x2e9
   * and _icon2_shadow 0x2ea.
   */
  public static int mapbox_navigation_puck_icon = 0x7f0802e8;

  public static int mapbox_navigation_puck_icon2 = 0x7f0802e9;

  public static int mapbox_navigation_puck_icon2_shadow = 0x7f0802ea;

  public static int mapbox_popup_window_transparent = 0x7f0802eb;

  public static int mapbox_road_name_view_background = 0x7f0802ec;

  /**
   * These two fields at 0x2ed and 0x2ee sort before mapbox_rounded_corner at 0x2ef because, after
   * the shared "round", 'a' precedes 'e'.
   */
  public static int mapbox_roundabout_generic_driving_side_left = 0x7f0802ed;

  public static int mapbox_roundabout_generic_driving_side_right = 0x7f0802ee;

  public static int mapbox_rounded_corner = 0x7f0802ef;

  /**
   * The six mapbox_user_ fields fill 0x2f0 through 0x2f5 and close the mapbox_ run.
   */
  public static int mapbox_user_bearing_icon = 0x7f0802f0;

  public static int mapbox_user_icon = 0x7f0802f1;

  public static int mapbox_user_icon_shadow = 0x7f0802f2;

  public static int mapbox_user_icon_stale = 0x7f0802f3;

  public static int mapbox_user_puck_icon = 0x7f0802f4;

  public static int mapbox_user_stroke_icon = 0x7f0802f5;

  /**
   * The eight mtrl_ fields start after 38 skipped values, 0x2f6 through 0x31b, and are not
   * consecutive: 0x321 to 0x323, 0x325 and 0x326, and 0x328 to 0x334 lie between them.
   */
  public static int mtrl_dialog_background = 0x7f08031c;

  public static int mtrl_dropdown_arrow = 0x7f08031d;

  public static int mtrl_ic_arrow_drop_down = 0x7f08031e;

  public static int mtrl_ic_arrow_drop_up = 0x7f08031f;

  public static int mtrl_ic_cancel = 0x7f080320;

  public static int mtrl_ic_error = 0x7f080324;

  public static int mtrl_popupmenu_background = 0x7f080327;

  public static int mtrl_tabs_default_indicator = 0x7f080335;

  /**
   * navigation_empty_icon at 0x336 directly follows mtrl_tabs_default_indicator at 0x335; the
   * values run on across the change of prefix.
   */
  public static int navigation_empty_icon = 0x7f080336;

  /**
   * notification_action_background at 0x337 and notification_bg at 0x339 skip 0x338; from
   * notification_bg through notify_panel_notification_icon_bg, 11 fields fill 0x339 through 0x343.
   */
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
   * The tooltip_ pair at 0x362 and 0x363 follows 30 skipped values, 0x344 through 0x361.
   */
  public static int tooltip_frame_dark = 0x7f080362;

  public static int tooltip_frame_light = 0x7f080363;

  /**
   * The viewport_debugger_ pair at 0x379 and 0x37a holds the highest values in the class, after 21
   * skipped values, 0x364 through 0x378.
   */
  public static int viewport_debugger_border_black = 0x7f080379;

  public static int viewport_debugger_border_green = 0x7f08037a;

  /**
   * Being private and the only constructor, it keeps any other class from creating an instance;
   * all access goes through the static fields.
   */
  private R$drawable() {
  }
}
