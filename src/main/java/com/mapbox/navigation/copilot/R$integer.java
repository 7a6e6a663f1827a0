/*
 * Holds two integer resource ids, both assigned once in the static initializer.
 */
package com.mapbox.navigation.copilot;

public final class R$integer {
  public static int google_play_services_version;

  public static int status_bar_notification_info_maxnum;

  private R$integer() {}

  static {
    google_play_services_version = 2131361808;
    status_bar_notification_info_maxnum = 2131361870;
  }
}
