/*
 * Holds resource IDs for plural strings, all under type byte 0x0f.
 */
package com.pelmenix.ebike;

public final class R$plurals {
  public static int mapbox_number_of_days = 0x7f0f0000;
  public static int mtrl_badge_content_description = 0x7f0f0001;

  private R$plurals() {}
}
