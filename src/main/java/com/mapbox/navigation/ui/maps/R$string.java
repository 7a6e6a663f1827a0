/*
 * Maps names to int identifiers for string resources, so code can refer to a string through a
 * named field instead of a bare number. The class holds only static int fields and a private
 * constructor, and keeps no other state. Callers read a field and pass its value to whatever
 * lookup takes a string resource identifier. The values are distinct and rise strictly in
 * declaration order, which follows the alphabetical order of the names.
 */
package com.mapbox.navigation.ui.maps;

/**
 * Marked final and given a private constructor, so it works only as a holder of static fields; the
 * dollar sign is an ordinary identifier character, so Java code names the class as R$string.
 */
public final class R$string {
  /**
   * These fields are static but not final, so they are not compile-time constants: they cannot be
   * used as switch case labels or annotation values, and any code may reassign one at run time,
   * which changes the value every later reader sees. As a worked number, 0x7f11000a equals
   * 2131820554 in decimal, the form an int takes when printed or shown by a debugger.
   */
  public static int abc_action_bar_home_description = 0x7f11000a;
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
  public static int abc_toolbar_collapse_description = 0x7f110024;
  public static int androidx_startup = 0x7f110025;
  public static int appbar_scrolling_view_behavior = 0x7f110028;
  public static int bottom_sheet_behavior = 0x7f110031;
  public static int character_counter_content_description = 0x7f11003f;
  public static int character_counter_overflowed_content_description = 0x7f110040;
  public static int character_counter_pattern = 0x7f110041;
  public static int clear_text_end_icon_content_description = 0x7f110042;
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
  public static int error_icon_content_description = 0x7f1100d2;
  public static int exposed_dropdown_menu_content_description = 0x7f1100d4;
  public static int fab_transformation_scrim_behavior = 0x7f1100d5;
  public static int fab_transformation_sheet_behavior = 0x7f1100d6;
  public static int hide_bottom_view_on_scroll_behavior = 0x7f1100dd;
  public static int icon_content_description = 0x7f1100de;
  /**
   * Each value here is unique across the class, so code that tells strings apart by identifier
   * compares field values and never depends on a field's position in the list.
   */
  public static int mapbox_attributionErrorNoBrowser = 0x7f11013d;
  public static int mapbox_attributionTelemetryMessage = 0x7f11013e;
  public static int mapbox_attributionTelemetryNegative = 0x7f11013f;
  public static int mapbox_attributionTelemetryNeutral = 0x7f110140;
  public static int mapbox_attributionTelemetryPositive = 0x7f110141;
  public static int mapbox_attributionTelemetryTitle = 0x7f110142;
  public static int mapbox_attributionsDialogTitle = 0x7f110143;
  public static int mapbox_compassContentDescription = 0x7f110144;
  public static int mapbox_end_navigation = 0x7f110147;
  public static int mapbox_eta_format = 0x7f110148;
  public static int mapbox_free_drive_session = 0x7f110149;
  public static int mapbox_myLocationViewContentDescription = 0x7f11014b;
  public static int mapbox_navigation_is_starting = 0x7f11014c;
  public static int mapbox_recenter = 0x7f11014d;
  public static int mapbox_route_follow = 0x7f11014e;
  public static int mapbox_route_overview = 0x7f11014f;
  public static int mapbox_stop_session = 0x7f110150;
  public static int mapbox_telemetryImproveMap = 0x7f110151;
  public static int mapbox_telemetryLink = 0x7f110152;
  public static int mapbox_telemetrySettings = 0x7f110153;
  public static int mapbox_unit_feet = 0x7f110155;
  public static int mapbox_unit_hr = 0x7f110156;
  public static int mapbox_unit_kilometers = 0x7f110157;
  public static int mapbox_unit_meters = 0x7f110158;
  public static int mapbox_unit_miles = 0x7f110159;
  public static int mapbox_unit_min = 0x7f11015a;
  public static int mapbox_warning_attribution_disabled = 0x7f11015c;
  public static int mapbox_warning_logo_disabled = 0x7f11015d;
  public static int mtrl_badge_numberless_content_description = 0x7f110177;
  public static int mtrl_chip_close_icon_content_description = 0x7f110183;
  public static int mtrl_exceed_max_badge_number_suffix = 0x7f110185;
  public static int mtrl_picker_a11y_next_month = 0x7f110186;
  public static int mtrl_picker_a11y_prev_month = 0x7f110187;
  public static int mtrl_picker_announce_current_selection = 0x7f110189;
  public static int mtrl_picker_cancel = 0x7f11018b;
  public static int mtrl_picker_confirm = 0x7f11018c;
  public static int mtrl_picker_date_header_selected = 0x7f11018d;
  public static int mtrl_picker_date_header_title = 0x7f11018e;
  public static int mtrl_picker_date_header_unselected = 0x7f11018f;
  public static int mtrl_picker_day_of_week_column_header = 0x7f110190;
  public static int mtrl_picker_invalid_format = 0x7f110192;
  public static int mtrl_picker_invalid_format_example = 0x7f110193;
  public static int mtrl_picker_invalid_format_use = 0x7f110194;
  public static int mtrl_picker_invalid_range = 0x7f110195;
  public static int mtrl_picker_navigate_to_year_description = 0x7f110197;
  public static int mtrl_picker_out_of_range = 0x7f110198;
  public static int mtrl_picker_range_header_only_end_selected = 0x7f110199;
  public static int mtrl_picker_range_header_only_start_selected = 0x7f11019a;
  public static int mtrl_picker_range_header_selected = 0x7f11019b;
  public static int mtrl_picker_range_header_title = 0x7f11019c;
  public static int mtrl_picker_range_header_unselected = 0x7f11019d;
  public static int mtrl_picker_save = 0x7f11019e;
  public static int mtrl_picker_text_input_date_hint = 0x7f1101a0;
  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1101a1;
  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1101a2;
  public static int mtrl_picker_text_input_day_abbr = 0x7f1101a3;
  public static int mtrl_picker_text_input_month_abbr = 0x7f1101a4;
  public static int mtrl_picker_text_input_year_abbr = 0x7f1101a5;
  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101a7;
  public static int mtrl_picker_toggle_to_day_selection = 0x7f1101a8;
  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1101a9;
  public static int mtrl_picker_toggle_to_year_selection = 0x7f1101aa;
  public static int password_toggle_content_description = 0x7f1101da;
  public static int path_password_eye = 0x7f1101db;
  public static int path_password_eye_mask_strike_through = 0x7f1101dc;
  public static int path_password_eye_mask_visible = 0x7f1101dd;
  public static int path_password_strike_through = 0x7f1101de;
  public static int search_menu_title = 0x7f110222;
  /**
   * This is the last and largest value in the class; a field added by hand with a value already
   * used elsewhere would make two names resolve to the same string.
   */
  public static int status_bar_notification_info_overflow = 0x7f110229;

  /**
   * Being private, this constructor cannot be called from outside, so no instance is ever made
   * there and every field is read through the class itself.
   */
  private R$string() {
  }
}
