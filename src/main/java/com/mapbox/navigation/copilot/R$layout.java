/*
 * Holds eight layout resource ids as non-final static ints set in the static initializer. The
 * notification_ layouts are not consecutive: notification_template_icon_group is 2131493184 and
 * notification_template_part_chronometer is 2131493188.
 */
package com.mapbox.navigation.copilot;

public final class R$layout {
  public static int activity_dummy;

  public static int custom_dialog;

  public static int notification_action;

  public static int notification_action_tombstone;

  public static int notification_template_custom_big;

  public static int notification_template_icon_group;

  public static int notification_template_part_chronometer;

  public static int notification_template_part_time;

  private R$layout() {}

  static {
    activity_dummy = 2131492892;
    custom_dialog = 2131492934;
    notification_action = 2131493175;
    notification_action_tombstone = 2131493176;
    notification_template_custom_big = 2131493183;
    notification_template_icon_group = 2131493184;
    notification_template_part_chronometer = 2131493188;
    notification_template_part_time = 2131493189;
  }
}
