/*
 * Holds dimension resource ids as non-final static ints set once in the static initializer when
 * the class is first touched. Being non-final, they are read from this class at run time by every
 * user instead of being copied into the reading code as constants.
 */
package com.mapbox.navigation.copilot;

public final class R$dimen {
  public static int compat_button_inset_horizontal_material;

  public static int compat_button_inset_vertical_material;

  public static int compat_button_padding_horizontal_material;

  public static int compat_button_padding_vertical_material;

  public static int compat_control_corner_material;

  public static int compat_notification_large_icon_max_height;

  public static int compat_notification_large_icon_max_width;

  public static int mapbox_notification_maneuver_image_height;

  public static int mapbox_notification_maneuver_image_width;

  public static int notification_action_icon_size;

  public static int notification_action_text_size;

  public static int notification_big_circle_margin;

  public static int notification_content_margin_start;

  public static int notification_large_icon_height;

  public static int notification_large_icon_width;

  public static int notification_main_column_padding_top;

  public static int notification_media_narrow_margin;

  public static int notification_right_icon_size;

  public static int notification_right_side_padding_top;

  public static int notification_small_icon_background_padding;

  public static int notification_small_icon_size_as_large;

  public static int notification_subtext_size;

  public static int notification_top_pad;

  public static int notification_top_pad_large_text;

  private R$dimen() {}

  static {
    // The seven compat_ fields run consecutively from 2131165323 to 2131165329.
    compat_button_inset_horizontal_material = 2131165323;
    compat_button_inset_vertical_material = 2131165324;
    compat_button_padding_horizontal_material = 2131165325;
    compat_button_padding_vertical_material = 2131165326;
    compat_control_corner_material = 2131165327;
    compat_notification_large_icon_max_height = 2131165328;
    compat_notification_large_icon_max_width = 2131165329;
    // The maneuver image height and width sit at 2131165903 and 2131165904, which is 574 above
    // compat_notification_large_icon_max_width, so this pair is numerically apart from the block
    // before it.
    mapbox_notification_maneuver_image_height = 2131165903;
    mapbox_notification_maneuver_image_width = 2131165904;
    // The fifteen notification_ fields run without a gap from 2131166182 for
    // notification_action_icon_size to 2131166196 for notification_top_pad_large_text.
    notification_action_icon_size = 2131166182;
    notification_action_text_size = 2131166183;
    notification_big_circle_margin = 2131166184;
    notification_content_margin_start = 2131166185;
    notification_large_icon_height = 2131166186;
    notification_large_icon_width = 2131166187;
    notification_main_column_padding_top = 2131166188;
    notification_media_narrow_margin = 2131166189;
    notification_right_icon_size = 2131166190;
    notification_right_side_padding_top = 2131166191;
    notification_small_icon_background_padding = 2131166192;
    notification_small_icon_size_as_large = 2131166193;
    notification_subtext_size = 2131166194;
    notification_top_pad = 2131166195;
    notification_top_pad_large_text = 2131166196;
  }
}
