/*
 * Holds the id of one plurals resource, set in the static initializer.
 */
package com.mapbox.navigation.copilot;

public final class R$plurals {
  public static int mapbox_number_of_days;

  private R$plurals() {}

  static {
    mapbox_number_of_days = 2131689472;
  }
}
