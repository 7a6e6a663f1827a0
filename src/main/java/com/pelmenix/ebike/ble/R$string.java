/*
 * Holds one public static int per string resource, each an identifier that callers pass around in
 * place of the text itself. No method runs here: the class only exposes fields, and its private
 * constructor keeps it from being instantiated. The fields are not final, so each use reads the
 * value at run time instead of having the number copied into the calling class when it compiles.
 * Values rise in field order but skip numbers, so one identifier cannot be computed from its
 * neighbour.
 */
package com.pelmenix.ebike.ble;

/**
 * Final with only static members, so every field is reached through the class name and no subclass
 * can add or hide identifiers.
 */
public final class R$string {
  /**
   * Treat each value as an opaque handle to compare for equality only. Because the fields are not
   * constant expressions, none of them can be a case label in a Java switch, so code that branches
   * on them needs if/else chains.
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

  /**
   * Holds 0x7f110026 while the field above holds 0x7f110024, a gap of 2, which shows that adjacent
   * fields can have unused numbers between them.
   */
  public static int app_name = 0x7f110026;

  public static int appbar_scrolling_view_behavior = 0x7f110028;

  public static int base_dialog_cancel = 0x7f11002d;

  public static int base_dialog_confirm = 0x7f11002e;

  /**
   * The spelling base_dialog_loadding is the identifier itself. Every reference must match it
   * exactly, so renaming this field alone breaks each caller that names it.
   */
  public static int base_dialog_loadding = 0x7f11002f;

  public static int base_dialog_progress_title = 0x7f110030;

  public static int bottom_sheet_behavior = 0x7f110031;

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
   * Follows 0x7f110042 with 0x7f1100c5, a jump of 131, which is the widest gap in this part of the
   * class.
   */
  public static int dfu_channel_name = 0x7f1100c5;

  public static int error_icon_content_description = 0x7f1100d2;

  public static int exposed_dropdown_menu_content_description = 0x7f1100d4;

  public static int fab_transformation_scrim_behavior = 0x7f1100d5;

  public static int fab_transformation_sheet_behavior = 0x7f1100d6;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1100dd;

  public static int icon_content_description = 0x7f1100de;

  public static int item_view_role_description = 0x7f1100e0;

  public static int material_slider_range_end = 0x7f11016a;

  public static int material_slider_range_start = 0x7f11016b;

  public static int mtrl_badge_numberless_content_description = 0x7f110177;

  public static int mtrl_chip_close_icon_content_description = 0x7f110183;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f110184;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f110185;

  public static int mtrl_picker_a11y_next_month = 0x7f110186;

  public static int mtrl_picker_a11y_prev_month = 0x7f110187;

  /**
   * Jumps from 0x7f110187 to 0x7f110189, so even fields that share the mtrl_picker_ prefix are not
   * packed. A loop stepping by one from the first such value would reach a number with no field
   * here.
   */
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

  /**
   * The fifteen okhttp_message_ fields happen to run without gaps, from 0x7f1101b7 to 0x7f1101c5.
   * Still, name each field rather than offsetting from the first, since other groups in this class
   * do have holes.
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

  public static int password_toggle_content_description = 0x7f1101da;

  public static int path_password_eye = 0x7f1101db;

  public static int path_password_eye_mask_strike_through = 0x7f1101dc;

  public static int path_password_eye_mask_visible = 0x7f1101dd;

  public static int path_password_strike_through = 0x7f1101de;

  public static int search_menu_title = 0x7f110222;

  public static int snackbar_action = 0x7f110228;

  public static int status_bar_notification_info_overflow = 0x7f110229;

  /**
   * Twenty-four ui_page_ble_ebike_code_ fields follow, from 0x7f110231 to 0x7f110248. Nothing in
   * this class maps a suffix such as 01 or A1 to its field, so a caller holding such a code must
   * choose the matching field itself.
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
   * The error, healthy, offline and warning fields sit at 0x7f110288, 0x7f11028d, 0x7f11029a and
   * 0x7f1102da, with uneven gaps, so picking one of these states means naming its field directly.
   */
  public static int ui_page_ebike_error = 0x7f110288;

  public static int ui_page_ebike_error_code_no = 0x7f11028a;

  public static int ui_page_ebike_healthy = 0x7f11028d;

  public static int ui_page_ebike_offline = 0x7f11029a;

  /**
   * The imperial and metric fields are adjacent (0x7f1102b9 and 0x7f1102ba), but they are still
   * two independent identifiers, not a flag plus an offset.
   */
  public static int ui_page_ebike_settings_unit_type_imperial = 0x7f1102b9;

  public static int ui_page_ebike_settings_unit_type_metric = 0x7f1102ba;

  public static int ui_page_ebike_warning = 0x7f1102da;

  /**
   * Holds the largest value in the class, following 0x7f1102da.
   */
  public static int x_bottom_sheet_behavior = 0x7f11038f;

  /**
   * Private and empty, so no instance can ever be created.
   */
  private R$string() {
  }
}
