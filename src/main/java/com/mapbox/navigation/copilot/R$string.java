/*
 * Holds string resource ids as non-final static ints assigned in the static initializer, which
 * runs once on first use of the class. The values rise with declaration order but not always by
 * one, so each id is read from its own field.
 */
package com.mapbox.navigation.copilot;

public final class R$string {
  public static int androidx_startup;

  public static int common_google_play_services_enable_button;

  public static int common_google_play_services_enable_text;

  public static int common_google_play_services_enable_title;

  public static int common_google_play_services_install_button;

  public static int common_google_play_services_install_text;

  public static int common_google_play_services_install_title;

  public static int common_google_play_services_notification_channel_name;

  public static int common_google_play_services_notification_ticker;

  public static int common_google_play_services_unknown_issue;

  public static int common_google_play_services_unsupported_text;

  public static int common_google_play_services_update_button;

  public static int common_google_play_services_update_text;

  public static int common_google_play_services_update_title;

  public static int common_google_play_services_updating_text;

  public static int common_google_play_services_wear_update_text;

  public static int common_open_on_phone;

  public static int common_signin_button_text;

  public static int common_signin_button_text_long;

  public static int mapbox_end_navigation;

  public static int mapbox_eta_format;

  public static int mapbox_free_drive_session;

  public static int mapbox_navigation_is_starting;

  public static int mapbox_stop_session;

  public static int mapbox_unit_feet;

  public static int mapbox_unit_hr;

  public static int mapbox_unit_kilometers;

  public static int mapbox_unit_meters;

  public static int mapbox_unit_miles;

  public static int mapbox_unit_min;

  public static int status_bar_notification_info_overflow;

  private R$string() {}

  static {
    androidx_startup = 2131820581;
    // The fifteen common_google_play_services_ fields and the three common_ fields after them run
    // unbroken from 2131820634 to 2131820651.
    common_google_play_services_enable_button = 2131820634;
    common_google_play_services_enable_text = 2131820635;
    common_google_play_services_enable_title = 2131820636;
    common_google_play_services_install_button = 2131820637;
    common_google_play_services_install_text = 2131820638;
    common_google_play_services_install_title = 2131820639;
    common_google_play_services_notification_channel_name = 2131820640;
    common_google_play_services_notification_ticker = 2131820641;
    common_google_play_services_unknown_issue = 2131820642;
    common_google_play_services_unsupported_text = 2131820643;
    common_google_play_services_update_button = 2131820644;
    common_google_play_services_update_text = 2131820645;
    common_google_play_services_update_title = 2131820646;
    common_google_play_services_updating_text = 2131820647;
    common_google_play_services_wear_update_text = 2131820648;
    common_open_on_phone = 2131820649;
    common_signin_button_text = 2131820650;
    common_signin_button_text_long = 2131820651;
    // The mapbox_ session strings are not contiguous: mapbox_free_drive_session is 2131820873,
    // mapbox_navigation_is_starting is 2131820876 and mapbox_stop_session is 2131820880.
    mapbox_end_navigation = 2131820871;
    mapbox_eta_format = 2131820872;
    mapbox_free_drive_session = 2131820873;
    mapbox_navigation_is_starting = 2131820876;
    mapbox_stop_session = 2131820880;
    // The six unit strings (feet, hr, kilometers, meters, miles and min) take consecutive values
    // 2131820885 to 2131820890.
    mapbox_unit_feet = 2131820885;
    mapbox_unit_hr = 2131820886;
    mapbox_unit_kilometers = 2131820887;
    mapbox_unit_meters = 2131820888;
    mapbox_unit_miles = 2131820889;
    mapbox_unit_min = 2131820890;
    // status_bar_notification_info_overflow holds the largest value in this class, 2131821097, set
    // after all the mapbox_ entries.
    status_bar_notification_info_overflow = 2131821097;
  }
}
