/*
 * Holds color resource ids as non-final static ints filled in by the static initializer, so a
 * lookup by field name returns whatever number was assigned there. The values rise with
 * declaration order but jump between groups, so each id must be read from its own field.
 */
package com.mapbox.navigation.copilot;

public final class R$color {
  public static int androidx_core_ripple_material_light;

  public static int androidx_core_secondary_text_default_material_light;

  public static int common_google_signin_btn_text_dark;

  public static int common_google_signin_btn_text_dark_default;

  public static int common_google_signin_btn_text_dark_disabled;

  public static int common_google_signin_btn_text_dark_focused;

  public static int common_google_signin_btn_text_dark_pressed;

  public static int common_google_signin_btn_text_light;

  public static int common_google_signin_btn_text_light_default;

  public static int common_google_signin_btn_text_light_disabled;

  public static int common_google_signin_btn_text_light_focused;

  public static int common_google_signin_btn_text_light_pressed;

  public static int common_google_signin_btn_tint;

  public static int mapbox_notification_blue;

  public static int mapbox_notification_turn_icon_color;

  public static int mapbox_notification_turn_icon_shadow_color;

  public static int notification_action_color_filter;

  public static int notification_icon_bg_color;

  public static int ripple_material_light;

  public static int secondary_text_default_material_light;

  private R$color() {}

  static {
    androidx_core_ripple_material_light = 2131099682;
    androidx_core_secondary_text_default_material_light = 2131099683;
    // The eleven common_google_signin_btn fields take consecutive values from 2131099820 to
    // 2131099830: dark variants first, then light, then tint.
    common_google_signin_btn_text_dark = 2131099820;
    common_google_signin_btn_text_dark_default = 2131099821;
    common_google_signin_btn_text_dark_disabled = 2131099822;
    common_google_signin_btn_text_dark_focused = 2131099823;
    common_google_signin_btn_text_dark_pressed = 2131099824;
    common_google_signin_btn_text_light = 2131099825;
    common_google_signin_btn_text_light_default = 2131099826;
    common_google_signin_btn_text_light_disabled = 2131099827;
    common_google_signin_btn_text_light_focused = 2131099828;
    common_google_signin_btn_text_light_pressed = 2131099829;
    common_google_signin_btn_tint = 2131099830;
    // The three notification colors start at 2131100369, a jump of 539 from 2131099830, which
    // shows why neighbouring fields cannot be assumed to differ by one.
    mapbox_notification_blue = 2131100369;
    mapbox_notification_turn_icon_color = 2131100370;
    mapbox_notification_turn_icon_shadow_color = 2131100371;
    notification_action_color_filter = 2131100614;
    notification_icon_bg_color = 2131100615;
    // ripple_material_light and secondary_text_default_material_light are declared side by side
    // yet differ by 7 (2131101011 and 2131101018).
    ripple_material_light = 2131101011;
    secondary_text_default_material_light = 2131101018;
  }
}
