/*
 * Holds resource IDs for raw files under type byte 0x10, with entries numbered from 0 upward.
 */
package com.pelmenix.ebike;

public final class R$raw {
  public static int firebase_common_keep = 0x7f100000;
  public static int places_keep = 0x7f100001;
  public static int silent = 0x7f100002;
  public static int xzxing_beep = 0x7f100003;

  private R$raw() {}
}
