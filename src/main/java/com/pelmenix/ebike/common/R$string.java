/*
 * Maps each of 903 string resource names to an int identifier, so code can name a piece of
 * user-visible text with a checked Java field instead of a literal. Nothing here computes anything
 * or holds shared state. The fields are read at run time and handed to Android lookups such as
 * Context.getString(int), Resources.getString(int) or TextView.setText(int), which return or show
 * the text for the current locale and configuration. No call order is needed beyond class loading,
 * and the private constructor leaves the class as a pure namespace.
 */
package com.pelmenix.ebike.common;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it is reached only through its static fields. Every field is static but not final, so none is a
 * compile-time constant. A field cannot be a switch case label or an annotation value, and callers
 * in other classes read the field's current value at run time rather than having a literal copied
 * into their code. Treat every field as read-only: a single assignment would change the ID seen by
 * every reader in the process.
 */
public final class R$string {
  /**
   * First and lowest value in the class. Worked out in decimal, 0x7f110000 is 2130706432 plus
   * 1114112, giving 2131820544, and adding 0x0a gives 2131820554. Every value here stays below
   * 0x80000000, so each is a positive int and none is 0. Code that uses 0 to mean "no resource"
   * can therefore tell it apart from any field in this class.
   */
  public static int abc_action_bar_home_description = 0x7f11000a;

  /**
   * Within a run, values rise by one from field to field, here 0x7f11000a then 0x7f11000b, and
   * names sort alphabetically in the same order as their values. That ordering is only a property
   * of this listing. Look text up by field and never by adding an offset to a neighbouring field,
   * because the numbering skips values further down.
   */
  public static int abc_action_bar_up_description = 0x7f11000b;

  public static int abc_action_menu_overflow_description = 0x7f11000c;

  public static int abc_action_mode_done = 0x7f11000d;

  public static int abc_activity_chooser_view_see_all = 0x7f11000e;

  public static int abc_activitychooserview_choose_application = 0x7f11000f;

  public static int abc_capital_off = 0x7f110010;

  public static int abc_capital_on = 0x7f110011;

  public static int abc_menu_alt_shortcut_label = 0x7f110012;

  public static int abc_menu_ctrl_shortcut_label = 0x7f110013;

  public static int abc_menu_delete_shortcut_label = 0x7f110014;

  public static int abc_menu_enter_shortcut_label = 0x7f110015;

  public static int abc_menu_function_shortcut_label = 0x7f110016;

  public static int abc_menu_meta_shortcut_label = 0x7f110017;

  public static int abc_menu_shift_shortcut_label = 0x7f110018;

  public static int abc_menu_space_shortcut_label = 0x7f110019;

  public static int abc_menu_sym_shortcut_label = 0x7f11001a;

  public static int abc_prepend_shortcut_label = 0x7f11001b;

  public static int abc_search_hint = 0x7f11001c;

  public static int abc_searchview_description_clear = 0x7f11001d;

  public static int abc_searchview_description_query = 0x7f11001e;

  public static int abc_searchview_description_search = 0x7f11001f;

  public static int abc_searchview_description_submit = 0x7f110020;

  public static int abc_searchview_description_voice = 0x7f110021;

  public static int abc_shareactionprovider_share_with = 0x7f110022;

  public static int abc_shareactionprovider_share_with_application = 0x7f110023;

  /**
   * This is the last of the 27 abc_ fields. As a check, 0x24 minus 0x0a is 26, and adding one
   * gives 27, matching the 27 declarations from the top of the class down to here, so this block
   * has no skipped values.
   */
  public static int abc_toolbar_collapse_description = 0x7f110024;

  /**
   * If an ID has no string entry in the loaded resources, Resources.getString(int) throws
   * Resources.NotFoundException rather than returning null. Passing any field from this class
   * therefore depends on the resource table that was built alongside it.
   */
  public static int androidx_startup = 0x7f110025;

  /**
   * In decimal this value is 2131820582, which is 2131820544 plus 0x26 (38). Text fetched with it
   * follows the locale in force at lookup time. A String kept from an earlier call does not change
   * when the configuration changes, while a stored ID resolves again to the current text.
   */
  public static int app_name = 0x7f110026;

  public static int app_name_letter = 0x7f110027;

  public static int appbar_scrolling_view_behavior = 0x7f110028;

  /**
   * The four autoloadding_ fields fill 0x7f110029 through 0x7f11002c with no break. Callers bind
   * to the field name, so renaming one means changing every reader. The numbers themselves are not
   * referenced by name anywhere in this class.
   */
  public static int autoloadding_failure = 0x7f110029;

  public static int autoloadding_loadding = 0x7f11002a;

  public static int autoloadding_no_data = 0x7f11002b;

  public static int autoloadding_zhunbei = 0x7f11002c;

  /**
   * The four base_dialog_ fields run from 0x7f11002d to 0x7f110030. To persist a choice of text,
   * such as in saved state or preferences, store the field's name or a separate key and not this
   * number, because only this class ties a number to a name.
   */
  public static int base_dialog_cancel = 0x7f11002d;

  public static int base_dialog_confirm = 0x7f11002e;

  public static int base_dialog_loadding = 0x7f11002f;

  public static int base_dialog_progress_title = 0x7f110030;

  public static int bottom_sheet_behavior = 0x7f110031;

  public static int bottomsheet_action_collapse = 0x7f110032;

  public static int bottomsheet_action_expand = 0x7f110033;

  public static int bottomsheet_action_expand_halfway = 0x7f110034;

  public static int bottomsheet_drag_handle_clicked = 0x7f110035;

  /**
   * 0x7f110036 is followed on the next field by 0x7f110038. This is the first of 19 values in this
   * class's range that no field holds, so the values are not contiguous overall.
   */
  public static int bottomsheet_drag_handle_content_description = 0x7f110036;

  /**
   * The seven call_notification_ fields run from 0x7f110038 to 0x7f11003e. That is 0x3e minus 0x38
   * plus one, which equals 7, so this block has no break inside it.
   */
  public static int call_notification_answer_action = 0x7f110038;

  public static int call_notification_answer_video_action = 0x7f110039;

  public static int call_notification_decline_action = 0x7f11003a;

  public static int call_notification_hang_up_action = 0x7f11003b;

  public static int call_notification_incoming_text = 0x7f11003c;

  public static int call_notification_ongoing_text = 0x7f11003d;

  public static int call_notification_screening_text = 0x7f11003e;

  public static int character_counter_content_description = 0x7f11003f;

  public static int character_counter_overflowed_content_description = 0x7f110040;

  public static int character_counter_pattern = 0x7f110041;

  public static int clear_text_end_icon_content_description = 0x7f110042;

  /**
   * The 23 fields sharing this prefix run without a break from 0x7f110043 to 0x7f110059: 0x59
   * minus 0x43 is 22, and adding one gives 23, matching the declarations below.
   */
  public static int com_facebook_device_auth_instructions = 0x7f110043;

  public static int com_facebook_image_download_unknown_error = 0x7f110044;

  public static int com_facebook_internet_permission_error_message = 0x7f110045;

  public static int com_facebook_internet_permission_error_title = 0x7f110046;

  public static int com_facebook_like_button_liked = 0x7f110047;

  public static int com_facebook_like_button_not_liked = 0x7f110048;

  public static int com_facebook_loading = 0x7f110049;

  public static int com_facebook_loginview_cancel_action = 0x7f11004a;

  public static int com_facebook_loginview_log_in_button = 0x7f11004b;

  public static int com_facebook_loginview_log_in_button_continue = 0x7f11004c;

  public static int com_facebook_loginview_log_in_button_long = 0x7f11004d;

  public static int com_facebook_loginview_log_out_action = 0x7f11004e;

  public static int com_facebook_loginview_log_out_button = 0x7f11004f;

  public static int com_facebook_loginview_logged_in_as = 0x7f110050;

  public static int com_facebook_loginview_logged_in_using_facebook = 0x7f110051;

  public static int com_facebook_send_button_text = 0x7f110052;

  public static int com_facebook_share_button_text = 0x7f110053;

  public static int com_facebook_smart_device_instructions = 0x7f110054;

  public static int com_facebook_smart_device_instructions_or = 0x7f110055;

  public static int com_facebook_smart_login_confirmation_cancel = 0x7f110056;

  public static int com_facebook_smart_login_confirmation_continue_as = 0x7f110057;

  public static int com_facebook_smart_login_confirmation_title = 0x7f110058;

  public static int com_facebook_tooltip_default = 0x7f110059;

  /**
   * The next 15 fields share one prefix and hold 0x7f11005a through 0x7f110068. The three fields
   * after them continue directly at 0x7f110069, 0x7f11006a and 0x7f11006b.
   */
  public static int common_google_play_services_enable_button = 0x7f11005a;

  public static int common_google_play_services_enable_text = 0x7f11005b;

  public static int common_google_play_services_enable_title = 0x7f11005c;

  public static int common_google_play_services_install_button = 0x7f11005d;

  public static int common_google_play_services_install_text = 0x7f11005e;

  public static int common_google_play_services_install_title = 0x7f11005f;

  public static int common_google_play_services_notification_channel_name = 0x7f110060;

  public static int common_google_play_services_notification_ticker = 0x7f110061;

  public static int common_google_play_services_unknown_issue = 0x7f110062;

  public static int common_google_play_services_unsupported_text = 0x7f110063;

  public static int common_google_play_services_update_button = 0x7f110064;

  public static int common_google_play_services_update_text = 0x7f110065;

  public static int common_google_play_services_update_title = 0x7f110066;

  public static int common_google_play_services_updating_text = 0x7f110067;

  public static int common_google_play_services_wear_update_text = 0x7f110068;

  public static int common_open_on_phone = 0x7f110069;

  public static int common_signin_button_text = 0x7f11006a;

  public static int common_signin_button_text_long = 0x7f11006b;

  /**
   * Values jump from 0x7f11006b on the field above to 0x7f11006d here, skipping one. The five
   * customactivityoncrash_ fields then run unbroken to 0x7f110071.
   */
  public static int customactivityoncrash_error_activity_close_app = 0x7f11006d;

  public static int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f11006e;

  public static int customactivityoncrash_error_activity_error_details_copy = 0x7f11006f;

  public static int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f110070;

  public static int customactivityoncrash_error_activity_restart_app = 0x7f110071;

  /**
   * This field takes 0x7f110073, one past a skipped 0x7f110072, and is the only name with its
   * prefix. Its value is 2131820544 plus 115, or 2131820659.
   */
  public static int define_roundedimageview = 0x7f110073;

  /**
   * The 48 device_camera_ fields span 0x7f110074 to 0x7f1100a3, and 0xa3 minus 0x74 plus one is
   * 48. Names sort character by character, which is why 1080p comes before 480p: '1' precedes '4',
   * regardless of numeric size.
   */
  public static int device_camera_1080p = 0x7f110074;

  public static int device_camera_480p = 0x7f110075;

  public static int device_camera_720p = 0x7f110076;

  public static int device_camera_add_aeye_camera = 0x7f110077;

  public static int device_camera_add_aeye_confirm_hotspot = 0x7f110078;

  public static int device_camera_aeye_camera = 0x7f110079;

  public static int device_camera_aeye_photos = 0x7f11007a;

  public static int device_camera_camera_sn = 0x7f11007b;

  public static int device_camera_connection_status = 0x7f11007c;

  public static int device_camera_dis = 0x7f11007d;

  public static int device_camera_dis_camera = 0x7f11007e;

  public static int device_camera_firmware_version = 0x7f11007f;

  public static int device_camera_forget = 0x7f110080;

  public static int device_camera_forget_camera = 0x7f110081;

  public static int device_camera_forget_camera_name = 0x7f110082;

  public static int device_camera_format_title = 0x7f110083;

  public static int device_camera_generate_qr = 0x7f110084;

  public static int device_camera_hardware_version = 0x7f110085;

  public static int device_camera_hidden = 0x7f110086;

  public static int device_camera_message_1 = 0x7f110087;

  public static int device_camera_message_2 = 0x7f110088;

  public static int device_camera_message_3 = 0x7f110089;

  public static int device_camera_my_hotspot = 0x7f11008a;

  public static int device_camera_name = 0x7f11008b;

  public static int device_camera_pairing = 0x7f11008c;

  public static int device_camera_password = 0x7f11008d;

  public static int device_camera_please_turn = 0x7f11008e;

  public static int device_camera_please_wait = 0x7f11008f;

  public static int device_camera_set_up_hotspot = 0x7f110090;

  public static int device_camera_ssid = 0x7f110091;

  public static int device_camera_start_pairing = 0x7f110092;

  public static int device_camera_state_connected = 0x7f110093;

  public static int device_camera_state_dis_connected = 0x7f110094;

  public static int device_camera_tips_dis_camera = 0x7f110095;

  public static int device_camera_tips_disconnect = 0x7f110096;

  public static int device_camera_tips_forget_camera = 0x7f110097;

  public static int device_camera_tips_scan_qr = 0x7f110098;

  public static int device_camera_tips_standby_mode = 0x7f110099;

  public static int device_camera_tips_step1 = 0x7f11009a;

  public static int device_camera_tips_step2 = 0x7f11009b;

  public static int device_camera_tips_video_format = 0x7f11009c;

  public static int device_camera_tips_wait_qr = 0x7f11009d;

  public static int device_camera_today = 0x7f11009e;

  public static int device_camera_video_direction = 0x7f11009f;

  public static int device_camera_video_direction_auto = 0x7f1100a0;

  public static int device_camera_video_direction_horizontal = 0x7f1100a1;

  public static int device_camera_video_direction_vertical = 0x7f1100a2;

  public static int device_camera_wifi_mac_address = 0x7f1100a3;

  /**
   * The 12 device_hrm_ fields run from 0x7f1100a4 to 0x7f1100af. Each _desc field sits directly
   * after the field it extends, because a longer name with the same start sorts after the shorter
   * one.
   */
  public static int device_hrm_all_devices = 0x7f1100a4;

  public static int device_hrm_connect_available_sensorss = 0x7f1100a5;

  public static int device_hrm_connect_my_sensors = 0x7f1100a6;

  public static int device_hrm_connect_title = 0x7f1100a7;

  public static int device_hrm_easy_mode = 0x7f1100a8;

  public static int device_hrm_easy_mode_desc = 0x7f1100a9;

  public static int device_hrm_heart_rate = 0x7f1100aa;

  public static int device_hrm_select_heart_rate = 0x7f1100ab;

  public static int device_hrm_select_type_title = 0x7f1100ac;

  public static int device_hrm_title = 0x7f1100ad;

  public static int device_hrm_workout_mode = 0x7f1100ae;

  public static int device_hrm_workout_mode_desc = 0x7f1100af;

  /**
   * This single device_tips_ field falls between the hrm and tpms groups at 0x7f1100b0, because
   * "tips" sorts after "hrm" and before "tpms".
   */
  public static int device_tips_delete_device = 0x7f1100b0;

  /**
   * The 20 device_tpms_ fields hold 0x7f1100b1 to 0x7f1100c4. The too_high_content_f and _r pair
   * are neighbours at 0x7f1100be and 0x7f1100bf, but the too_low pair sits at 0x7f1100c1 and
   * 0x7f1100c2, after a title field. Code choosing between them must name each field rather than
   * add an offset.
   */
  public static int device_tpms_front_tire = 0x7f1100b1;

  public static int device_tpms_max = 0x7f1100b2;

  public static int device_tpms_min = 0x7f1100b3;

  public static int device_tpms_move_the = 0x7f1100b4;

  public static int device_tpms_pressure_range = 0x7f1100b5;

  public static int device_tpms_pressure_range_tips = 0x7f1100b6;

  public static int device_tpms_prir_airmax = 0x7f1100b7;

  public static int device_tpms_rear_tire = 0x7f1100b8;

  public static int device_tpms_select_front_devices = 0x7f1100b9;

  public static int device_tpms_select_rear_devices = 0x7f1100ba;

  public static int device_tpms_start_pairing = 0x7f1100bb;

  public static int device_tpms_tips = 0x7f1100bc;

  public static int device_tpms_tire_pressure = 0x7f1100bd;

  public static int device_tpms_too_high_content_f = 0x7f1100be;

  public static int device_tpms_too_high_content_r = 0x7f1100bf;

  public static int device_tpms_too_high_title = 0x7f1100c0;

  public static int device_tpms_too_low_content_f = 0x7f1100c1;

  public static int device_tpms_too_low_content_r = 0x7f1100c2;

  public static int device_tpms_too_low_title = 0x7f1100c3;

  public static int device_tpms_unpair_tips = 0x7f1100c4;

  /**
   * dfu_channel_name and dokit_log take 0x7f1100c5 and 0x7f1100c6. After them the numbering skips
   * 0x7f1100c7 before the next field.
   */
  public static int dfu_channel_name = 0x7f1100c5;

  public static int dokit_log = 0x7f1100c6;

  /**
   * The seven easy_video_ fields cover 0x7f1100c8 to 0x7f1100ce. The three tips_not_wifi fields
   * sit together because they share the longest common start.
   */
  public static int easy_video_error = 0x7f1100c8;

  public static int easy_video_no_url = 0x7f1100c9;

  public static int easy_video_replay = 0x7f1100ca;

  public static int easy_video_retry = 0x7f1100cb;

  public static int easy_video_tips_not_wifi = 0x7f1100cc;

  public static int easy_video_tips_not_wifi_cancel = 0x7f1100cd;

  public static int easy_video_tips_not_wifi_confirm = 0x7f1100ce;

  /**
   * The two firmware fields are adjacent at 0x7f1100cf and 0x7f1100d0, with the _no variant second
   * because it extends the first name.
   */
  public static int ebike_found_new_firmware = 0x7f1100cf;

  public static int ebike_found_new_firmware_no = 0x7f1100d0;

  /**
   * error_a11y_label sorts before error_icon_content_description since 'a' precedes 'i'. The value
   * after 0x7f1100d2 is skipped before the next field at 0x7f1100d4.
   */
  public static int error_a11y_label = 0x7f1100d1;

  public static int error_icon_content_description = 0x7f1100d2;

  public static int exposed_dropdown_menu_content_description = 0x7f1100d4;

  public static int fab_transformation_scrim_behavior = 0x7f1100d5;

  public static int fab_transformation_sheet_behavior = 0x7f1100d6;

  /**
   * This field holds 0x7f1100d7, and the next holds 0x7f1100dd. That is the widest skip in the
   * class: the five values 0xd8 to 0xdc have no field. The next value in decimal is 2131820544
   * plus 221, or 2131820765.
   */
  public static int fcm_fallback_notification_channel_label = 0x7f1100d7;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1100dd;

  public static int icon_content_description = 0x7f1100de;

  public static int ijkplayer_dummy = 0x7f1100df;

  public static int item_view_role_description = 0x7f1100e0;

  /**
   * The four jg_ fields take 0x7f1100e1 to 0x7f1100e4. Their suffixes default, high, low and min
   * follow alphabetical order only, so the numbers say nothing about any ranking of these entries.
   */
  public static int jg_channel_name_p_default = 0x7f1100e1;

  public static int jg_channel_name_p_high = 0x7f1100e2;

  public static int jg_channel_name_p_low = 0x7f1100e3;

  public static int jg_channel_name_p_min = 0x7f1100e4;

  /**
   * The nine library_roundedimageview_ fields run from 0x7f1100e5 to 0x7f1100ed. "author" sorts
   * before "authorWebsite" because a name that is a prefix of another sorts first, whatever the
   * case of the letters that follow.
   */
  public static int library_roundedimageview_author = 0x7f1100e5;

  public static int library_roundedimageview_authorWebsite = 0x7f1100e6;

  public static int library_roundedimageview_isOpenSource = 0x7f1100e7;

  public static int library_roundedimageview_libraryDescription = 0x7f1100e8;

  public static int library_roundedimageview_libraryName = 0x7f1100e9;

  public static int library_roundedimageview_libraryVersion = 0x7f1100ea;

  public static int library_roundedimageview_libraryWebsite = 0x7f1100eb;

  public static int library_roundedimageview_licenseId = 0x7f1100ec;

  public static int library_roundedimageview_repositoryLink = 0x7f1100ed;

  /**
   * The four loadswitch_ fields hold 0x7f1100ee to 0x7f1100f1. One value, 0x7f1100f2, is then
   * skipped before login_error.
   */
  public static int loadswitch_button = 0x7f1100ee;

  public static int loadswitch_empty_text = 0x7f1100ef;

  public static int loadswitch_error_code = 0x7f1100f0;

  public static int loadswitch_retry_text = 0x7f1100f1;

  /**
   * These three login_ fields are separate IDs from the ui_page_login_ group much further down.
   * Changing which field a caller passes switches the looked-up text; the two groups share nothing
   * through this class.
   */
  public static int login_error = 0x7f1100f3;

  public static int login_old_password = 0x7f1100f4;

  public static int login_password = 0x7f1100f5;

  /**
   * The 15 m3_ fields span 0x7f1100f6 to 0x7f110104. The m3_ names sort before main_ because the
   * character '3' precedes 'a'.
   */
  public static int m3_ref_typeface_brand_medium = 0x7f1100f6;

  public static int m3_ref_typeface_brand_regular = 0x7f1100f7;

  public static int m3_ref_typeface_plain_medium = 0x7f1100f8;

  public static int m3_ref_typeface_plain_regular = 0x7f1100f9;

  public static int m3_sys_motion_easing_emphasized = 0x7f1100fa;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1100fb;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1100fc;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1100fd;

  public static int m3_sys_motion_easing_legacy = 0x7f1100fe;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1100ff;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f110100;

  public static int m3_sys_motion_easing_linear = 0x7f110101;

  public static int m3_sys_motion_easing_standard = 0x7f110102;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f110103;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f110104;

  /**
   * The value 0x7f110105 is skipped, so this field starts at 0x7f110106. The location-share pair,
   * hour and title, is adjacent in both name and number.
   */
  public static int main_bike_location_share_hour = 0x7f110106;

  public static int main_bike_location_share_title = 0x7f110107;

  /**
   * The 21 main_bike_setting_crm_ fields run from 0x7f110108 to 0x7f11011c: 0x11c minus 0x108 is
   * 20, and adding one gives 21.
   */
  public static int main_bike_setting_crm = 0x7f110108;

  public static int main_bike_setting_crm_assistance = 0x7f110109;

  public static int main_bike_setting_crm_chart_current = 0x7f11010a;

  public static int main_bike_setting_crm_chart_title = 0x7f11010b;

  public static int main_bike_setting_crm_chart_x_title = 0x7f11010c;

  public static int main_bike_setting_crm_chart_x_title2 = 0x7f11010d;

  public static int main_bike_setting_crm_chart_y_title = 0x7f11010e;

  public static int main_bike_setting_crm_chart_y_title2 = 0x7f11010f;

  public static int main_bike_setting_crm_eco = 0x7f110110;

  public static int main_bike_setting_crm_eco_plus = 0x7f110111;

  public static int main_bike_setting_crm_failed = 0x7f110112;

  public static int main_bike_setting_crm_is_save = 0x7f110113;

  public static int main_bike_setting_crm_max_power = 0x7f110114;

  public static int main_bike_setting_crm_max_torque = 0x7f110115;

  public static int main_bike_setting_crm_no_support = 0x7f110116;

  public static int main_bike_setting_crm_no_use = 0x7f110117;

  public static int main_bike_setting_crm_riding_modes = 0x7f110118;

  public static int main_bike_setting_crm_tips = 0x7f110119;

  public static int main_bike_setting_crm_tour = 0x7f11011a;

  public static int main_bike_setting_crm_tour_boost = 0x7f11011b;

  public static int main_bike_setting_crm_tour_plus = 0x7f11011c;

  public static int main_bind_bike_tips3 = 0x7f11011d;

  public static int main_bind_bike_tips5 = 0x7f11011e;

  /**
   * The nine main_geofence_ fields take 0x7f11011f to 0x7f110127, directly after the two
   * main_bind_bike_ fields, with no break between groups.
   */
  public static int main_geofence = 0x7f11011f;

  public static int main_geofence_add = 0x7f110120;

  public static int main_geofence_delete_tips = 0x7f110121;

  public static int main_geofence_edit = 0x7f110122;

  public static int main_geofence_latitude = 0x7f110123;

  public static int main_geofence_longitude = 0x7f110124;

  public static int main_geofence_name = 0x7f110125;

  public static int main_geofence_name_tips = 0x7f110126;

  public static int main_geofence_save = 0x7f110127;

  /**
   * The 13 main_nav_ fields hold 0x7f110128 to 0x7f110134. choose and choose2 are separate IDs, so
   * the digit suffix selects a different entry rather than a variant of the same one.
   */
  public static int main_nav_address_error = 0x7f110128;

  public static int main_nav_choose = 0x7f110129;

  public static int main_nav_choose2 = 0x7f11012a;

  public static int main_nav_directions = 0x7f11012b;

  public static int main_nav_fastest = 0x7f11012c;

  public static int main_nav_favor = 0x7f11012d;

  public static int main_nav_home = 0x7f11012e;

  public static int main_nav_recent = 0x7f11012f;

  public static int main_nav_remove_place = 0x7f110130;

  public static int main_nav_save = 0x7f110131;

  public static int main_nav_search_hint = 0x7f110132;

  public static int main_nav_tips_delete = 0x7f110133;

  public static int main_nav_work = 0x7f110134;

  public static int main_riding_unlock_tips = 0x7f110135;

  public static int main_router_avg_heart_rate = 0x7f110136;

  public static int main_router_max_heart_rate = 0x7f110137;

  public static int main_router_min = 0x7f110138;

  public static int main_router_time_in_heart_rate_zones = 0x7f110139;

  public static int main_router_zone = 0x7f11013a;

  public static int main_vbox_info_offline_time = 0x7f11013b;

  public static int main_vbox_info_online_time = 0x7f11013c;

  /**
   * The 33 fields sharing this prefix run from 0x7f11013d to 0x7f11015d. Several of their names
   * mix upper and lower case, and Java field names are case-sensitive, so a caller must match each
   * spelling exactly.
   */
  public static int mapbox_attributionErrorNoBrowser = 0x7f11013d;

  public static int mapbox_attributionTelemetryMessage = 0x7f11013e;

  public static int mapbox_attributionTelemetryNegative = 0x7f11013f;

  public static int mapbox_attributionTelemetryNeutral = 0x7f110140;

  public static int mapbox_attributionTelemetryPositive = 0x7f110141;

  public static int mapbox_attributionTelemetryTitle = 0x7f110142;

  public static int mapbox_attributionsDialogTitle = 0x7f110143;

  public static int mapbox_compassContentDescription = 0x7f110144;

  public static int mapbox_drop_in_arrived = 0x7f110145;

  public static int mapbox_drop_in_dropped_pin = 0x7f110146;

  public static int mapbox_end_navigation = 0x7f110147;

  public static int mapbox_eta_format = 0x7f110148;

  public static int mapbox_free_drive_session = 0x7f110149;

  public static int mapbox_muted = 0x7f11014a;

  public static int mapbox_myLocationViewContentDescription = 0x7f11014b;

  public static int mapbox_navigation_is_starting = 0x7f11014c;

  public static int mapbox_recenter = 0x7f11014d;

  public static int mapbox_route_follow = 0x7f11014e;

  public static int mapbox_route_overview = 0x7f11014f;

  public static int mapbox_stop_session = 0x7f110150;

  public static int mapbox_telemetryImproveMap = 0x7f110151;

  public static int mapbox_telemetryLink = 0x7f110152;

  public static int mapbox_telemetrySettings = 0x7f110153;

  public static int mapbox_trip_progress_text_divider_landscape = 0x7f110154;

  public static int mapbox_unit_feet = 0x7f110155;

  public static int mapbox_unit_hr = 0x7f110156;

  public static int mapbox_unit_kilometers = 0x7f110157;

  public static int mapbox_unit_meters = 0x7f110158;

  public static int mapbox_unit_miles = 0x7f110159;

  public static int mapbox_unit_min = 0x7f11015a;

  public static int mapbox_unmuted = 0x7f11015b;

  public static int mapbox_warning_attribution_disabled = 0x7f11015c;

  public static int mapbox_warning_logo_disabled = 0x7f11015d;

  /**
   * The 22 material_ fields occupy 0x7f11015e to 0x7f110173 without a break.
   */
  public static int material_clock_display_divider = 0x7f11015e;

  public static int material_clock_toggle_content_description = 0x7f11015f;

  public static int material_hour_24h_suffix = 0x7f110160;

  public static int material_hour_selection = 0x7f110161;

  public static int material_hour_suffix = 0x7f110162;

  public static int material_minute_selection = 0x7f110163;

  public static int material_minute_suffix = 0x7f110164;

  public static int material_motion_easing_accelerated = 0x7f110165;

  public static int material_motion_easing_decelerated = 0x7f110166;

  public static int material_motion_easing_emphasized = 0x7f110167;

  public static int material_motion_easing_linear = 0x7f110168;

  public static int material_motion_easing_standard = 0x7f110169;

  public static int material_slider_range_end = 0x7f11016a;

  public static int material_slider_range_start = 0x7f11016b;

  public static int material_slider_value = 0x7f11016c;

  public static int material_timepicker_am = 0x7f11016d;

  public static int material_timepicker_clock_mode_description = 0x7f11016e;

  public static int material_timepicker_hour = 0x7f11016f;

  public static int material_timepicker_minute = 0x7f110170;

  public static int material_timepicker_pm = 0x7f110171;

  public static int material_timepicker_select_time = 0x7f110172;

  public static int material_timepicker_text_input_mode_description = 0x7f110173;

  /**
   * max_speed and max_speed_no_value are neighbours at 0x7f110174 and 0x7f110175. A caller that
   * shows a fallback when no speed is known has to choose between these two fields itself, since
   * nothing here links them.
   */
  public static int max_speed = 0x7f110174;

  public static int max_speed_no_value = 0x7f110175;

  public static int me_emergency_contacts = 0x7f110176;

  /**
   * The 62 mtrl_ fields, from 0x7f110177 to 0x7f1101b4, form the longest single-prefix run in this
   * part of the class: 0x1b4 minus 0x177 is 61, and adding one gives 62.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f110177;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f110178;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f110179;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f11017a;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f11017b;

  public static int mtrl_checkbox_button_path_checked = 0x7f11017c;

  public static int mtrl_checkbox_button_path_group_name = 0x7f11017d;

  public static int mtrl_checkbox_button_path_name = 0x7f11017e;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f11017f;

  public static int mtrl_checkbox_state_description_checked = 0x7f110180;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f110181;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f110182;

  public static int mtrl_chip_close_icon_content_description = 0x7f110183;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f110184;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f110185;

  public static int mtrl_picker_a11y_next_month = 0x7f110186;

  public static int mtrl_picker_a11y_prev_month = 0x7f110187;

  public static int mtrl_picker_announce_current_range_selection = 0x7f110188;

  public static int mtrl_picker_announce_current_selection = 0x7f110189;

  public static int mtrl_picker_announce_current_selection_none = 0x7f11018a;

  public static int mtrl_picker_cancel = 0x7f11018b;

  public static int mtrl_picker_confirm = 0x7f11018c;

  public static int mtrl_picker_date_header_selected = 0x7f11018d;

  public static int mtrl_picker_date_header_title = 0x7f11018e;

  public static int mtrl_picker_date_header_unselected = 0x7f11018f;

  public static int mtrl_picker_day_of_week_column_header = 0x7f110190;

  public static int mtrl_picker_end_date_description = 0x7f110191;

  public static int mtrl_picker_invalid_format = 0x7f110192;

  public static int mtrl_picker_invalid_format_example = 0x7f110193;

  public static int mtrl_picker_invalid_format_use = 0x7f110194;

  public static int mtrl_picker_invalid_range = 0x7f110195;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f110196;

  public static int mtrl_picker_navigate_to_year_description = 0x7f110197;

  public static int mtrl_picker_out_of_range = 0x7f110198;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f110199;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f11019a;

  public static int mtrl_picker_range_header_selected = 0x7f11019b;

  public static int mtrl_picker_range_header_title = 0x7f11019c;

  public static int mtrl_picker_range_header_unselected = 0x7f11019d;

  public static int mtrl_picker_save = 0x7f11019e;

  public static int mtrl_picker_start_date_description = 0x7f11019f;

  public static int mtrl_picker_text_input_date_hint = 0x7f1101a0;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1101a1;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1101a2;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1101a3;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1101a4;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1101a5;

  public static int mtrl_picker_today_description = 0x7f1101a6;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101a7;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1101a8;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1101a9;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1101aa;

  public static int mtrl_switch_thumb_group_name = 0x7f1101ab;

  public static int mtrl_switch_thumb_path_checked = 0x7f1101ac;

  public static int mtrl_switch_thumb_path_morphing = 0x7f1101ad;

  public static int mtrl_switch_thumb_path_name = 0x7f1101ae;

  public static int mtrl_switch_thumb_path_pressed = 0x7f1101af;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f1101b0;

  public static int mtrl_switch_track_decoration_path = 0x7f1101b1;

  public static int mtrl_switch_track_path = 0x7f1101b2;

  public static int mtrl_timepicker_cancel = 0x7f1101b3;

  public static int mtrl_timepicker_confirm = 0x7f1101b4;

  /**
   * my_app_name takes 0x7f1101b5. The value 0x7f1101b6 is then skipped, and the next group starts
   * at 0x7f1101b7.
   */
  public static int my_app_name = 0x7f1101b5;

  /**
   * The 15 okhttp_ fields hold 0x7f1101b7 to 0x7f1101c5. data_error and data_error2 are distinct
   * IDs next to each other.
   */
  public static int okhttp_message_bad_method = 0x7f1101b7;

  public static int okhttp_message_call_error = 0x7f1101b8;

  public static int okhttp_message_canceled = 0x7f1101b9;

  public static int okhttp_message_common = 0x7f1101ba;

  public static int okhttp_message_data_error = 0x7f1101bb;

  public static int okhttp_message_data_error2 = 0x7f1101bc;

  public static int okhttp_message_forbidden = 0x7f1101bd;

  public static int okhttp_message_internal_error = 0x7f1101be;

  public static int okhttp_message_no_conect = 0x7f1101bf;

  public static int okhttp_message_no_find = 0x7f1101c0;

  public static int okhttp_message_redirrect = 0x7f1101c1;

  public static int okhttp_message_socket_error = 0x7f1101c2;

  public static int okhttp_message_time_out = 0x7f1101c3;

  public static int okhttp_message_unknown = 0x7f1101c4;

  public static int okhttp_message_unknown_network = 0x7f1101c5;

  /**
   * The 18 ota_ fields cover 0x7f1101c6 to 0x7f1101d7. The value 0x7f1101d8 is skipped before
   * other_splash_skip.
   */
  public static int ota_4g_exit = 0x7f1101c6;

  public static int ota_4g_tips_no_support = 0x7f1101c7;

  public static int ota_ble_display_title = 0x7f1101c8;

  public static int ota_ble_motor_title = 0x7f1101c9;

  public static int ota_ble_next_step = 0x7f1101ca;

  public static int ota_ble_tips_connect_ble = 0x7f1101cb;

  public static int ota_ble_tips_no_new = 0x7f1101cc;

  public static int ota_ble_tips_no_support = 0x7f1101cd;

  public static int ota_ble_type_4g = 0x7f1101ce;

  public static int ota_ble_type_ble = 0x7f1101cf;

  public static int ota_ble_type_tips = 0x7f1101d0;

  public static int ota_ble_updata_failed = 0x7f1101d1;

  public static int ota_ble_updata_success = 0x7f1101d2;

  public static int ota_ble_updata_success_motor = 0x7f1101d3;

  public static int ota_ble_updata_tips = 0x7f1101d4;

  public static int ota_ble_update = 0x7f1101d5;

  public static int ota_ble_version_desc = 0x7f1101d6;

  public static int ota_ble_warning = 0x7f1101d7;

  public static int other_splash_skip = 0x7f1101d9;

  public static int password_toggle_content_description = 0x7f1101da;

  public static int path_password_eye = 0x7f1101db;

  public static int path_password_eye_mask_strike_through = 0x7f1101dc;

  public static int path_password_eye_mask_visible = 0x7f1101dd;

  public static int path_password_strike_through = 0x7f1101de;

  /**
   * The 12 permission_ fields run from 0x7f1101df to 0x7f1101ea, directly after the four path_
   * fields ending at 0x7f1101de.
   */
  public static int permission_all_file = 0x7f1101df;

  public static int permission_ble = 0x7f1101e0;

  public static int permission_ble_content = 0x7f1101e1;

  public static int permission_denied = 0x7f1101e2;

  public static int permission_location = 0x7f1101e3;

  public static int permission_location_back = 0x7f1101e4;

  public static int permission_location_title = 0x7f1101e5;

  public static int permission_post_notifications = 0x7f1101e6;

  public static int permission_rationale = 0x7f1101e7;

  public static int permission_rationale_allow_all = 0x7f1101e8;

  public static int permission_rationale_title = 0x7f1101e9;

  public static int permission_share_file = 0x7f1101ea;

  /**
   * The 38 photo_ fields span 0x7f1101eb to 0x7f110210: 0x210 minus 0x1eb is 37, and adding one
   * gives 38.
   */
  public static int photo_action_button_string = 0x7f1101eb;

  public static int photo_action_done = 0x7f1101ec;

  public static int photo_action_select = 0x7f1101ed;

  public static int photo_action_yulan = 0x7f1101ee;

  public static int photo_action_yulan_button_string = 0x7f1101ef;

  public static int photo_crop_cancel = 0x7f1101f0;

  public static int photo_crop_done = 0x7f1101f1;

  public static int photo_crop_pick_error = 0x7f1101f2;

  public static int photo_crop_saving = 0x7f1101f3;

  public static int photo_crop_title = 0x7f1101f4;

  public static int photo_crop_wait = 0x7f1101f5;

  public static int photo_dialog_title = 0x7f1101f6;

  public static int photo_dialog_video_title = 0x7f1101f7;

  public static int photo_error = 0x7f1101f8;

  public static int photo_error_image_not_exist = 0x7f1101f9;

  public static int photo_error_no_permission = 0x7f1101fa;

  public static int photo_error_video_not_exist = 0x7f1101fb;

  public static int photo_folder_all = 0x7f1101fc;

  public static int photo_folder_all_image_and_video = 0x7f1101fd;

  public static int photo_folder_all_video = 0x7f1101fe;

  public static int photo_folder_camera = 0x7f1101ff;

  public static int photo_folder_screenshots = 0x7f110200;

  public static int photo_folder_weixin = 0x7f110201;

  public static int photo_msg_amount_limit = 0x7f110202;

  public static int photo_msg_no_camera = 0x7f110203;

  public static int photo_msg_video_duration_limit = 0x7f110204;

  public static int photo_permission_dialog_cancel = 0x7f110205;

  public static int photo_permission_dialog_ok = 0x7f110206;

  public static int photo_permission_dialog_title = 0x7f110207;

  public static int photo_permission_rationale = 0x7f110208;

  public static int photo_permission_rationale_camera = 0x7f110209;

  public static int photo_permission_rationale_write_storage = 0x7f11020a;

  public static int photo_tip_take_photo = 0x7f11020b;

  public static int photo_tip_take_video = 0x7f11020c;

  public static int photo_title = 0x7f11020d;

  public static int photo_title_all_image_and_video = 0x7f11020e;

  public static int photo_title_all_video = 0x7f11020f;

  public static int photo_title_image = 0x7f110210;

  public static int pickerview_negative = 0x7f110211;

  public static int pickerview_positive = 0x7f110212;

  /**
   * The eight places_ fields hold 0x7f110213 to 0x7f11021a. Two values, 0x7f11021b and 0x7f11021c,
   * are then skipped before the scan_ group.
   */
  public static int places_autocomplete_clear_button = 0x7f110213;

  public static int places_autocomplete_label = 0x7f110214;

  public static int places_autocomplete_no_results_for_query = 0x7f110215;

  public static int places_autocomplete_search_hint = 0x7f110216;

  public static int places_cancel = 0x7f110217;

  public static int places_powered_by_google = 0x7f110218;

  public static int places_search_error = 0x7f110219;

  public static int places_try_again = 0x7f11021a;

  /**
   * The five scan_ fields run from 0x7f11021d to 0x7f110221. In decimal the first is 2131820544
   * plus 541, or 2131821085.
   */
  public static int scan_add_manually = 0x7f11021d;

  public static int scan_bind_tips = 0x7f11021e;

  public static int scan_connect_ebike = 0x7f11021f;

  public static int scan_failed = 0x7f110220;

  public static int scan_firmware_update = 0x7f110221;

  public static int search_menu_title = 0x7f110222;

  public static int searchbar_scrolling_view_behavior = 0x7f110223;

  public static int searchview_clear_text_content_description = 0x7f110224;

  public static int searchview_navigation_content_description = 0x7f110225;

  public static int side_sheet_accessibility_pane_title = 0x7f110226;

  public static int side_sheet_behavior = 0x7f110227;

  public static int snackbar_action = 0x7f110228;

  /**
   * This field holds 0x7f110229. The value 0x7f11022a is skipped before the ui_function_ group,
   * which starts at 0x7f11022b.
   */
  public static int status_bar_notification_info_overflow = 0x7f110229;

  public static int ui_function_discovery = 0x7f11022b;

  public static int ui_function_ebike = 0x7f11022c;

  public static int ui_function_me = 0x7f11022d;

  public static int ui_function_riding = 0x7f11022e;

  public static int ui_page_about_official_website = 0x7f11022f;

  public static int ui_page_app_update_check = 0x7f110230;

  /**
   * The 24 ui_page_ble_ebike_code_ fields run from 0x7f110231 to 0x7f110248. Their suffixes sort
   * as text, so _92 comes before _A1 because digits precede uppercase letters. This class holds no
   * table from a code to a field, so a caller must pick the field itself.
   */
  public static int ui_page_ble_ebike_code_01 = 0x7f110231;

  public static int ui_page_ble_ebike_code_11 = 0x7f110232;

  public static int ui_page_ble_ebike_code_13 = 0x7f110233;

  public static int ui_page_ble_ebike_code_15 = 0x7f110234;

  public static int ui_page_ble_ebike_code_18 = 0x7f110235;

  public static int ui_page_ble_ebike_code_20 = 0x7f110236;

  public static int ui_page_ble_ebike_code_22 = 0x7f110237;

  public static int ui_page_ble_ebike_code_25 = 0x7f110238;

  public static int ui_page_ble_ebike_code_32 = 0x7f110239;

  public static int ui_page_ble_ebike_code_40 = 0x7f11023a;

  public static int ui_page_ble_ebike_code_41 = 0x7f11023b;

  public static int ui_page_ble_ebike_code_43 = 0x7f11023c;

  public static int ui_page_ble_ebike_code_51 = 0x7f11023d;

  public static int ui_page_ble_ebike_code_52 = 0x7f11023e;

  public static int ui_page_ble_ebike_code_80 = 0x7f11023f;

  public static int ui_page_ble_ebike_code_90 = 0x7f110240;

  public static int ui_page_ble_ebike_code_92 = 0x7f110241;

  public static int ui_page_ble_ebike_code_A1 = 0x7f110242;

  public static int ui_page_ble_ebike_code_A6 = 0x7f110243;

  public static int ui_page_ble_ebike_code_A7 = 0x7f110244;

  public static int ui_page_ble_ebike_code_C2 = 0x7f110245;

  public static int ui_page_ble_ebike_code_D0 = 0x7f110246;

  public static int ui_page_ble_ebike_code_E0 = 0x7f110247;

  public static int ui_page_ble_ebike_code_E5 = 0x7f110248;

  /**
   * The eight ui_page_bluetooth_ fields hold 0x7f110249 to 0x7f110250, and the diagnosis group
   * follows at 0x7f110251 with no break.
   */
  public static int ui_page_bluetooth_authorization_bluetooth = 0x7f110249;

  public static int ui_page_bluetooth_change_bluetooth = 0x7f11024a;

  public static int ui_page_bluetooth_connect_bluetooth = 0x7f11024b;

  public static int ui_page_bluetooth_disconnect_bluetooth = 0x7f11024c;

  public static int ui_page_bluetooth_please_connect_bluetooth = 0x7f11024d;

  public static int ui_page_bluetooth_status_connected = 0x7f11024e;

  public static int ui_page_bluetooth_status_scanning = 0x7f11024f;

  public static int ui_page_bluetooth_turnon_bluetooth = 0x7f110250;

  /**
   * The eight ui_page_diagnosis_report_ fields take 0x7f110251 to 0x7f110258.
   */
  public static int ui_page_diagnosis_report_error_code = 0x7f110251;

  public static int ui_page_diagnosis_report_error_information = 0x7f110252;

  public static int ui_page_diagnosis_report_error_name = 0x7f110253;

  public static int ui_page_diagnosis_report_find_my_dealers = 0x7f110254;

  public static int ui_page_diagnosis_report_level = 0x7f110255;

  public static int ui_page_diagnosis_report_report_issue = 0x7f110256;

  public static int ui_page_diagnosis_report_title = 0x7f110257;

  public static int ui_page_diagnosis_report_you_can_try = 0x7f110258;

  public static int ui_page_discover_twiter = 0x7f110259;

  public static int ui_page_discovery_tab_more = 0x7f11025a;

  public static int ui_page_discovery_tab_news = 0x7f11025b;

  /**
   * The ui_page_ebike_ names start here at 0x7f11025c and continue to 0x7f1102da, which makes 127
   * fields. 0x2da minus 0x25c is 126, and adding one gives 127, so the whole block has no skipped
   * value.
   */
  public static int ui_page_ebike_addebike = 0x7f11025c;

  public static int ui_page_ebike_addebike_tips = 0x7f11025d;

  public static int ui_page_ebike_back_light_setting = 0x7f11025e;

  public static int ui_page_ebike_battery = 0x7f11025f;

  public static int ui_page_ebike_battery_1 = 0x7f110260;

  public static int ui_page_ebike_battery_2 = 0x7f110261;

  public static int ui_page_ebike_battery_3 = 0x7f110262;

  public static int ui_page_ebike_battery_current = 0x7f110263;

  public static int ui_page_ebike_battery_health_degree = 0x7f110264;

  public static int ui_page_ebike_battery_last_charge = 0x7f110265;

  public static int ui_page_ebike_battery_manufacturer = 0x7f110266;

  public static int ui_page_ebike_battery_model = 0x7f110267;

  public static int ui_page_ebike_battery_sn = 0x7f110268;

  public static int ui_page_ebike_battery_soc = 0x7f110269;

  public static int ui_page_ebike_battery_status = 0x7f11026a;

  public static int ui_page_ebike_battery_voltage = 0x7f11026b;

  public static int ui_page_ebike_bind_connect_fail = 0x7f11026c;

  public static int ui_page_ebike_bind_connect_timeout = 0x7f11026d;

  public static int ui_page_ebike_bind_error = 0x7f11026e;

  public static int ui_page_ebike_boot_version = 0x7f11026f;

  public static int ui_page_ebike_capacity_left = 0x7f110270;

  public static int ui_page_ebike_charging = 0x7f110271;

  public static int ui_page_ebike_connect = 0x7f110272;

  public static int ui_page_ebike_cycle_count = 0x7f110273;

  public static int ui_page_ebike_day_with = 0x7f110274;

  public static int ui_page_ebike_details_acceleration = 0x7f110275;

  public static int ui_page_ebike_details_avg_cadence = 0x7f110276;

  public static int ui_page_ebike_details_avg_speed = 0x7f110277;

  public static int ui_page_ebike_details_calorie = 0x7f110278;

  public static int ui_page_ebike_details_deceleration = 0x7f110279;

  public static int ui_page_ebike_details_foot_haibao_qr = 0x7f11027a;

  public static int ui_page_ebike_details_foot_tip = 0x7f11027b;

  public static int ui_page_ebike_details_max_cadence = 0x7f11027c;

  public static int ui_page_ebike_details_max_speed = 0x7f11027d;

  public static int ui_page_ebike_details_performance = 0x7f11027e;

  public static int ui_page_ebike_details_power_output = 0x7f11027f;

  public static int ui_page_ebike_details_riding_modes = 0x7f110280;

  public static int ui_page_ebike_details_share_next = 0x7f110281;

  public static int ui_page_ebike_details_share_preview = 0x7f110282;

  public static int ui_page_ebike_details_sharp_turn = 0x7f110283;

  public static int ui_page_ebike_details_trip_time = 0x7f110284;

  public static int ui_page_ebike_display = 0x7f110285;

  public static int ui_page_ebike_display_sn = 0x7f110286;

  public static int ui_page_ebike_display_status = 0x7f110287;

  public static int ui_page_ebike_error = 0x7f110288;

  public static int ui_page_ebike_error_code = 0x7f110289;

  public static int ui_page_ebike_error_code_no = 0x7f11028a;

  public static int ui_page_ebike_full_capacity = 0x7f11028b;

  public static int ui_page_ebike_hardware_version = 0x7f11028c;

  public static int ui_page_ebike_healthy = 0x7f11028d;

  public static int ui_page_ebike_location_address = 0x7f11028e;

  public static int ui_page_ebike_location_title = 0x7f11028f;

  public static int ui_page_ebike_maintenance = 0x7f110290;

  public static int ui_page_ebike_maintenance_sub = 0x7f110291;

  public static int ui_page_ebike_manufacutre_date = 0x7f110292;

  public static int ui_page_ebike_message_notifications = 0x7f110293;

  public static int ui_page_ebike_motor = 0x7f110294;

  public static int ui_page_ebike_motor_sn = 0x7f110295;

  public static int ui_page_ebike_motor_status = 0x7f110296;

  public static int ui_page_ebike_my_device = 0x7f110297;

  public static int ui_page_ebike_myroutes = 0x7f110298;

  public static int ui_page_ebike_not_connected = 0x7f110299;

  public static int ui_page_ebike_offline = 0x7f11029a;

  /**
   * The eight ui_page_ebike_ota_ fields hold 0x7f11029b to 0x7f1102a2. failed1 and failed2 are
   * separate IDs that a caller picks between explicitly.
   */
  public static int ui_page_ebike_ota_failed1 = 0x7f11029b;

  public static int ui_page_ebike_ota_failed2 = 0x7f11029c;

  public static int ui_page_ebike_ota_firmware_update = 0x7f11029d;

  public static int ui_page_ebike_ota_latest_version = 0x7f11029e;

  public static int ui_page_ebike_ota_retry = 0x7f11029f;

  public static int ui_page_ebike_ota_success = 0x7f1102a0;

  public static int ui_page_ebike_ota_update_all = 0x7f1102a1;

  public static int ui_page_ebike_ota_updating = 0x7f1102a2;

  public static int ui_page_ebike_other_devices = 0x7f1102a3;

  public static int ui_page_ebike_parking = 0x7f1102a4;

  public static int ui_page_ebike_please_select = 0x7f1102a5;

  public static int ui_page_ebike_protocal = 0x7f1102a6;

  public static int ui_page_ebike_riding = 0x7f1102a7;

  /**
   * The 19 ui_page_ebike_settings_ fields span 0x7f1102a8 to 0x7f1102ba, counting this plain
   * settings field as the first.
   */
  public static int ui_page_ebike_settings = 0x7f1102a8;

  public static int ui_page_ebike_settings_alarm_info = 0x7f1102a9;

  public static int ui_page_ebike_settings_bike_info = 0x7f1102aa;

  public static int ui_page_ebike_settings_dialog_model = 0x7f1102ab;

  public static int ui_page_ebike_settings_dialog_name = 0x7f1102ac;

  public static int ui_page_ebike_settings_dialog_select_model = 0x7f1102ad;

  public static int ui_page_ebike_settings_dialog_title = 0x7f1102ae;

  public static int ui_page_ebike_settings_ebike_name = 0x7f1102af;

  public static int ui_page_ebike_settings_firmware_update = 0x7f1102b0;

  public static int ui_page_ebike_settings_gsgi = 0x7f1102b1;

  public static int ui_page_ebike_settings_info_frame_number = 0x7f1102b2;

  public static int ui_page_ebike_settings_info_max_speed = 0x7f1102b3;

  public static int ui_page_ebike_settings_info_walk_speed = 0x7f1102b4;

  public static int ui_page_ebike_settings_info_wheel_diameter = 0x7f1102b5;

  public static int ui_page_ebike_settings_next_service_turn = 0x7f1102b6;

  public static int ui_page_ebike_settings_speed_limit = 0x7f1102b7;

  public static int ui_page_ebike_settings_unit_type = 0x7f1102b8;

  public static int ui_page_ebike_settings_unit_type_imperial = 0x7f1102b9;

  public static int ui_page_ebike_settings_unit_type_metric = 0x7f1102ba;

  public static int ui_page_ebike_software_version = 0x7f1102bb;

  public static int ui_page_ebike_temperature = 0x7f1102bc;

  public static int ui_page_ebike_title = 0x7f1102bd;

  public static int ui_page_ebike_total_routes = 0x7f1102be;

  public static int ui_page_ebike_unknownlocation = 0x7f1102bf;

  /**
   * The 26 ui_page_ebike_vbox_ fields run from 0x7f1102c0 to 0x7f1102d9: 0x2d9 minus 0x2c0 is 25,
   * and adding one gives 26.
   */
  public static int ui_page_ebike_vbox = 0x7f1102c0;

  public static int ui_page_ebike_vbox_active_date = 0x7f1102c1;

  public static int ui_page_ebike_vbox_battery_cycle_life = 0x7f1102c2;

  public static int ui_page_ebike_vbox_battery_full_capacity = 0x7f1102c3;

  public static int ui_page_ebike_vbox_battery_last_charge = 0x7f1102c4;

  public static int ui_page_ebike_vbox_battery_model = 0x7f1102c5;

  public static int ui_page_ebike_vbox_battery_voltage = 0x7f1102c6;

  public static int ui_page_ebike_vbox_data_package = 0x7f1102c7;

  public static int ui_page_ebike_vbox_expired_date = 0x7f1102c8;

  public static int ui_page_ebike_vbox_iccid = 0x7f1102c9;

  public static int ui_page_ebike_vbox_imei = 0x7f1102ca;

  public static int ui_page_ebike_vbox_meid = 0x7f1102cb;

  public static int ui_page_ebike_vbox_model = 0x7f1102cc;

  public static int ui_page_ebike_vbox_network = 0x7f1102cd;

  public static int ui_page_ebike_vbox_protocol = 0x7f1102ce;

  public static int ui_page_ebike_vbox_rat = 0x7f1102cf;

  public static int ui_page_ebike_vbox_status = 0x7f1102d0;

  public static int ui_page_ebike_vbox_status_sleep = 0x7f1102d1;

  public static int ui_page_ebike_vbox_vbox_sn = 0x7f1102d2;

  public static int ui_page_ebike_vbox_version_ble = 0x7f1102d3;

  public static int ui_page_ebike_vbox_version_boot = 0x7f1102d4;

  public static int ui_page_ebike_vbox_version_gd = 0x7f1102d5;

  public static int ui_page_ebike_vbox_version_hardware = 0x7f1102d6;

  public static int ui_page_ebike_vbox_version_opencpu = 0x7f1102d7;

  public static int ui_page_ebike_vbox_version_title = 0x7f1102d8;

  public static int ui_page_ebike_vbox_versions = 0x7f1102d9;

  public static int ui_page_ebike_warning = 0x7f1102da;

  /**
   * The 12 ui_page_feedback_ fields take 0x7f1102db to 0x7f1102e6, beginning right after
   * ui_page_ebike_warning at 0x7f1102da.
   */
  public static int ui_page_feedback = 0x7f1102db;

  public static int ui_page_feedback_content_hint = 0x7f1102dc;

  public static int ui_page_feedback_details_hint = 0x7f1102dd;

  public static int ui_page_feedback_details_send = 0x7f1102de;

  public static int ui_page_feedback_details_title = 0x7f1102df;

  public static int ui_page_feedback_exit_tips_content = 0x7f1102e0;

  public static int ui_page_feedback_exit_tips_title = 0x7f1102e1;

  public static int ui_page_feedback_hint = 0x7f1102e2;

  public static int ui_page_feedback_history = 0x7f1102e3;

  public static int ui_page_feedback_select_items = 0x7f1102e4;

  public static int ui_page_feedback_select_items_hint = 0x7f1102e5;

  public static int ui_page_feedback_submit = 0x7f1102e6;

  public static int ui_page_find_dealers = 0x7f1102e7;

  public static int ui_page_find_dealers_empty = 0x7f1102e8;

  /**
   * The 19 ui_page_login_ fields hold 0x7f1102e9 to 0x7f1102fb. forgot_password and
   * forgot_password2 are distinct neighbouring IDs.
   */
  public static int ui_page_login_acknowledge_1 = 0x7f1102e9;

  public static int ui_page_login_acknowledge_2 = 0x7f1102ea;

  public static int ui_page_login_acknowledge_3 = 0x7f1102eb;

  public static int ui_page_login_bind_email = 0x7f1102ec;

  public static int ui_page_login_create_account = 0x7f1102ed;

  public static int ui_page_login_email = 0x7f1102ee;

  public static int ui_page_login_forgot_password = 0x7f1102ef;

  public static int ui_page_login_forgot_password2 = 0x7f1102f0;

  public static int ui_page_login_get_code = 0x7f1102f1;

  public static int ui_page_login_or_sign_up_with = 0x7f1102f2;

  public static int ui_page_login_password = 0x7f1102f3;

  public static int ui_page_login_reenter_password = 0x7f1102f4;

  public static int ui_page_login_reset_code = 0x7f1102f5;

  public static int ui_page_login_reset_password = 0x7f1102f6;

  public static int ui_page_login_signin = 0x7f1102f7;

  public static int ui_page_login_signup = 0x7f1102f8;

  public static int ui_page_login_username = 0x7f1102f9;

  public static int ui_page_login_vertified_code = 0x7f1102fa;

  public static int ui_page_login_visitor = 0x7f1102fb;

  /**
   * The 34 ui_page_me_ fields run from 0x7f1102fc to 0x7f11031d. The settings and sos sub-groups
   * inside them sort by their longer names.
   */
  public static int ui_page_me_about = 0x7f1102fc;

  public static int ui_page_me_about_version = 0x7f1102fd;

  public static int ui_page_me_clear_cache = 0x7f1102fe;

  public static int ui_page_me_help_guide = 0x7f1102ff;

  public static int ui_page_me_language = 0x7f110300;

  public static int ui_page_me_logout = 0x7f110301;

  public static int ui_page_me_my_profile = 0x7f110302;

  public static int ui_page_me_my_profile_age = 0x7f110303;

  public static int ui_page_me_my_profile_email = 0x7f110304;

  public static int ui_page_me_my_profile_female = 0x7f110305;

  public static int ui_page_me_my_profile_gender = 0x7f110306;

  public static int ui_page_me_my_profile_male = 0x7f110307;

  public static int ui_page_me_my_profile_name = 0x7f110308;

  public static int ui_page_me_my_profile_nick_name = 0x7f110309;

  public static int ui_page_me_my_profile_weight = 0x7f11030a;

  public static int ui_page_me_my_qr = 0x7f11030b;

  public static int ui_page_me_online_support = 0x7f11030c;

  public static int ui_page_me_qr = 0x7f11030d;

  public static int ui_page_me_save = 0x7f11030e;

  public static int ui_page_me_settings = 0x7f11030f;

  public static int ui_page_me_settings_easy_mode = 0x7f110310;

  public static int ui_page_me_settings_easy_mode_tips = 0x7f110311;

  public static int ui_page_me_settings_heart_rate_training = 0x7f110312;

  public static int ui_page_me_settings_lower_heart_rate = 0x7f110313;

  public static int ui_page_me_settings_select_heart_rate = 0x7f110314;

  public static int ui_page_me_settings_upper_heart_rate = 0x7f110315;

  public static int ui_page_me_settings_workout_mode = 0x7f110316;

  public static int ui_page_me_settings_workout_mode_tips = 0x7f110317;

  public static int ui_page_me_sos_country_code = 0x7f110318;

  public static int ui_page_me_sos_name = 0x7f110319;

  public static int ui_page_me_sos_new_contact = 0x7f11031a;

  public static int ui_page_me_sos_no_contacts = 0x7f11031b;

  public static int ui_page_me_sos_phone_number = 0x7f11031c;

  public static int ui_page_me_username_hint = 0x7f11031d;

  /**
   * The eight ui_page_privacy_ fields take 0x7f11031e to 0x7f110325.
   */
  public static int ui_page_privacy = 0x7f11031e;

  public static int ui_page_privacy_activity_tracking = 0x7f11031f;

  public static int ui_page_privacy_activity_tracking_tips = 0x7f110320;

  public static int ui_page_privacy_delete_accout = 0x7f110321;

  public static int ui_page_privacy_delete_activties = 0x7f110322;

  public static int ui_page_privacy_dialog_delet_permanently = 0x7f110323;

  public static int ui_page_privacy_dialog_tips = 0x7f110324;

  public static int ui_page_privacy_dialog_tips2 = 0x7f110325;

  /**
   * The 28 ui_page_riding_ fields span 0x7f110326 to 0x7f110341: 0x341 minus 0x326 is 27, and
   * adding one gives 28.
   */
  public static int ui_page_riding_activity_tracking = 0x7f110326;

  public static int ui_page_riding_camera = 0x7f110327;

  public static int ui_page_riding_edit = 0x7f110328;

  public static int ui_page_riding_navigation = 0x7f110329;

  public static int ui_page_riding_pause = 0x7f11032a;

  public static int ui_page_riding_resume = 0x7f11032b;

  public static int ui_page_riding_select_bluetooth = 0x7f11032c;

  public static int ui_page_riding_start = 0x7f11032d;

  public static int ui_page_riding_statistics = 0x7f11032e;

  public static int ui_page_riding_statistics_edit = 0x7f11032f;

  public static int ui_page_riding_stats_altitude = 0x7f110330;

  public static int ui_page_riding_stats_avg_speed = 0x7f110331;

  public static int ui_page_riding_stats_cadence = 0x7f110332;

  public static int ui_page_riding_stats_calorie = 0x7f110333;

  public static int ui_page_riding_stats_odo = 0x7f110334;

  public static int ui_page_riding_stats_route_time = 0x7f110335;

  public static int ui_page_riding_stats_route_trip = 0x7f110336;

  public static int ui_page_riding_stats_trip = 0x7f110337;

  public static int ui_page_riding_status = 0x7f110338;

  public static int ui_page_riding_status_human_power = 0x7f110339;

  public static int ui_page_riding_status_motor_power = 0x7f11033a;

  public static int ui_page_riding_stop = 0x7f11033b;

  public static int ui_page_riding_trend = 0x7f11033c;

  public static int ui_page_riding_trend_cadence = 0x7f11033d;

  public static int ui_page_riding_trend_edit = 0x7f11033e;

  public static int ui_page_riding_trend_heart_rate = 0x7f11033f;

  public static int ui_page_riding_trend_power = 0x7f110340;

  public static int ui_page_riding_trend_speed = 0x7f110341;

  /**
   * The six ui_page_setting_ fields hold 0x7f110342 to 0x7f110347. They are distinct from the
   * ui_page_ebike_settings_ group because the names differ.
   */
  public static int ui_page_setting_auto_lock = 0x7f110342;

  public static int ui_page_setting_auto_unlock = 0x7f110343;

  public static int ui_page_setting_day_night = 0x7f110344;

  public static int ui_page_setting_notificat = 0x7f110345;

  public static int ui_page_setting_notificat_ebike = 0x7f110346;

  public static int ui_page_setting_notificat_news = 0x7f110347;

  public static int ui_page_share_title = 0x7f110348;

  public static int ui_page_showmessage_cannot_switch_ebike = 0x7f110349;

  /**
   * The 15 ui_page_tips_ fields run from 0x7f11034a to 0x7f110358.
   */
  public static int ui_page_tips_cancel = 0x7f11034a;

  public static int ui_page_tips_delete = 0x7f11034b;

  public static int ui_page_tips_failed = 0x7f11034c;

  public static int ui_page_tips_ok = 0x7f11034d;

  public static int ui_page_tips_select_age = 0x7f11034e;

  public static int ui_page_tips_select_date = 0x7f11034f;

  public static int ui_page_tips_select_weight = 0x7f110350;

  public static int ui_page_tips_success = 0x7f110351;

  public static int ui_page_tips_update = 0x7f110352;

  public static int ui_page_tips_update_notes = 0x7f110353;

  public static int ui_page_tips_update_title = 0x7f110354;

  public static int ui_page_tips_user_protocols = 0x7f110355;

  public static int ui_page_tips_user_protocols_agree = 0x7f110356;

  public static int ui_page_tips_user_protocols_not_used = 0x7f110357;

  public static int ui_page_tips_user_protocols_title = 0x7f110358;

  public static int ui_page_title_privacy_policy = 0x7f110359;

  public static int ui_page_title_terms_of_use = 0x7f11035a;

  /**
   * The 49 ui_showmessage_ fields take 0x7f11035b to 0x7f11038b: 0x38b minus 0x35b is 48, and
   * adding one gives 49.
   */
  public static int ui_showmessage_app_update = 0x7f11035b;

  public static int ui_showmessage_app_update_download = 0x7f11035c;

  public static int ui_showmessage_app_update_download_fail = 0x7f11035d;

  public static int ui_showmessage_app_update_latest = 0x7f11035e;

  public static int ui_showmessage_bike_info_no_jump = 0x7f11035f;

  public static int ui_showmessage_bind_bike_model = 0x7f110360;

  public static int ui_showmessage_bind_bike_name = 0x7f110361;

  public static int ui_showmessage_bind_load_failed = 0x7f110362;

  public static int ui_showmessage_ble_authorization = 0x7f110363;

  public static int ui_showmessage_ble_connect = 0x7f110364;

  public static int ui_showmessage_ble_turnon = 0x7f110365;

  public static int ui_showmessage_cache_size = 0x7f110366;

  /**
   * The four cmd_ fields sit together at 0x7f110367 to 0x7f11036a, and the separate cmd_timeout
   * follows at 0x7f11036b. A caller picks whichever one fits its own failure case.
   */
  public static int ui_showmessage_cmd_fail = 0x7f110367;

  public static int ui_showmessage_cmd_fail_ebike_poweroff = 0x7f110368;

  public static int ui_showmessage_cmd_fail_vbox_offline = 0x7f110369;

  public static int ui_showmessage_cmd_fail_vbox_sleep = 0x7f11036a;

  public static int ui_showmessage_cmd_timeout = 0x7f11036b;

  public static int ui_showmessage_delete = 0x7f11036c;

  public static int ui_showmessage_exit = 0x7f11036d;

  public static int ui_showmessage_exit_login = 0x7f11036e;

  public static int ui_showmessage_got_it = 0x7f11036f;

  public static int ui_showmessage_gps_open = 0x7f110370;

  public static int ui_showmessage_login_check_acknowledge = 0x7f110371;

  public static int ui_showmessage_login_failed = 0x7f110372;

  public static int ui_showmessage_login_input_code = 0x7f110373;

  public static int ui_showmessage_login_input_email = 0x7f110374;

  public static int ui_showmessage_login_input_password = 0x7f110375;

  public static int ui_showmessage_login_input_reenter_password = 0x7f110376;

  public static int ui_showmessage_login_input_username = 0x7f110377;

  public static int ui_showmessage_map_install = 0x7f110378;

  public static int ui_showmessage_no_login = 0x7f110379;

  public static int ui_showmessage_notifica_keep = 0x7f11037a;

  public static int ui_showmessage_please_login = 0x7f11037b;

  public static int ui_showmessage_power_saving = 0x7f11037c;

  public static int ui_showmessage_privacy_delete_accout = 0x7f11037d;

  public static int ui_showmessage_privacy_delete_activitise = 0x7f11037e;

  public static int ui_showmessage_push_invalid_jump = 0x7f11037f;

  public static int ui_showmessage_push_parameter_error = 0x7f110380;

  public static int ui_showmessage_reconnect_fail = 0x7f110381;

  public static int ui_showmessage_riding_cancel = 0x7f110382;

  public static int ui_showmessage_riding_continue = 0x7f110383;

  public static int ui_showmessage_share_failed = 0x7f110384;

  public static int ui_showmessage_share_save_success = 0x7f110385;

  public static int ui_showmessage_sos_input_name = 0x7f110386;

  public static int ui_showmessage_sos_input_phone = 0x7f110387;

  public static int ui_showmessage_sos_select_countrycode = 0x7f110388;

  public static int ui_showmessage_tips = 0x7f110389;

  public static int ui_showmessage_unbind = 0x7f11038a;

  public static int ui_showmessage_vbox_offline = 0x7f11038b;

  /**
   * This field holds 0x7f11038c. Two values, 0x7f11038d and 0x7f11038e, are then skipped before
   * the next field.
   */
  public static int user_tips_nickname = 0x7f11038c;

  public static int x_bottom_sheet_behavior = 0x7f11038f;

  /**
   * The 18 xweb_ fields run from 0x7f110390 to 0x7f1103a1, directly after x_bottom_sheet_behavior
   * at 0x7f11038f.
   */
  public static int xweb_camera = 0x7f110390;

  public static int xweb_cancel = 0x7f110391;

  public static int xweb_click_open = 0x7f110392;

  public static int xweb_coming_soon_download = 0x7f110393;

  public static int xweb_current_downloading_progress = 0x7f110394;

  public static int xweb_default_page_error = 0x7f110395;

  public static int xweb_download = 0x7f110396;

  public static int xweb_download_fail = 0x7f110397;

  public static int xweb_download_task_has_been_exist = 0x7f110398;

  public static int xweb_file_chooser = 0x7f110399;

  public static int xweb_file_download = 0x7f11039a;

  public static int xweb_honeycomblow = 0x7f11039b;

  public static int xweb_leave = 0x7f11039c;

  public static int xweb_leave_app_and_go_other_page = 0x7f11039d;

  public static int xweb_loading = 0x7f11039e;

  public static int xweb_max_file_length_limit = 0x7f11039f;

  public static int xweb_tips = 0x7f1103a0;

  public static int xweb_trickter = 0x7f1103a1;

  public static int xzxing_light_off = 0x7f1103a2;

  /**
   * This is the last and highest value, 0x7f1103a3, which is 2131820544 plus 931, or 2131821475.
   * The class covers values 10 to 931 above the base, which is 922 values. The 903 fields fill all
   * but 19 of them, and no two fields share a value.
   */
  public static int xzxing_light_open = 0x7f1103a3;

  /**
   * Because this constructor is private and has no body, code outside the class cannot create an
   * instance, so the fields are used only through the class name.
   */
  private R$string() {}
}
