/*
 * Supplies named int constants for string resources, grouped by prefix: toolbar and search labels,
 * a startup entry, Google Play services prompts, navigation texts and units, and two trailing
 * entries. Nothing here computes anything; callers read a field and pass its int wherever a string
 * id is taken. All fields are static and not final, so they form shared state: a reassignment
 * anywhere is seen by every later reader, and no field is inlined at compile time.
 */
package com.mapbox.navigation.ui.base;

/**
 * String resource identifiers for Mapbox Navigation's UI code.
 */
public final class R$string {
  /**
   * Private so no instances can be made; all access goes through the static fields.
   */
  private R$string() {
  }

  /**
   * Each value is a distinct int; within this block they rise by one per line, from 2131820554 to
   * 2131820580, in the same order as the names.
   */
  public static int abc_action_bar_home_description = 2131820554;
  public static int abc_action_bar_up_description = 2131820555;
  public static int abc_action_menu_overflow_description = 2131820556;
  public static int abc_action_mode_done = 2131820557;
  public static int abc_activity_chooser_view_see_all = 2131820558;
  public static int abc_activitychooserview_choose_application = 2131820559;
  public static int abc_capital_off = 2131820560;
  public static int abc_capital_on = 2131820561;
  public static int abc_menu_alt_shortcut_label = 2131820562;
  public static int abc_menu_ctrl_shortcut_label = 2131820563;
  public static int abc_menu_delete_shortcut_label = 2131820564;
  public static int abc_menu_enter_shortcut_label = 2131820565;
  public static int abc_menu_function_shortcut_label = 2131820566;
  public static int abc_menu_meta_shortcut_label = 2131820567;
  public static int abc_menu_shift_shortcut_label = 2131820568;
  public static int abc_menu_space_shortcut_label = 2131820569;
  public static int abc_menu_sym_shortcut_label = 2131820570;
  public static int abc_prepend_shortcut_label = 2131820571;
  public static int abc_search_hint = 2131820572;
  public static int abc_searchview_description_clear = 2131820573;
  public static int abc_searchview_description_query = 2131820574;
  public static int abc_searchview_description_search = 2131820575;
  public static int abc_searchview_description_submit = 2131820576;
  public static int abc_searchview_description_voice = 2131820577;
  public static int abc_shareactionprovider_share_with = 2131820578;
  public static int abc_shareactionprovider_share_with_application = 2131820579;
  public static int abc_toolbar_collapse_description = 2131820580;
  public static int androidx_startup = 2131820581;
  /**
   * Values in this block also rise by one per line, from 2131820634 through 2131820651, after a
   * jump from the 2131820581 held by the field just above.
   */
  public static int common_google_play_services_enable_button = 2131820634;
  public static int common_google_play_services_enable_text = 2131820635;
  public static int common_google_play_services_enable_title = 2131820636;
  public static int common_google_play_services_install_button = 2131820637;
  public static int common_google_play_services_install_text = 2131820638;
  public static int common_google_play_services_install_title = 2131820639;
  public static int common_google_play_services_notification_channel_name = 2131820640;
  public static int common_google_play_services_notification_ticker = 2131820641;
  public static int common_google_play_services_unknown_issue = 2131820642;
  public static int common_google_play_services_unsupported_text = 2131820643;
  public static int common_google_play_services_update_button = 2131820644;
  public static int common_google_play_services_update_text = 2131820645;
  public static int common_google_play_services_update_title = 2131820646;
  public static int common_google_play_services_updating_text = 2131820647;
  public static int common_google_play_services_wear_update_text = 2131820648;
  public static int common_open_on_phone = 2131820649;
  public static int common_signin_button_text = 2131820650;
  public static int common_signin_button_text_long = 2131820651;
  /**
   * Unlike the blocks above, these values skip numbers, for example 2131820873 then 2131820876, so
   * a field's id cannot be derived from its neighbour's by adding one.
   */
  public static int mapbox_end_navigation = 2131820871;
  public static int mapbox_eta_format = 2131820872;
  public static int mapbox_free_drive_session = 2131820873;
  public static int mapbox_navigation_is_starting = 2131820876;
  public static int mapbox_stop_session = 2131820880;
  public static int mapbox_unit_feet = 2131820885;
  public static int mapbox_unit_hr = 2131820886;
  public static int mapbox_unit_kilometers = 2131820887;
  public static int mapbox_unit_meters = 2131820888;
  public static int mapbox_unit_miles = 2131820889;
  public static int mapbox_unit_min = 2131820890;
  /**
   * The last two fields sit apart from the rest, at 2131821090 and 2131821097, and keep the
   * ordering seen throughout, where names are alphabetical and values ascend.
   */
  public static int search_menu_title = 2131821090;
  public static int status_bar_notification_info_overflow = 2131821097;
}
