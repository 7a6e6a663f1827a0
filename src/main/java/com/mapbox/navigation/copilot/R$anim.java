/*
 * Holds one animation resource id as a non-final static int that the static initializer sets once.
 */
package com.mapbox.navigation.copilot;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in;

  private R$anim() {}

  static {
    fragment_fast_out_extra_slow_in = 2130772024;
  }
}
