/*
 * Holds 903 named int identifiers for text entries, each in a public static field of a final
 * class. A private constructor stops anyone from creating an instance, so callers read the values
 * straight off the class, as R$string.name. The fields are sorted by name, and their hexadecimal
 * values rise in the same order, from 0x7f12000a to 0x7f1203a3, with no value used twice. That
 * span covers 922 numbers; the 19 that are skipped fall in short runs between name groups, so no
 * caller may work out one identifier by adding an offset to another. No field is final, so every
 * read happens at run time and none of the values is copied into a caller's compiled code.
 */
package com.pelmenix.ebike.libcore;

/**
 * The class has no methods and no instance state, so its only role is as a namespace. Every member
 * below is a static int that callers use as a key. Adding an entry means placing a field under its
 * sorted name with a value that no other field already uses.
 */
public final class R$string {
  /**
   * This is the lowest value in the class: 0x7f12000a is 2131886090 in decimal, well inside the
   * positive int range. The field is static but not final, so it is not a compile-time constant:
   * it cannot serve as a switch case label, and any code that assigns to it changes what every
   * later reader sees. The abc_ fields from here through abc_toolbar_collapse_description hold 27
   * values with no gaps, 0x7f12000a to 0x7f120024.
   */
  public static int abc_action_bar_home_description = 0x7f12000a;

  public static int abc_action_bar_up_description = 0x7f12000b;

  public static int abc_action_menu_overflow_description = 0x7f12000c;

  public static int abc_action_mode_done = 0x7f12000d;

  public static int abc_activity_chooser_view_see_all = 0x7f12000e;

  public static int abc_activitychooserview_choose_application = 0x7f12000f;

  public static int abc_capital_off = 0x7f120010;

  public static int abc_capital_on = 0x7f120011;

  public static int abc_menu_alt_shortcut_label = 0x7f120012;

  public static int abc_menu_ctrl_shortcut_label = 0x7f120013;

  public static int abc_menu_delete_shortcut_label = 0x7f120014;

  public static int abc_menu_enter_shortcut_label = 0x7f120015;

  public static int abc_menu_function_shortcut_label = 0x7f120016;

  public static int abc_menu_meta_shortcut_label = 0x7f120017;

  public static int abc_menu_shift_shortcut_label = 0x7f120018;

  public static int abc_menu_space_shortcut_label = 0x7f120019;

  public static int abc_menu_sym_shortcut_label = 0x7f12001a;

  public static int abc_prepend_shortcut_label = 0x7f12001b;

  public static int abc_search_hint = 0x7f12001c;

  public static int abc_searchview_description_clear = 0x7f12001d;

  public static int abc_searchview_description_query = 0x7f12001e;

  public static int abc_searchview_description_search = 0x7f12001f;

  public static int abc_searchview_description_submit = 0x7f120020;

  public static int abc_searchview_description_voice = 0x7f120021;

  public static int abc_shareactionprovider_share_with = 0x7f120022;

  public static int abc_shareactionprovider_share_with_application = 0x7f120023;

  public static int abc_toolbar_collapse_description = 0x7f120024;

  /**
   * The abc_ run ends at 0x7f120024 and this field takes the next number, 0x7f120025. No gap
   * separates the two name groups here, unlike several places further down.
   */
  public static int androidx_startup = 0x7f120025;

  /**
   * Its value is 0x7f120026. The similar name my_app_name further down holds 0x7f1201b5, so the
   * two are separate entries and code must pick the one it means by name. Swapping them would
   * fetch a different entry without any error.
   */
  public static int app_name = 0x7f120026;

  public static int app_name_letter = 0x7f120027;

  public static int appbar_scrolling_view_behavior = 0x7f120028;

  /**
   * The four autoloadding_ fields run without gaps from 0x7f120029 to 0x7f12002c. They are
   * followed straight away by the four base_dialog_ fields, 0x7f12002d to 0x7f120030.
   */
  public static int autoloadding_failure = 0x7f120029;

  public static int autoloadding_loadding = 0x7f12002a;

  public static int autoloadding_no_data = 0x7f12002b;

  public static int autoloadding_zhunbei = 0x7f12002c;

  public static int base_dialog_cancel = 0x7f12002d;

  public static int base_dialog_confirm = 0x7f12002e;

  public static int base_dialog_loadding = 0x7f12002f;

  public static int base_dialog_progress_title = 0x7f120030;

  /**
   * Its value is 0x7f120031. The similar name x_bottom_sheet_behavior near the end holds
   * 0x7f12038f, so each name resolves to its own value. The bottomsheet_ fields after it take
   * 0x7f120032 to 0x7f120036.
   */
  public static int bottom_sheet_behavior = 0x7f120031;

  public static int bottomsheet_action_collapse = 0x7f120032;

  public static int bottomsheet_action_expand = 0x7f120033;

  public static int bottomsheet_action_expand_halfway = 0x7f120034;

  public static int bottomsheet_drag_handle_clicked = 0x7f120035;

  public static int bottomsheet_drag_handle_content_description = 0x7f120036;

  /**
   * The number 0x7f120037 is skipped here: the previous field ends at 0x7f120036, and the
   * call_notification_ run starts at 0x7f120038. The seven fields in this run, 0x7f120038 to
   * 0x7f12003e, have no gaps. This is the first of the 19 unused numbers in the span.
   */
  public static int call_notification_answer_action = 0x7f120038;

  public static int call_notification_answer_video_action = 0x7f120039;

  public static int call_notification_decline_action = 0x7f12003a;

  public static int call_notification_hang_up_action = 0x7f12003b;

  public static int call_notification_incoming_text = 0x7f12003c;

  public static int call_notification_ongoing_text = 0x7f12003d;

  public static int call_notification_screening_text = 0x7f12003e;

  /**
   * The three character_counter_ fields take 0x7f12003f, 0x7f120040 and 0x7f120041 in turn. The
   * overflowed variant sits between the other two because the fields are sorted by name.
   */
  public static int character_counter_content_description = 0x7f12003f;

  public static int character_counter_overflowed_content_description = 0x7f120040;

  public static int character_counter_pattern = 0x7f120041;

  public static int clear_text_end_icon_content_description = 0x7f120042;

  /**
   * The com_facebook_ fields hold 23 values from 0x7f120043 to 0x7f120059 with no gaps. That
   * matches (0x59 - 0x43) + 1 = 23, so every number in the run is used once.
   */
  public static int com_facebook_device_auth_instructions = 0x7f120043;

  public static int com_facebook_image_download_unknown_error = 0x7f120044;

  public static int com_facebook_internet_permission_error_message = 0x7f120045;

  public static int com_facebook_internet_permission_error_title = 0x7f120046;

  public static int com_facebook_like_button_liked = 0x7f120047;

  public static int com_facebook_like_button_not_liked = 0x7f120048;

  public static int com_facebook_loading = 0x7f120049;

  public static int com_facebook_loginview_cancel_action = 0x7f12004a;

  public static int com_facebook_loginview_log_in_button = 0x7f12004b;

  public static int com_facebook_loginview_log_in_button_continue = 0x7f12004c;

  public static int com_facebook_loginview_log_in_button_long = 0x7f12004d;

  public static int com_facebook_loginview_log_out_action = 0x7f12004e;

  public static int com_facebook_loginview_log_out_button = 0x7f12004f;

  public static int com_facebook_loginview_logged_in_as = 0x7f120050;

  public static int com_facebook_loginview_logged_in_using_facebook = 0x7f120051;

  public static int com_facebook_send_button_text = 0x7f120052;

  public static int com_facebook_share_button_text = 0x7f120053;

  public static int com_facebook_smart_device_instructions = 0x7f120054;

  public static int com_facebook_smart_device_instructions_or = 0x7f120055;

  public static int com_facebook_smart_login_confirmation_cancel = 0x7f120056;

  public static int com_facebook_smart_login_confirmation_continue_as = 0x7f120057;

  public static int com_facebook_smart_login_confirmation_title = 0x7f120058;

  public static int com_facebook_tooltip_default = 0x7f120059;

  /**
   * The common_ fields, from here through common_signin_button_text_long, hold 18 values,
   * 0x7f12005a to 0x7f12006b, with none skipped.
   */
  public static int common_google_play_services_enable_button = 0x7f12005a;

  public static int common_google_play_services_enable_text = 0x7f12005b;

  public static int common_google_play_services_enable_title = 0x7f12005c;

  public static int common_google_play_services_install_button = 0x7f12005d;

  public static int common_google_play_services_install_text = 0x7f12005e;

  public static int common_google_play_services_install_title = 0x7f12005f;

  public static int common_google_play_services_notification_channel_name = 0x7f120060;

  public static int common_google_play_services_notification_ticker = 0x7f120061;

  public static int common_google_play_services_unknown_issue = 0x7f120062;

  public static int common_google_play_services_unsupported_text = 0x7f120063;

  public static int common_google_play_services_update_button = 0x7f120064;

  public static int common_google_play_services_update_text = 0x7f120065;

  public static int common_google_play_services_update_title = 0x7f120066;

  public static int common_google_play_services_updating_text = 0x7f120067;

  public static int common_google_play_services_wear_update_text = 0x7f120068;

  public static int common_open_on_phone = 0x7f120069;

  public static int common_signin_button_text = 0x7f12006a;

  public static int common_signin_button_text_long = 0x7f12006b;

  /**
   * One number, 0x7f12006c, is skipped before this run. The five customactivityoncrash_ fields
   * then take 0x7f12006d to 0x7f120071.
   */
  public static int customactivityoncrash_error_activity_close_app = 0x7f12006d;

  public static int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f12006e;

  public static int customactivityoncrash_error_activity_error_details_copy = 0x7f12006f;

  public static int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f120070;

  public static int customactivityoncrash_error_activity_restart_app = 0x7f120071;

  /**
   * Another single number, 0x7f120072, is skipped here, so this field holds 0x7f120073 rather than
   * the next number after 0x7f120071.
   */
  public static int define_roundedimageview = 0x7f120073;

  /**
   * The device_camera_ fields form the largest run in this part of the class: 48 values from
   * 0x7f120074 to 0x7f1200a3, since (0xa3 - 0x74) + 1 = 48, with no gaps.
   */
  public static int device_camera_1080p = 0x7f120074;

  public static int device_camera_480p = 0x7f120075;

  public static int device_camera_720p = 0x7f120076;

  public static int device_camera_add_aeye_camera = 0x7f120077;

  public static int device_camera_add_aeye_confirm_hotspot = 0x7f120078;

  public static int device_camera_aeye_camera = 0x7f120079;

  public static int device_camera_aeye_photos = 0x7f12007a;

  public static int device_camera_camera_sn = 0x7f12007b;

  public static int device_camera_connection_status = 0x7f12007c;

  public static int device_camera_dis = 0x7f12007d;

  public static int device_camera_dis_camera = 0x7f12007e;

  public static int device_camera_firmware_version = 0x7f12007f;

  public static int device_camera_forget = 0x7f120080;

  public static int device_camera_forget_camera = 0x7f120081;

  public static int device_camera_forget_camera_name = 0x7f120082;

  public static int device_camera_format_title = 0x7f120083;

  public static int device_camera_generate_qr = 0x7f120084;

  public static int device_camera_hardware_version = 0x7f120085;

  public static int device_camera_hidden = 0x7f120086;

  public static int device_camera_message_1 = 0x7f120087;

  public static int device_camera_message_2 = 0x7f120088;

  public static int device_camera_message_3 = 0x7f120089;

  public static int device_camera_my_hotspot = 0x7f12008a;

  public static int device_camera_name = 0x7f12008b;

  public static int device_camera_pairing = 0x7f12008c;

  public static int device_camera_password = 0x7f12008d;

  public static int device_camera_please_turn = 0x7f12008e;

  public static int device_camera_please_wait = 0x7f12008f;

  public static int device_camera_set_up_hotspot = 0x7f120090;

  public static int device_camera_ssid = 0x7f120091;

  public static int device_camera_start_pairing = 0x7f120092;

  public static int device_camera_state_connected = 0x7f120093;

  public static int device_camera_state_dis_connected = 0x7f120094;

  public static int device_camera_tips_dis_camera = 0x7f120095;

  public static int device_camera_tips_disconnect = 0x7f120096;

  public static int device_camera_tips_forget_camera = 0x7f120097;

  public static int device_camera_tips_scan_qr = 0x7f120098;

  public static int device_camera_tips_standby_mode = 0x7f120099;

  public static int device_camera_tips_step1 = 0x7f12009a;

  public static int device_camera_tips_step2 = 0x7f12009b;

  public static int device_camera_tips_video_format = 0x7f12009c;

  public static int device_camera_tips_wait_qr = 0x7f12009d;

  public static int device_camera_today = 0x7f12009e;

  public static int device_camera_video_direction = 0x7f12009f;

  public static int device_camera_video_direction_auto = 0x7f1200a0;

  public static int device_camera_video_direction_horizontal = 0x7f1200a1;

  public static int device_camera_video_direction_vertical = 0x7f1200a2;

  public static int device_camera_wifi_mac_address = 0x7f1200a3;

  /**
   * The twelve device_hrm_ fields take 0x7f1200a4 to 0x7f1200af. The single
   * device_tips_delete_device field that follows holds 0x7f1200b0.
   */
  public static int device_hrm_all_devices = 0x7f1200a4;

  public static int device_hrm_connect_available_sensorss = 0x7f1200a5;

  public static int device_hrm_connect_my_sensors = 0x7f1200a6;

  public static int device_hrm_connect_title = 0x7f1200a7;

  public static int device_hrm_easy_mode = 0x7f1200a8;

  public static int device_hrm_easy_mode_desc = 0x7f1200a9;

  public static int device_hrm_heart_rate = 0x7f1200aa;

  public static int device_hrm_select_heart_rate = 0x7f1200ab;

  public static int device_hrm_select_type_title = 0x7f1200ac;

  public static int device_hrm_title = 0x7f1200ad;

  public static int device_hrm_workout_mode = 0x7f1200ae;

  public static int device_hrm_workout_mode_desc = 0x7f1200af;

  public static int device_tips_delete_device = 0x7f1200b0;

  /**
   * The device_tpms_ fields hold 20 values from 0x7f1200b1 to 0x7f1200c4, because (0xc4 - 0xb1) +
   * 1 = 20. The _f and _r variants of one name are separate entries, each with its own number.
   */
  public static int device_tpms_front_tire = 0x7f1200b1;

  public static int device_tpms_max = 0x7f1200b2;

  public static int device_tpms_min = 0x7f1200b3;

  public static int device_tpms_move_the = 0x7f1200b4;

  public static int device_tpms_pressure_range = 0x7f1200b5;

  public static int device_tpms_pressure_range_tips = 0x7f1200b6;

  public static int device_tpms_prir_airmax = 0x7f1200b7;

  public static int device_tpms_rear_tire = 0x7f1200b8;

  public static int device_tpms_select_front_devices = 0x7f1200b9;

  public static int device_tpms_select_rear_devices = 0x7f1200ba;

  public static int device_tpms_start_pairing = 0x7f1200bb;

  public static int device_tpms_tips = 0x7f1200bc;

  public static int device_tpms_tire_pressure = 0x7f1200bd;

  public static int device_tpms_too_high_content_f = 0x7f1200be;

  public static int device_tpms_too_high_content_r = 0x7f1200bf;

  public static int device_tpms_too_high_title = 0x7f1200c0;

  public static int device_tpms_too_low_content_f = 0x7f1200c1;

  public static int device_tpms_too_low_content_r = 0x7f1200c2;

  public static int device_tpms_too_low_title = 0x7f1200c3;

  public static int device_tpms_unpair_tips = 0x7f1200c4;

  public static int dfu_channel_name = 0x7f1200c5;

  public static int dokit_log = 0x7f1200c6;

  /**
   * The number 0x7f1200c7 is skipped after dokit_log at 0x7f1200c6. The seven easy_video_ fields
   * take 0x7f1200c8 to 0x7f1200ce.
   */
  public static int easy_video_error = 0x7f1200c8;

  public static int easy_video_no_url = 0x7f1200c9;

  public static int easy_video_replay = 0x7f1200ca;

  public static int easy_video_retry = 0x7f1200cb;

  public static int easy_video_tips_not_wifi = 0x7f1200cc;

  public static int easy_video_tips_not_wifi_cancel = 0x7f1200cd;

  public static int easy_video_tips_not_wifi_confirm = 0x7f1200ce;

  public static int ebike_found_new_firmware = 0x7f1200cf;

  public static int ebike_found_new_firmware_no = 0x7f1200d0;

  public static int error_a11y_label = 0x7f1200d1;

  public static int error_icon_content_description = 0x7f1200d2;

  /**
   * One number, 0x7f1200d3, is skipped after error_icon_content_description at 0x7f1200d2, so this
   * field holds 0x7f1200d4.
   */
  public static int exposed_dropdown_menu_content_description = 0x7f1200d4;

  public static int fab_transformation_scrim_behavior = 0x7f1200d5;

  public static int fab_transformation_sheet_behavior = 0x7f1200d6;

  public static int fcm_fallback_notification_channel_label = 0x7f1200d7;

  /**
   * This is the widest gap in the class. After fcm_fallback_notification_channel_label at
   * 0x7f1200d7, the five numbers 0x7f1200d8 to 0x7f1200dc are left unused, and this field holds
   * 0x7f1200dd.
   */
  public static int hide_bottom_view_on_scroll_behavior = 0x7f1200dd;

  public static int icon_content_description = 0x7f1200de;

  public static int ijkplayer_dummy = 0x7f1200df;

  public static int item_view_role_description = 0x7f1200e0;

  /**
   * The four jg_channel_name_p_ fields take 0x7f1200e1 to 0x7f1200e4. They are sorted by suffix
   * (default, high, low, min), not by any ranking.
   */
  public static int jg_channel_name_p_default = 0x7f1200e1;

  public static int jg_channel_name_p_high = 0x7f1200e2;

  public static int jg_channel_name_p_low = 0x7f1200e3;

  public static int jg_channel_name_p_min = 0x7f1200e4;

  /**
   * The nine library_roundedimageview_ fields take 0x7f1200e5 to 0x7f1200ed. Their mixed-case
   * suffixes sort by character code, so authorWebsite comes right after author.
   */
  public static int library_roundedimageview_author = 0x7f1200e5;

  public static int library_roundedimageview_authorWebsite = 0x7f1200e6;

  public static int library_roundedimageview_isOpenSource = 0x7f1200e7;

  public static int library_roundedimageview_libraryDescription = 0x7f1200e8;

  public static int library_roundedimageview_libraryName = 0x7f1200e9;

  public static int library_roundedimageview_libraryVersion = 0x7f1200ea;

  public static int library_roundedimageview_libraryWebsite = 0x7f1200eb;

  public static int library_roundedimageview_licenseId = 0x7f1200ec;

  public static int library_roundedimageview_repositoryLink = 0x7f1200ed;

  public static int loadswitch_button = 0x7f1200ee;

  public static int loadswitch_empty_text = 0x7f1200ef;

  public static int loadswitch_error_code = 0x7f1200f0;

  public static int loadswitch_retry_text = 0x7f1200f1;

  /**
   * The number 0x7f1200f2 is skipped after the loadswitch_ run ends at 0x7f1200f1. The three
   * login_ fields here take 0x7f1200f3 to 0x7f1200f5.
   */
  public static int login_error = 0x7f1200f3;

  public static int login_old_password = 0x7f1200f4;

  /**
   * This field holds 0x7f1200f5. The similar name ui_page_login_password further down holds
   * 0x7f1202f3, so they are two distinct entries.
   */
  public static int login_password = 0x7f1200f5;

  /**
   * The m3_ fields hold 15 values from 0x7f1200f6 to 0x7f120104 with no gaps. This is where the
   * values first pass 0x100 in their low part.
   */
  public static int m3_ref_typeface_brand_medium = 0x7f1200f6;

  public static int m3_ref_typeface_brand_regular = 0x7f1200f7;

  public static int m3_ref_typeface_plain_medium = 0x7f1200f8;

  public static int m3_ref_typeface_plain_regular = 0x7f1200f9;

  public static int m3_sys_motion_easing_emphasized = 0x7f1200fa;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1200fb;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1200fc;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1200fd;

  public static int m3_sys_motion_easing_legacy = 0x7f1200fe;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1200ff;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120100;

  public static int m3_sys_motion_easing_linear = 0x7f120101;

  public static int m3_sys_motion_easing_standard = 0x7f120102;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f120103;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f120104;

  /**
   * The number 0x7f120105 is skipped before the main_ fields. Those fields run without gaps from
   * here to main_vbox_info_online_time, 55 values from 0x7f120106 to 0x7f12013c.
   */
  public static int main_bike_location_share_hour = 0x7f120106;

  public static int main_bike_location_share_title = 0x7f120107;

  public static int main_bike_setting_crm = 0x7f120108;

  public static int main_bike_setting_crm_assistance = 0x7f120109;

  public static int main_bike_setting_crm_chart_current = 0x7f12010a;

  public static int main_bike_setting_crm_chart_title = 0x7f12010b;

  public static int main_bike_setting_crm_chart_x_title = 0x7f12010c;

  public static int main_bike_setting_crm_chart_x_title2 = 0x7f12010d;

  public static int main_bike_setting_crm_chart_y_title = 0x7f12010e;

  public static int main_bike_setting_crm_chart_y_title2 = 0x7f12010f;

  /**
   * Within the main_bike_setting_crm_ group, the base names and their _plus or _boost variants
   * hold neighbouring but distinct numbers. For example, eco is 0x7f120110 and eco_plus is
   * 0x7f120111.
   */
  public static int main_bike_setting_crm_eco = 0x7f120110;

  public static int main_bike_setting_crm_eco_plus = 0x7f120111;

  public static int main_bike_setting_crm_failed = 0x7f120112;

  public static int main_bike_setting_crm_is_save = 0x7f120113;

  public static int main_bike_setting_crm_max_power = 0x7f120114;

  public static int main_bike_setting_crm_max_torque = 0x7f120115;

  public static int main_bike_setting_crm_no_support = 0x7f120116;

  public static int main_bike_setting_crm_no_use = 0x7f120117;

  public static int main_bike_setting_crm_riding_modes = 0x7f120118;

  public static int main_bike_setting_crm_tips = 0x7f120119;

  public static int main_bike_setting_crm_tour = 0x7f12011a;

  public static int main_bike_setting_crm_tour_boost = 0x7f12011b;

  public static int main_bike_setting_crm_tour_plus = 0x7f12011c;

  public static int main_bind_bike_tips3 = 0x7f12011d;

  public static int main_bind_bike_tips5 = 0x7f12011e;

  public static int main_geofence = 0x7f12011f;

  public static int main_geofence_add = 0x7f120120;

  public static int main_geofence_delete_tips = 0x7f120121;

  public static int main_geofence_edit = 0x7f120122;

  public static int main_geofence_latitude = 0x7f120123;

  public static int main_geofence_longitude = 0x7f120124;

  public static int main_geofence_name = 0x7f120125;

  public static int main_geofence_name_tips = 0x7f120126;

  public static int main_geofence_save = 0x7f120127;

  public static int main_nav_address_error = 0x7f120128;

  public static int main_nav_choose = 0x7f120129;

  public static int main_nav_choose2 = 0x7f12012a;

  public static int main_nav_directions = 0x7f12012b;

  public static int main_nav_fastest = 0x7f12012c;

  public static int main_nav_favor = 0x7f12012d;

  public static int main_nav_home = 0x7f12012e;

  public static int main_nav_recent = 0x7f12012f;

  public static int main_nav_remove_place = 0x7f120130;

  public static int main_nav_save = 0x7f120131;

  public static int main_nav_search_hint = 0x7f120132;

  public static int main_nav_tips_delete = 0x7f120133;

  public static int main_nav_work = 0x7f120134;

  public static int main_riding_unlock_tips = 0x7f120135;

  public static int main_router_avg_heart_rate = 0x7f120136;

  public static int main_router_max_heart_rate = 0x7f120137;

  public static int main_router_min = 0x7f120138;

  public static int main_router_time_in_heart_rate_zones = 0x7f120139;

  public static int main_router_zone = 0x7f12013a;

  public static int main_vbox_info_offline_time = 0x7f12013b;

  public static int main_vbox_info_online_time = 0x7f12013c;

  /**
   * The mapbox_ fields hold 33 values from 0x7f12013d to 0x7f12015d with no gaps. Mixed-case names
   * sort by character code, so attributionTelemetryTitle comes before attributionsDialogTitle.
   */
  public static int mapbox_attributionErrorNoBrowser = 0x7f12013d;

  public static int mapbox_attributionTelemetryMessage = 0x7f12013e;

  public static int mapbox_attributionTelemetryNegative = 0x7f12013f;

  public static int mapbox_attributionTelemetryNeutral = 0x7f120140;

  public static int mapbox_attributionTelemetryPositive = 0x7f120141;

  public static int mapbox_attributionTelemetryTitle = 0x7f120142;

  public static int mapbox_attributionsDialogTitle = 0x7f120143;

  public static int mapbox_compassContentDescription = 0x7f120144;

  public static int mapbox_drop_in_arrived = 0x7f120145;

  public static int mapbox_drop_in_dropped_pin = 0x7f120146;

  public static int mapbox_end_navigation = 0x7f120147;

  public static int mapbox_eta_format = 0x7f120148;

  public static int mapbox_free_drive_session = 0x7f120149;

  public static int mapbox_muted = 0x7f12014a;

  public static int mapbox_myLocationViewContentDescription = 0x7f12014b;

  public static int mapbox_navigation_is_starting = 0x7f12014c;

  public static int mapbox_recenter = 0x7f12014d;

  public static int mapbox_route_follow = 0x7f12014e;

  public static int mapbox_route_overview = 0x7f12014f;

  public static int mapbox_stop_session = 0x7f120150;

  public static int mapbox_telemetryImproveMap = 0x7f120151;

  public static int mapbox_telemetryLink = 0x7f120152;

  public static int mapbox_telemetrySettings = 0x7f120153;

  public static int mapbox_trip_progress_text_divider_landscape = 0x7f120154;

  public static int mapbox_unit_feet = 0x7f120155;

  public static int mapbox_unit_hr = 0x7f120156;

  public static int mapbox_unit_kilometers = 0x7f120157;

  public static int mapbox_unit_meters = 0x7f120158;

  public static int mapbox_unit_miles = 0x7f120159;

  public static int mapbox_unit_min = 0x7f12015a;

  public static int mapbox_unmuted = 0x7f12015b;

  public static int mapbox_warning_attribution_disabled = 0x7f12015c;

  public static int mapbox_warning_logo_disabled = 0x7f12015d;

  /**
   * The material_ fields hold 22 values, 0x7f12015e to 0x7f120173. They run straight on into
   * max_speed at 0x7f120174 with no gap.
   */
  public static int material_clock_display_divider = 0x7f12015e;

  public static int material_clock_toggle_content_description = 0x7f12015f;

  public static int material_hour_24h_suffix = 0x7f120160;

  public static int material_hour_selection = 0x7f120161;

  public static int material_hour_suffix = 0x7f120162;

  public static int material_minute_selection = 0x7f120163;

  public static int material_minute_suffix = 0x7f120164;

  public static int material_motion_easing_accelerated = 0x7f120165;

  public static int material_motion_easing_decelerated = 0x7f120166;

  public static int material_motion_easing_emphasized = 0x7f120167;

  public static int material_motion_easing_linear = 0x7f120168;

  public static int material_motion_easing_standard = 0x7f120169;

  public static int material_slider_range_end = 0x7f12016a;

  public static int material_slider_range_start = 0x7f12016b;

  public static int material_slider_value = 0x7f12016c;

  public static int material_timepicker_am = 0x7f12016d;

  public static int material_timepicker_clock_mode_description = 0x7f12016e;

  public static int material_timepicker_hour = 0x7f12016f;

  public static int material_timepicker_minute = 0x7f120170;

  public static int material_timepicker_pm = 0x7f120171;

  public static int material_timepicker_select_time = 0x7f120172;

  public static int material_timepicker_text_input_mode_description = 0x7f120173;

  /**
   * Its value is 0x7f120174. The similar names ui_page_ebike_details_max_speed (0x7f12027d) and
   * ui_page_ebike_settings_info_max_speed (0x7f1202b3) are separate entries, so each must be
   * referenced by its exact name.
   */
  public static int max_speed = 0x7f120174;

  public static int max_speed_no_value = 0x7f120175;

  public static int me_emergency_contacts = 0x7f120176;

  /**
   * The mtrl_ fields are the largest non-ui_ group: 62 values from 0x7f120177 to 0x7f1201b4, since
   * (0x1b4 - 0x177) + 1 = 62, with no gaps.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f120177;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f120178;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f120179;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12017a;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f12017b;

  public static int mtrl_checkbox_button_path_checked = 0x7f12017c;

  public static int mtrl_checkbox_button_path_group_name = 0x7f12017d;

  public static int mtrl_checkbox_button_path_name = 0x7f12017e;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f12017f;

  public static int mtrl_checkbox_state_description_checked = 0x7f120180;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f120181;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f120182;

  public static int mtrl_chip_close_icon_content_description = 0x7f120183;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f120184;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f120185;

  /**
   * The mtrl_picker_ subgroup takes 37 consecutive values, 0x7f120186 to 0x7f1201aa, before the
   * mtrl_switch_ entries begin at 0x7f1201ab.
   */
  public static int mtrl_picker_a11y_next_month = 0x7f120186;

  public static int mtrl_picker_a11y_prev_month = 0x7f120187;

  public static int mtrl_picker_announce_current_range_selection = 0x7f120188;

  public static int mtrl_picker_announce_current_selection = 0x7f120189;

  public static int mtrl_picker_announce_current_selection_none = 0x7f12018a;

  public static int mtrl_picker_cancel = 0x7f12018b;

  public static int mtrl_picker_confirm = 0x7f12018c;

  public static int mtrl_picker_date_header_selected = 0x7f12018d;

  public static int mtrl_picker_date_header_title = 0x7f12018e;

  public static int mtrl_picker_date_header_unselected = 0x7f12018f;

  public static int mtrl_picker_day_of_week_column_header = 0x7f120190;

  public static int mtrl_picker_end_date_description = 0x7f120191;

  public static int mtrl_picker_invalid_format = 0x7f120192;

  public static int mtrl_picker_invalid_format_example = 0x7f120193;

  public static int mtrl_picker_invalid_format_use = 0x7f120194;

  public static int mtrl_picker_invalid_range = 0x7f120195;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f120196;

  public static int mtrl_picker_navigate_to_year_description = 0x7f120197;

  public static int mtrl_picker_out_of_range = 0x7f120198;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f120199;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f12019a;

  public static int mtrl_picker_range_header_selected = 0x7f12019b;

  public static int mtrl_picker_range_header_title = 0x7f12019c;

  public static int mtrl_picker_range_header_unselected = 0x7f12019d;

  public static int mtrl_picker_save = 0x7f12019e;

  public static int mtrl_picker_start_date_description = 0x7f12019f;

  public static int mtrl_picker_text_input_date_hint = 0x7f1201a0;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1201a1;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1201a2;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1201a3;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1201a4;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1201a5;

  public static int mtrl_picker_today_description = 0x7f1201a6;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1201a7;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1201a8;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1201a9;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1201aa;

  public static int mtrl_switch_thumb_group_name = 0x7f1201ab;

  public static int mtrl_switch_thumb_path_checked = 0x7f1201ac;

  public static int mtrl_switch_thumb_path_morphing = 0x7f1201ad;

  public static int mtrl_switch_thumb_path_name = 0x7f1201ae;

  public static int mtrl_switch_thumb_path_pressed = 0x7f1201af;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f1201b0;

  public static int mtrl_switch_track_decoration_path = 0x7f1201b1;

  public static int mtrl_switch_track_path = 0x7f1201b2;

  public static int mtrl_timepicker_cancel = 0x7f1201b3;

  public static int mtrl_timepicker_confirm = 0x7f1201b4;

  public static int my_app_name = 0x7f1201b5;

  /**
   * The number 0x7f1201b6 is skipped after my_app_name at 0x7f1201b5. The okhttp_message_ fields
   * then hold 15 values, 0x7f1201b7 to 0x7f1201c5.
   */
  public static int okhttp_message_bad_method = 0x7f1201b7;

  public static int okhttp_message_call_error = 0x7f1201b8;

  public static int okhttp_message_canceled = 0x7f1201b9;

  public static int okhttp_message_common = 0x7f1201ba;

  public static int okhttp_message_data_error = 0x7f1201bb;

  public static int okhttp_message_data_error2 = 0x7f1201bc;

  public static int okhttp_message_forbidden = 0x7f1201bd;

  public static int okhttp_message_internal_error = 0x7f1201be;

  public static int okhttp_message_no_conect = 0x7f1201bf;

  public static int okhttp_message_no_find = 0x7f1201c0;

  public static int okhttp_message_redirrect = 0x7f1201c1;

  public static int okhttp_message_socket_error = 0x7f1201c2;

  public static int okhttp_message_time_out = 0x7f1201c3;

  public static int okhttp_message_unknown = 0x7f1201c4;

  public static int okhttp_message_unknown_network = 0x7f1201c5;

  /**
   * The ota_ fields hold 18 values from 0x7f1201c6 to 0x7f1201d7 with no gaps. They follow
   * straight on from the last okhttp_message_ entry.
   */
  public static int ota_4g_exit = 0x7f1201c6;

  public static int ota_4g_tips_no_support = 0x7f1201c7;

  public static int ota_ble_display_title = 0x7f1201c8;

  public static int ota_ble_motor_title = 0x7f1201c9;

  public static int ota_ble_next_step = 0x7f1201ca;

  public static int ota_ble_tips_connect_ble = 0x7f1201cb;

  public static int ota_ble_tips_no_new = 0x7f1201cc;

  public static int ota_ble_tips_no_support = 0x7f1201cd;

  public static int ota_ble_type_4g = 0x7f1201ce;

  public static int ota_ble_type_ble = 0x7f1201cf;

  public static int ota_ble_type_tips = 0x7f1201d0;

  public static int ota_ble_updata_failed = 0x7f1201d1;

  public static int ota_ble_updata_success = 0x7f1201d2;

  public static int ota_ble_updata_success_motor = 0x7f1201d3;

  public static int ota_ble_updata_tips = 0x7f1201d4;

  public static int ota_ble_update = 0x7f1201d5;

  public static int ota_ble_version_desc = 0x7f1201d6;

  public static int ota_ble_warning = 0x7f1201d7;

  /**
   * The number 0x7f1201d8 is skipped after ota_ble_warning at 0x7f1201d7, so this field holds
   * 0x7f1201d9.
   */
  public static int other_splash_skip = 0x7f1201d9;

  public static int password_toggle_content_description = 0x7f1201da;

  public static int path_password_eye = 0x7f1201db;

  public static int path_password_eye_mask_strike_through = 0x7f1201dc;

  public static int path_password_eye_mask_visible = 0x7f1201dd;

  public static int path_password_strike_through = 0x7f1201de;

  /**
   * The twelve permission_ fields take 0x7f1201df to 0x7f1201ea. The photo_ run that follows
   * continues without a break.
   */
  public static int permission_all_file = 0x7f1201df;

  public static int permission_ble = 0x7f1201e0;

  public static int permission_ble_content = 0x7f1201e1;

  public static int permission_denied = 0x7f1201e2;

  public static int permission_location = 0x7f1201e3;

  public static int permission_location_back = 0x7f1201e4;

  public static int permission_location_title = 0x7f1201e5;

  public static int permission_post_notifications = 0x7f1201e6;

  public static int permission_rationale = 0x7f1201e7;

  public static int permission_rationale_allow_all = 0x7f1201e8;

  public static int permission_rationale_title = 0x7f1201e9;

  public static int permission_share_file = 0x7f1201ea;

  /**
   * The photo_ fields hold 38 values from 0x7f1201eb to 0x7f120210, because (0x210 - 0x1eb) + 1 =
   * 38.
   */
  public static int photo_action_button_string = 0x7f1201eb;

  public static int photo_action_done = 0x7f1201ec;

  public static int photo_action_select = 0x7f1201ed;

  public static int photo_action_yulan = 0x7f1201ee;

  public static int photo_action_yulan_button_string = 0x7f1201ef;

  public static int photo_crop_cancel = 0x7f1201f0;

  public static int photo_crop_done = 0x7f1201f1;

  public static int photo_crop_pick_error = 0x7f1201f2;

  public static int photo_crop_saving = 0x7f1201f3;

  public static int photo_crop_title = 0x7f1201f4;

  public static int photo_crop_wait = 0x7f1201f5;

  public static int photo_dialog_title = 0x7f1201f6;

  public static int photo_dialog_video_title = 0x7f1201f7;

  public static int photo_error = 0x7f1201f8;

  public static int photo_error_image_not_exist = 0x7f1201f9;

  public static int photo_error_no_permission = 0x7f1201fa;

  public static int photo_error_video_not_exist = 0x7f1201fb;

  public static int photo_folder_all = 0x7f1201fc;

  public static int photo_folder_all_image_and_video = 0x7f1201fd;

  public static int photo_folder_all_video = 0x7f1201fe;

  public static int photo_folder_camera = 0x7f1201ff;

  public static int photo_folder_screenshots = 0x7f120200;

  public static int photo_folder_weixin = 0x7f120201;

  public static int photo_msg_amount_limit = 0x7f120202;

  public static int photo_msg_no_camera = 0x7f120203;

  public static int photo_msg_video_duration_limit = 0x7f120204;

  public static int photo_permission_dialog_cancel = 0x7f120205;

  public static int photo_permission_dialog_ok = 0x7f120206;

  public static int photo_permission_dialog_title = 0x7f120207;

  public static int photo_permission_rationale = 0x7f120208;

  public static int photo_permission_rationale_camera = 0x7f120209;

  public static int photo_permission_rationale_write_storage = 0x7f12020a;

  public static int photo_tip_take_photo = 0x7f12020b;

  public static int photo_tip_take_video = 0x7f12020c;

  public static int photo_title = 0x7f12020d;

  public static int photo_title_all_image_and_video = 0x7f12020e;

  public static int photo_title_all_video = 0x7f12020f;

  public static int photo_title_image = 0x7f120210;

  public static int pickerview_negative = 0x7f120211;

  public static int pickerview_positive = 0x7f120212;

  /**
   * The eight places_ fields take 0x7f120213 to 0x7f12021a. The next run does not begin right
   * after them.
   */
  public static int places_autocomplete_clear_button = 0x7f120213;

  public static int places_autocomplete_label = 0x7f120214;

  public static int places_autocomplete_no_results_for_query = 0x7f120215;

  public static int places_autocomplete_search_hint = 0x7f120216;

  public static int places_cancel = 0x7f120217;

  public static int places_powered_by_google = 0x7f120218;

  public static int places_search_error = 0x7f120219;

  public static int places_try_again = 0x7f12021a;

  /**
   * Two numbers, 0x7f12021b and 0x7f12021c, are skipped between places_try_again and this field.
   * The five scan_ fields then take 0x7f12021d to 0x7f120221.
   */
  public static int scan_add_manually = 0x7f12021d;

  public static int scan_bind_tips = 0x7f12021e;

  public static int scan_connect_ebike = 0x7f12021f;

  public static int scan_failed = 0x7f120220;

  public static int scan_firmware_update = 0x7f120221;

  public static int search_menu_title = 0x7f120222;

  public static int searchbar_scrolling_view_behavior = 0x7f120223;

  public static int searchview_clear_text_content_description = 0x7f120224;

  public static int searchview_navigation_content_description = 0x7f120225;

  public static int side_sheet_accessibility_pane_title = 0x7f120226;

  public static int side_sheet_behavior = 0x7f120227;

  public static int snackbar_action = 0x7f120228;

  public static int status_bar_notification_info_overflow = 0x7f120229;

  /**
   * The number 0x7f12022a is skipped after status_bar_notification_info_overflow at 0x7f120229.
   * The ui_ fields from here to ui_showmessage_vbox_offline then form one unbroken run of 353
   * values, 0x7f12022b to 0x7f12038b.
   */
  public static int ui_function_discovery = 0x7f12022b;

  public static int ui_function_ebike = 0x7f12022c;

  public static int ui_function_me = 0x7f12022d;

  public static int ui_function_riding = 0x7f12022e;

  public static int ui_page_about_official_website = 0x7f12022f;

  public static int ui_page_app_update_check = 0x7f120230;

  /**
   * The ui_page_ble_ebike_code_ fields hold 24 values, 0x7f120231 to 0x7f120248. Their suffixes
   * sort by character code, so the digit-led codes up to 92 come before A1 through E5. The suffix
   * is part of a name, not a number to compute with.
   */
  public static int ui_page_ble_ebike_code_01 = 0x7f120231;

  public static int ui_page_ble_ebike_code_11 = 0x7f120232;

  public static int ui_page_ble_ebike_code_13 = 0x7f120233;

  public static int ui_page_ble_ebike_code_15 = 0x7f120234;

  public static int ui_page_ble_ebike_code_18 = 0x7f120235;

  public static int ui_page_ble_ebike_code_20 = 0x7f120236;

  public static int ui_page_ble_ebike_code_22 = 0x7f120237;

  public static int ui_page_ble_ebike_code_25 = 0x7f120238;

  public static int ui_page_ble_ebike_code_32 = 0x7f120239;

  public static int ui_page_ble_ebike_code_40 = 0x7f12023a;

  public static int ui_page_ble_ebike_code_41 = 0x7f12023b;

  public static int ui_page_ble_ebike_code_43 = 0x7f12023c;

  public static int ui_page_ble_ebike_code_51 = 0x7f12023d;

  public static int ui_page_ble_ebike_code_52 = 0x7f12023e;

  public static int ui_page_ble_ebike_code_80 = 0x7f12023f;

  public static int ui_page_ble_ebike_code_90 = 0x7f120240;

  public static int ui_page_ble_ebike_code_92 = 0x7f120241;

  public static int ui_page_ble_ebike_code_A1 = 0x7f120242;

  public static int ui_page_ble_ebike_code_A6 = 0x7f120243;

  public static int ui_page_ble_ebike_code_A7 = 0x7f120244;

  public static int ui_page_ble_ebike_code_C2 = 0x7f120245;

  public static int ui_page_ble_ebike_code_D0 = 0x7f120246;

  public static int ui_page_ble_ebike_code_E0 = 0x7f120247;

  public static int ui_page_ble_ebike_code_E5 = 0x7f120248;

  /**
   * The eight ui_page_bluetooth_ fields take 0x7f120249 to 0x7f120250. The eight
   * ui_page_diagnosis_report_ fields follow at 0x7f120251 to 0x7f120258.
   */
  public static int ui_page_bluetooth_authorization_bluetooth = 0x7f120249;

  public static int ui_page_bluetooth_change_bluetooth = 0x7f12024a;

  public static int ui_page_bluetooth_connect_bluetooth = 0x7f12024b;

  public static int ui_page_bluetooth_disconnect_bluetooth = 0x7f12024c;

  public static int ui_page_bluetooth_please_connect_bluetooth = 0x7f12024d;

  public static int ui_page_bluetooth_status_connected = 0x7f12024e;

  public static int ui_page_bluetooth_status_scanning = 0x7f12024f;

  public static int ui_page_bluetooth_turnon_bluetooth = 0x7f120250;

  public static int ui_page_diagnosis_report_error_code = 0x7f120251;

  public static int ui_page_diagnosis_report_error_information = 0x7f120252;

  public static int ui_page_diagnosis_report_error_name = 0x7f120253;

  public static int ui_page_diagnosis_report_find_my_dealers = 0x7f120254;

  public static int ui_page_diagnosis_report_level = 0x7f120255;

  public static int ui_page_diagnosis_report_report_issue = 0x7f120256;

  public static int ui_page_diagnosis_report_title = 0x7f120257;

  public static int ui_page_diagnosis_report_you_can_try = 0x7f120258;

  public static int ui_page_discover_twiter = 0x7f120259;

  public static int ui_page_discovery_tab_more = 0x7f12025a;

  public static int ui_page_discovery_tab_news = 0x7f12025b;

  /**
   * The ui_page_ebike_ fields hold 127 values from 0x7f12025c to 0x7f1202da. That matches (0x2da -
   * 0x25c) + 1 = 127, so the group has no gaps.
   */
  public static int ui_page_ebike_addebike = 0x7f12025c;

  public static int ui_page_ebike_addebike_tips = 0x7f12025d;

  public static int ui_page_ebike_back_light_setting = 0x7f12025e;

  /**
   * The battery entries from here through ui_page_ebike_battery_voltage take 13 values, 0x7f12025f
   * to 0x7f12026b.
   */
  public static int ui_page_ebike_battery = 0x7f12025f;

  public static int ui_page_ebike_battery_1 = 0x7f120260;

  public static int ui_page_ebike_battery_2 = 0x7f120261;

  public static int ui_page_ebike_battery_3 = 0x7f120262;

  public static int ui_page_ebike_battery_current = 0x7f120263;

  public static int ui_page_ebike_battery_health_degree = 0x7f120264;

  public static int ui_page_ebike_battery_last_charge = 0x7f120265;

  public static int ui_page_ebike_battery_manufacturer = 0x7f120266;

  public static int ui_page_ebike_battery_model = 0x7f120267;

  public static int ui_page_ebike_battery_sn = 0x7f120268;

  public static int ui_page_ebike_battery_soc = 0x7f120269;

  public static int ui_page_ebike_battery_status = 0x7f12026a;

  public static int ui_page_ebike_battery_voltage = 0x7f12026b;

  public static int ui_page_ebike_bind_connect_fail = 0x7f12026c;

  public static int ui_page_ebike_bind_connect_timeout = 0x7f12026d;

  public static int ui_page_ebike_bind_error = 0x7f12026e;

  public static int ui_page_ebike_boot_version = 0x7f12026f;

  public static int ui_page_ebike_capacity_left = 0x7f120270;

  public static int ui_page_ebike_charging = 0x7f120271;

  public static int ui_page_ebike_connect = 0x7f120272;

  public static int ui_page_ebike_cycle_count = 0x7f120273;

  public static int ui_page_ebike_day_with = 0x7f120274;

  /**
   * The ui_page_ebike_details_ subgroup holds 16 values, 0x7f120275 to 0x7f120284, in name order
   * rather than in any order used on screen.
   */
  public static int ui_page_ebike_details_acceleration = 0x7f120275;

  public static int ui_page_ebike_details_avg_cadence = 0x7f120276;

  public static int ui_page_ebike_details_avg_speed = 0x7f120277;

  public static int ui_page_ebike_details_calorie = 0x7f120278;

  public static int ui_page_ebike_details_deceleration = 0x7f120279;

  public static int ui_page_ebike_details_foot_haibao_qr = 0x7f12027a;

  public static int ui_page_ebike_details_foot_tip = 0x7f12027b;

  public static int ui_page_ebike_details_max_cadence = 0x7f12027c;

  public static int ui_page_ebike_details_max_speed = 0x7f12027d;

  public static int ui_page_ebike_details_performance = 0x7f12027e;

  public static int ui_page_ebike_details_power_output = 0x7f12027f;

  public static int ui_page_ebike_details_riding_modes = 0x7f120280;

  public static int ui_page_ebike_details_share_next = 0x7f120281;

  public static int ui_page_ebike_details_share_preview = 0x7f120282;

  public static int ui_page_ebike_details_sharp_turn = 0x7f120283;

  public static int ui_page_ebike_details_trip_time = 0x7f120284;

  public static int ui_page_ebike_display = 0x7f120285;

  public static int ui_page_ebike_display_sn = 0x7f120286;

  public static int ui_page_ebike_display_status = 0x7f120287;

  public static int ui_page_ebike_error = 0x7f120288;

  public static int ui_page_ebike_error_code = 0x7f120289;

  public static int ui_page_ebike_error_code_no = 0x7f12028a;

  public static int ui_page_ebike_full_capacity = 0x7f12028b;

  public static int ui_page_ebike_hardware_version = 0x7f12028c;

  public static int ui_page_ebike_healthy = 0x7f12028d;

  public static int ui_page_ebike_location_address = 0x7f12028e;

  public static int ui_page_ebike_location_title = 0x7f12028f;

  public static int ui_page_ebike_maintenance = 0x7f120290;

  public static int ui_page_ebike_maintenance_sub = 0x7f120291;

  public static int ui_page_ebike_manufacutre_date = 0x7f120292;

  public static int ui_page_ebike_message_notifications = 0x7f120293;

  public static int ui_page_ebike_motor = 0x7f120294;

  public static int ui_page_ebike_motor_sn = 0x7f120295;

  public static int ui_page_ebike_motor_status = 0x7f120296;

  public static int ui_page_ebike_my_device = 0x7f120297;

  public static int ui_page_ebike_myroutes = 0x7f120298;

  public static int ui_page_ebike_not_connected = 0x7f120299;

  public static int ui_page_ebike_offline = 0x7f12029a;

  /**
   * The eight ui_page_ebike_ota_ entries take 0x7f12029b to 0x7f1202a2. They are distinct from the
   * top-level ota_ entries at 0x7f1201c6 to 0x7f1201d7.
   */
  public static int ui_page_ebike_ota_failed1 = 0x7f12029b;

  public static int ui_page_ebike_ota_failed2 = 0x7f12029c;

  public static int ui_page_ebike_ota_firmware_update = 0x7f12029d;

  public static int ui_page_ebike_ota_latest_version = 0x7f12029e;

  public static int ui_page_ebike_ota_retry = 0x7f12029f;

  public static int ui_page_ebike_ota_success = 0x7f1202a0;

  public static int ui_page_ebike_ota_update_all = 0x7f1202a1;

  public static int ui_page_ebike_ota_updating = 0x7f1202a2;

  public static int ui_page_ebike_other_devices = 0x7f1202a3;

  public static int ui_page_ebike_parking = 0x7f1202a4;

  public static int ui_page_ebike_please_select = 0x7f1202a5;

  public static int ui_page_ebike_protocal = 0x7f1202a6;

  public static int ui_page_ebike_riding = 0x7f1202a7;

  /**
   * The settings entries, from here through ui_page_ebike_settings_unit_type_metric, hold 19
   * values, 0x7f1202a8 to 0x7f1202ba.
   */
  public static int ui_page_ebike_settings = 0x7f1202a8;

  public static int ui_page_ebike_settings_alarm_info = 0x7f1202a9;

  public static int ui_page_ebike_settings_bike_info = 0x7f1202aa;

  public static int ui_page_ebike_settings_dialog_model = 0x7f1202ab;

  public static int ui_page_ebike_settings_dialog_name = 0x7f1202ac;

  public static int ui_page_ebike_settings_dialog_select_model = 0x7f1202ad;

  public static int ui_page_ebike_settings_dialog_title = 0x7f1202ae;

  public static int ui_page_ebike_settings_ebike_name = 0x7f1202af;

  public static int ui_page_ebike_settings_firmware_update = 0x7f1202b0;

  public static int ui_page_ebike_settings_gsgi = 0x7f1202b1;

  public static int ui_page_ebike_settings_info_frame_number = 0x7f1202b2;

  public static int ui_page_ebike_settings_info_max_speed = 0x7f1202b3;

  public static int ui_page_ebike_settings_info_walk_speed = 0x7f1202b4;

  public static int ui_page_ebike_settings_info_wheel_diameter = 0x7f1202b5;

  public static int ui_page_ebike_settings_next_service_turn = 0x7f1202b6;

  public static int ui_page_ebike_settings_speed_limit = 0x7f1202b7;

  public static int ui_page_ebike_settings_unit_type = 0x7f1202b8;

  public static int ui_page_ebike_settings_unit_type_imperial = 0x7f1202b9;

  public static int ui_page_ebike_settings_unit_type_metric = 0x7f1202ba;

  public static int ui_page_ebike_software_version = 0x7f1202bb;

  public static int ui_page_ebike_temperature = 0x7f1202bc;

  public static int ui_page_ebike_title = 0x7f1202bd;

  public static int ui_page_ebike_total_routes = 0x7f1202be;

  public static int ui_page_ebike_unknownlocation = 0x7f1202bf;

  /**
   * The vbox entries, from here through ui_page_ebike_vbox_versions, hold 26 values, 0x7f1202c0 to
   * 0x7f1202d9.
   */
  public static int ui_page_ebike_vbox = 0x7f1202c0;

  public static int ui_page_ebike_vbox_active_date = 0x7f1202c1;

  public static int ui_page_ebike_vbox_battery_cycle_life = 0x7f1202c2;

  public static int ui_page_ebike_vbox_battery_full_capacity = 0x7f1202c3;

  public static int ui_page_ebike_vbox_battery_last_charge = 0x7f1202c4;

  public static int ui_page_ebike_vbox_battery_model = 0x7f1202c5;

  public static int ui_page_ebike_vbox_battery_voltage = 0x7f1202c6;

  public static int ui_page_ebike_vbox_data_package = 0x7f1202c7;

  public static int ui_page_ebike_vbox_expired_date = 0x7f1202c8;

  public static int ui_page_ebike_vbox_iccid = 0x7f1202c9;

  public static int ui_page_ebike_vbox_imei = 0x7f1202ca;

  public static int ui_page_ebike_vbox_meid = 0x7f1202cb;

  public static int ui_page_ebike_vbox_model = 0x7f1202cc;

  public static int ui_page_ebike_vbox_network = 0x7f1202cd;

  public static int ui_page_ebike_vbox_protocol = 0x7f1202ce;

  public static int ui_page_ebike_vbox_rat = 0x7f1202cf;

  public static int ui_page_ebike_vbox_status = 0x7f1202d0;

  public static int ui_page_ebike_vbox_status_sleep = 0x7f1202d1;

  public static int ui_page_ebike_vbox_vbox_sn = 0x7f1202d2;

  public static int ui_page_ebike_vbox_version_ble = 0x7f1202d3;

  public static int ui_page_ebike_vbox_version_boot = 0x7f1202d4;

  public static int ui_page_ebike_vbox_version_gd = 0x7f1202d5;

  public static int ui_page_ebike_vbox_version_hardware = 0x7f1202d6;

  public static int ui_page_ebike_vbox_version_opencpu = 0x7f1202d7;

  public static int ui_page_ebike_vbox_version_title = 0x7f1202d8;

  public static int ui_page_ebike_vbox_versions = 0x7f1202d9;

  public static int ui_page_ebike_warning = 0x7f1202da;

  /**
   * The twelve ui_page_feedback_ fields take 0x7f1202db to 0x7f1202e6. The two
   * ui_page_find_dealers_ fields follow at 0x7f1202e7 and 0x7f1202e8.
   */
  public static int ui_page_feedback = 0x7f1202db;

  public static int ui_page_feedback_content_hint = 0x7f1202dc;

  public static int ui_page_feedback_details_hint = 0x7f1202dd;

  public static int ui_page_feedback_details_send = 0x7f1202de;

  public static int ui_page_feedback_details_title = 0x7f1202df;

  public static int ui_page_feedback_exit_tips_content = 0x7f1202e0;

  public static int ui_page_feedback_exit_tips_title = 0x7f1202e1;

  public static int ui_page_feedback_hint = 0x7f1202e2;

  public static int ui_page_feedback_history = 0x7f1202e3;

  public static int ui_page_feedback_select_items = 0x7f1202e4;

  public static int ui_page_feedback_select_items_hint = 0x7f1202e5;

  public static int ui_page_feedback_submit = 0x7f1202e6;

  public static int ui_page_find_dealers = 0x7f1202e7;

  public static int ui_page_find_dealers_empty = 0x7f1202e8;

  /**
   * The ui_page_login_ fields hold 19 values, 0x7f1202e9 to 0x7f1202fb. The numbered acknowledge_
   * entries here sit three apart from one another only in name, since their values are simply
   * consecutive.
   */
  public static int ui_page_login_acknowledge_1 = 0x7f1202e9;

  public static int ui_page_login_acknowledge_2 = 0x7f1202ea;

  public static int ui_page_login_acknowledge_3 = 0x7f1202eb;

  public static int ui_page_login_bind_email = 0x7f1202ec;

  public static int ui_page_login_create_account = 0x7f1202ed;

  public static int ui_page_login_email = 0x7f1202ee;

  public static int ui_page_login_forgot_password = 0x7f1202ef;

  public static int ui_page_login_forgot_password2 = 0x7f1202f0;

  public static int ui_page_login_get_code = 0x7f1202f1;

  public static int ui_page_login_or_sign_up_with = 0x7f1202f2;

  public static int ui_page_login_password = 0x7f1202f3;

  public static int ui_page_login_reenter_password = 0x7f1202f4;

  public static int ui_page_login_reset_code = 0x7f1202f5;

  public static int ui_page_login_reset_password = 0x7f1202f6;

  public static int ui_page_login_signin = 0x7f1202f7;

  public static int ui_page_login_signup = 0x7f1202f8;

  public static int ui_page_login_username = 0x7f1202f9;

  public static int ui_page_login_vertified_code = 0x7f1202fa;

  public static int ui_page_login_visitor = 0x7f1202fb;

  /**
   * The ui_page_me_ fields hold 34 values from 0x7f1202fc to 0x7f12031d, because (0x31d - 0x2fc) +
   * 1 = 34.
   */
  public static int ui_page_me_about = 0x7f1202fc;

  public static int ui_page_me_about_version = 0x7f1202fd;

  public static int ui_page_me_clear_cache = 0x7f1202fe;

  public static int ui_page_me_help_guide = 0x7f1202ff;

  public static int ui_page_me_language = 0x7f120300;

  public static int ui_page_me_logout = 0x7f120301;

  public static int ui_page_me_my_profile = 0x7f120302;

  public static int ui_page_me_my_profile_age = 0x7f120303;

  public static int ui_page_me_my_profile_email = 0x7f120304;

  public static int ui_page_me_my_profile_female = 0x7f120305;

  public static int ui_page_me_my_profile_gender = 0x7f120306;

  public static int ui_page_me_my_profile_male = 0x7f120307;

  public static int ui_page_me_my_profile_name = 0x7f120308;

  public static int ui_page_me_my_profile_nick_name = 0x7f120309;

  public static int ui_page_me_my_profile_weight = 0x7f12030a;

  public static int ui_page_me_my_qr = 0x7f12030b;

  public static int ui_page_me_online_support = 0x7f12030c;

  public static int ui_page_me_qr = 0x7f12030d;

  public static int ui_page_me_save = 0x7f12030e;

  public static int ui_page_me_settings = 0x7f12030f;

  public static int ui_page_me_settings_easy_mode = 0x7f120310;

  public static int ui_page_me_settings_easy_mode_tips = 0x7f120311;

  public static int ui_page_me_settings_heart_rate_training = 0x7f120312;

  public static int ui_page_me_settings_lower_heart_rate = 0x7f120313;

  public static int ui_page_me_settings_select_heart_rate = 0x7f120314;

  public static int ui_page_me_settings_upper_heart_rate = 0x7f120315;

  public static int ui_page_me_settings_workout_mode = 0x7f120316;

  public static int ui_page_me_settings_workout_mode_tips = 0x7f120317;

  public static int ui_page_me_sos_country_code = 0x7f120318;

  public static int ui_page_me_sos_name = 0x7f120319;

  public static int ui_page_me_sos_new_contact = 0x7f12031a;

  public static int ui_page_me_sos_no_contacts = 0x7f12031b;

  public static int ui_page_me_sos_phone_number = 0x7f12031c;

  public static int ui_page_me_username_hint = 0x7f12031d;

  /**
   * The eight ui_page_privacy_ fields take 0x7f12031e to 0x7f120325. The ui_page_riding_ fields
   * start at the next number.
   */
  public static int ui_page_privacy = 0x7f12031e;

  public static int ui_page_privacy_activity_tracking = 0x7f12031f;

  public static int ui_page_privacy_activity_tracking_tips = 0x7f120320;

  public static int ui_page_privacy_delete_accout = 0x7f120321;

  public static int ui_page_privacy_delete_activties = 0x7f120322;

  public static int ui_page_privacy_dialog_delet_permanently = 0x7f120323;

  public static int ui_page_privacy_dialog_tips = 0x7f120324;

  public static int ui_page_privacy_dialog_tips2 = 0x7f120325;

  /**
   * The ui_page_riding_ fields hold 28 values, 0x7f120326 to 0x7f120341. Because of sorting,
   * statistics comes before stats_ and stats_ comes before status.
   */
  public static int ui_page_riding_activity_tracking = 0x7f120326;

  public static int ui_page_riding_camera = 0x7f120327;

  public static int ui_page_riding_edit = 0x7f120328;

  public static int ui_page_riding_navigation = 0x7f120329;

  public static int ui_page_riding_pause = 0x7f12032a;

  public static int ui_page_riding_resume = 0x7f12032b;

  public static int ui_page_riding_select_bluetooth = 0x7f12032c;

  public static int ui_page_riding_start = 0x7f12032d;

  public static int ui_page_riding_statistics = 0x7f12032e;

  public static int ui_page_riding_statistics_edit = 0x7f12032f;

  public static int ui_page_riding_stats_altitude = 0x7f120330;

  public static int ui_page_riding_stats_avg_speed = 0x7f120331;

  public static int ui_page_riding_stats_cadence = 0x7f120332;

  public static int ui_page_riding_stats_calorie = 0x7f120333;

  public static int ui_page_riding_stats_odo = 0x7f120334;

  public static int ui_page_riding_stats_route_time = 0x7f120335;

  public static int ui_page_riding_stats_route_trip = 0x7f120336;

  public static int ui_page_riding_stats_trip = 0x7f120337;

  public static int ui_page_riding_status = 0x7f120338;

  public static int ui_page_riding_status_human_power = 0x7f120339;

  public static int ui_page_riding_status_motor_power = 0x7f12033a;

  public static int ui_page_riding_stop = 0x7f12033b;

  public static int ui_page_riding_trend = 0x7f12033c;

  public static int ui_page_riding_trend_cadence = 0x7f12033d;

  public static int ui_page_riding_trend_edit = 0x7f12033e;

  public static int ui_page_riding_trend_heart_rate = 0x7f12033f;

  public static int ui_page_riding_trend_power = 0x7f120340;

  public static int ui_page_riding_trend_speed = 0x7f120341;

  /**
   * The six ui_page_setting_ fields take 0x7f120342 to 0x7f120347. They are separate from the
   * ui_page_me_settings_ entries at 0x7f12030f to 0x7f120317.
   */
  public static int ui_page_setting_auto_lock = 0x7f120342;

  public static int ui_page_setting_auto_unlock = 0x7f120343;

  public static int ui_page_setting_day_night = 0x7f120344;

  public static int ui_page_setting_notificat = 0x7f120345;

  public static int ui_page_setting_notificat_ebike = 0x7f120346;

  public static int ui_page_setting_notificat_news = 0x7f120347;

  public static int ui_page_share_title = 0x7f120348;

  public static int ui_page_showmessage_cannot_switch_ebike = 0x7f120349;

  /**
   * The fifteen ui_page_tips_ fields take 0x7f12034a to 0x7f120358. The two ui_page_title_ fields
   * follow at 0x7f120359 and 0x7f12035a.
   */
  public static int ui_page_tips_cancel = 0x7f12034a;

  public static int ui_page_tips_delete = 0x7f12034b;

  public static int ui_page_tips_failed = 0x7f12034c;

  public static int ui_page_tips_ok = 0x7f12034d;

  public static int ui_page_tips_select_age = 0x7f12034e;

  public static int ui_page_tips_select_date = 0x7f12034f;

  public static int ui_page_tips_select_weight = 0x7f120350;

  public static int ui_page_tips_success = 0x7f120351;

  public static int ui_page_tips_update = 0x7f120352;

  public static int ui_page_tips_update_notes = 0x7f120353;

  public static int ui_page_tips_update_title = 0x7f120354;

  public static int ui_page_tips_user_protocols = 0x7f120355;

  public static int ui_page_tips_user_protocols_agree = 0x7f120356;

  public static int ui_page_tips_user_protocols_not_used = 0x7f120357;

  public static int ui_page_tips_user_protocols_title = 0x7f120358;

  public static int ui_page_title_privacy_policy = 0x7f120359;

  public static int ui_page_title_terms_of_use = 0x7f12035a;

  /**
   * The ui_showmessage_ fields hold 49 values from 0x7f12035b to 0x7f12038b, the end of the
   * unbroken ui_ run. These are distinct from ui_page_showmessage_cannot_switch_ebike at
   * 0x7f120349.
   */
  public static int ui_showmessage_app_update = 0x7f12035b;

  public static int ui_showmessage_app_update_download = 0x7f12035c;

  public static int ui_showmessage_app_update_download_fail = 0x7f12035d;

  public static int ui_showmessage_app_update_latest = 0x7f12035e;

  public static int ui_showmessage_bike_info_no_jump = 0x7f12035f;

  public static int ui_showmessage_bind_bike_model = 0x7f120360;

  public static int ui_showmessage_bind_bike_name = 0x7f120361;

  public static int ui_showmessage_bind_load_failed = 0x7f120362;

  public static int ui_showmessage_ble_authorization = 0x7f120363;

  public static int ui_showmessage_ble_connect = 0x7f120364;

  public static int ui_showmessage_ble_turnon = 0x7f120365;

  public static int ui_showmessage_cache_size = 0x7f120366;

  public static int ui_showmessage_cmd_fail = 0x7f120367;

  public static int ui_showmessage_cmd_fail_ebike_poweroff = 0x7f120368;

  public static int ui_showmessage_cmd_fail_vbox_offline = 0x7f120369;

  public static int ui_showmessage_cmd_fail_vbox_sleep = 0x7f12036a;

  public static int ui_showmessage_cmd_timeout = 0x7f12036b;

  public static int ui_showmessage_delete = 0x7f12036c;

  public static int ui_showmessage_exit = 0x7f12036d;

  public static int ui_showmessage_exit_login = 0x7f12036e;

  public static int ui_showmessage_got_it = 0x7f12036f;

  public static int ui_showmessage_gps_open = 0x7f120370;

  public static int ui_showmessage_login_check_acknowledge = 0x7f120371;

  public static int ui_showmessage_login_failed = 0x7f120372;

  public static int ui_showmessage_login_input_code = 0x7f120373;

  public static int ui_showmessage_login_input_email = 0x7f120374;

  public static int ui_showmessage_login_input_password = 0x7f120375;

  public static int ui_showmessage_login_input_reenter_password = 0x7f120376;

  public static int ui_showmessage_login_input_username = 0x7f120377;

  public static int ui_showmessage_map_install = 0x7f120378;

  public static int ui_showmessage_no_login = 0x7f120379;

  public static int ui_showmessage_notifica_keep = 0x7f12037a;

  public static int ui_showmessage_please_login = 0x7f12037b;

  public static int ui_showmessage_power_saving = 0x7f12037c;

  public static int ui_showmessage_privacy_delete_accout = 0x7f12037d;

  public static int ui_showmessage_privacy_delete_activitise = 0x7f12037e;

  public static int ui_showmessage_push_invalid_jump = 0x7f12037f;

  public static int ui_showmessage_push_parameter_error = 0x7f120380;

  public static int ui_showmessage_reconnect_fail = 0x7f120381;

  public static int ui_showmessage_riding_cancel = 0x7f120382;

  public static int ui_showmessage_riding_continue = 0x7f120383;

  public static int ui_showmessage_share_failed = 0x7f120384;

  public static int ui_showmessage_share_save_success = 0x7f120385;

  public static int ui_showmessage_sos_input_name = 0x7f120386;

  public static int ui_showmessage_sos_input_phone = 0x7f120387;

  public static int ui_showmessage_sos_select_countrycode = 0x7f120388;

  public static int ui_showmessage_tips = 0x7f120389;

  public static int ui_showmessage_unbind = 0x7f12038a;

  public static int ui_showmessage_vbox_offline = 0x7f12038b;

  /**
   * This field takes 0x7f12038c, the next number after the ui_ run ends at 0x7f12038b.
   */
  public static int user_tips_nickname = 0x7f12038c;

  /**
   * Two numbers, 0x7f12038d and 0x7f12038e, are skipped between user_tips_nickname and this field.
   * These are the last of the 19 unused numbers.
   */
  public static int x_bottom_sheet_behavior = 0x7f12038f;

  /**
   * The xweb_ fields hold 18 values from 0x7f120390 to 0x7f1203a1 with no gaps.
   */
  public static int xweb_camera = 0x7f120390;

  public static int xweb_cancel = 0x7f120391;

  public static int xweb_click_open = 0x7f120392;

  public static int xweb_coming_soon_download = 0x7f120393;

  public static int xweb_current_downloading_progress = 0x7f120394;

  public static int xweb_default_page_error = 0x7f120395;

  public static int xweb_download = 0x7f120396;

  public static int xweb_download_fail = 0x7f120397;

  public static int xweb_download_task_has_been_exist = 0x7f120398;

  public static int xweb_file_chooser = 0x7f120399;

  public static int xweb_file_download = 0x7f12039a;

  public static int xweb_honeycomblow = 0x7f12039b;

  public static int xweb_leave = 0x7f12039c;

  public static int xweb_leave_app_and_go_other_page = 0x7f12039d;

  public static int xweb_loading = 0x7f12039e;

  public static int xweb_max_file_length_limit = 0x7f12039f;

  public static int xweb_tips = 0x7f1203a0;

  public static int xweb_trickter = 0x7f1203a1;

  /**
   * The two xzxing_ fields close the class at 0x7f1203a2 and 0x7f1203a3.
   */
  public static int xzxing_light_off = 0x7f1203a2;

  /**
   * This is the highest value in the class: 0x7f1203a3 is 2131887011 in decimal, 921 above the
   * first field's 2131886090.
   */
  public static int xzxing_light_open = 0x7f1203a3;

  /**
   * The constructor is private and has an empty body, so no instance can be created from outside.
   * Every member is static, so an instance would have nothing of its own to hold.
   */
  private R$string() {}
}
