/*
 * Holds six animator resource ids, assigned once in the static initializer when the class is first
 * used.
 */
package com.mapbox.navigation.copilot;

public final class R$animator {
  public static int fragment_close_enter;

  public static int fragment_close_exit;

  public static int fragment_fade_enter;

  public static int fragment_fade_exit;

  public static int fragment_open_enter;

  public static int fragment_open_exit;

  private R$animator() {}

  static {
    // The six values run one apart, from 2130837507 for fragment_close_enter to 2130837512 for
    // fragment_open_exit.
    fragment_close_enter = 2130837507;
    fragment_close_exit = 2130837508;
    fragment_fade_enter = 2130837509;
    fragment_fade_exit = 2130837510;
    fragment_open_enter = 2130837511;
    fragment_open_exit = 2130837512;
  }
}
