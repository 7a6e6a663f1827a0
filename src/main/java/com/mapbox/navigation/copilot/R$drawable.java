/*
 * Holds drawable resource ids, one non-final static int per drawable name, all assigned in the
 * static initializer that Java runs once on the class's first use. The names fall into runs that
 * share a prefix. Within most runs the values climb by exactly one per field, but between runs
 * they jump, so an id must be taken from its own field and never computed from a neighbour. Since
 * the fields are not final, they are not compile-time constants and cannot be used as switch case
 * labels.
 */
package com.mapbox.navigation.copilot;

public final class R$drawable {
  public static int common_full_open_on_phone;

  public static int common_google_signin_btn_icon_dark;

  public static int common_google_signin_btn_icon_dark_focused;

  public static int common_google_signin_btn_icon_dark_normal;

  public static int common_google_signin_btn_icon_dark_normal_background;

  public static int common_google_signin_btn_icon_disabled;

  public static int common_google_signin_btn_icon_light;

  public static int common_google_signin_btn_icon_light_focused;

  public static int common_google_signin_btn_icon_light_normal;

  public static int common_google_signin_btn_icon_light_normal_background;

  public static int common_google_signin_btn_text_dark;

  public static int common_google_signin_btn_text_dark_focused;

  public static int common_google_signin_btn_text_dark_normal;

  public static int common_google_signin_btn_text_dark_normal_background;

  public static int common_google_signin_btn_text_disabled;

  public static int common_google_signin_btn_text_light;

  public static int common_google_signin_btn_text_light_focused;

  public static int common_google_signin_btn_text_light_normal;

  public static int common_google_signin_btn_text_light_normal_background;

  public static int googleg_disabled_color_18;

  public static int googleg_standard_color_18;

  public static int mapbox_ic_navigation;

  public static int mapbox_ic_notification_arrive;

  public static int mapbox_ic_notification_arrive_left;

  public static int mapbox_ic_notification_arrive_right;

  public static int mapbox_ic_notification_arrive_straight;

  public static int mapbox_ic_notification_depart;

  public static int mapbox_ic_notification_depart_left;

  public static int mapbox_ic_notification_depart_right;

  public static int mapbox_ic_notification_depart_straight;

  public static int mapbox_ic_notification_end_of_road_left;

  public static int mapbox_ic_notification_end_of_road_right;

  public static int mapbox_ic_notification_fork;

  public static int mapbox_ic_notification_fork_left;

  public static int mapbox_ic_notification_fork_right;

  public static int mapbox_ic_notification_fork_slight_left;

  public static int mapbox_ic_notification_fork_slight_right;

  public static int mapbox_ic_notification_fork_straight;

  public static int mapbox_ic_notification_merge_left;

  public static int mapbox_ic_notification_merge_right;

  public static int mapbox_ic_notification_merge_slight_left;

  public static int mapbox_ic_notification_merge_slight_right;

  public static int mapbox_ic_notification_off_ramp;

  public static int mapbox_ic_notification_off_ramp_left;

  public static int mapbox_ic_notification_off_ramp_right;

  public static int mapbox_ic_notification_off_ramp_slight_left;

  public static int mapbox_ic_notification_off_ramp_slight_right;

  public static int mapbox_ic_notification_on_ramp;

  public static int mapbox_ic_notification_ramp;

  public static int mapbox_ic_notification_rotary;

  public static int mapbox_ic_notification_rotary_left;

  public static int mapbox_ic_notification_rotary_right;

  public static int mapbox_ic_notification_rotary_sharp_left;

  public static int mapbox_ic_notification_rotary_sharp_right;

  public static int mapbox_ic_notification_rotary_slight_left;

  public static int mapbox_ic_notification_rotary_slight_right;

  public static int mapbox_ic_notification_rotary_straight;

  public static int mapbox_ic_notification_roundabout;

  public static int mapbox_ic_notification_roundabout_left;

  public static int mapbox_ic_notification_roundabout_right;

  public static int mapbox_ic_notification_roundabout_sharp_left;

  public static int mapbox_ic_notification_roundabout_sharp_right;

  public static int mapbox_ic_notification_roundabout_slight_left;

  public static int mapbox_ic_notification_roundabout_slight_right;

  public static int mapbox_ic_notification_roundabout_straight;

  public static int mapbox_ic_notification_turn_left;

  public static int mapbox_ic_notification_turn_right;

  public static int mapbox_ic_notification_turn_sharp_left;

  public static int mapbox_ic_notification_turn_sharp_right;

  public static int mapbox_ic_notification_turn_slight_left;

  public static int mapbox_ic_notification_turn_slight_right;

  public static int mapbox_ic_notification_turn_straight;

  public static int mapbox_ic_notification_uturn;

  public static int mapbox_roundabout_generic_driving_side_left;

  public static int mapbox_roundabout_generic_driving_side_right;

  public static int notification_action_background;

  public static int notification_bg;

  public static int notification_bg_low;

  public static int notification_bg_low_normal;

  public static int notification_bg_low_pressed;

  public static int notification_bg_normal;

  public static int notification_bg_normal_pressed;

  public static int notification_icon_background;

  public static int notification_template_icon_bg;

  public static int notification_template_icon_low_bg;

  public static int notification_tile_bg;

  public static int notify_panel_notification_icon_bg;

  /**
   * The private constructor prevents instances; the class exists only to hold the static fields
   * above.
   */
  private R$drawable() {}

  static {
    // The nineteen fields from common_full_open_on_phone to
    // common_google_signin_btn_text_light_normal_background take consecutive values 2131230886
    // through 2131230904.
    common_full_open_on_phone = 2131230886;
    common_google_signin_btn_icon_dark = 2131230887;
    common_google_signin_btn_icon_dark_focused = 2131230888;
    common_google_signin_btn_icon_dark_normal = 2131230889;
    common_google_signin_btn_icon_dark_normal_background = 2131230890;
    common_google_signin_btn_icon_disabled = 2131230891;
    common_google_signin_btn_icon_light = 2131230892;
    common_google_signin_btn_icon_light_focused = 2131230893;
    common_google_signin_btn_icon_light_normal = 2131230894;
    common_google_signin_btn_icon_light_normal_background = 2131230895;
    common_google_signin_btn_text_dark = 2131230896;
    common_google_signin_btn_text_dark_focused = 2131230897;
    common_google_signin_btn_text_dark_normal = 2131230898;
    common_google_signin_btn_text_dark_normal_background = 2131230899;
    common_google_signin_btn_text_disabled = 2131230900;
    common_google_signin_btn_text_light = 2131230901;
    common_google_signin_btn_text_light_focused = 2131230902;
    common_google_signin_btn_text_light_normal = 2131230903;
    common_google_signin_btn_text_light_normal_background = 2131230904;
    // googleg_disabled_color_18 and googleg_standard_color_18 follow at 2131230983 and 2131230984,
    // 79 above the end of the previous run.
    googleg_disabled_color_18 = 2131230983;
    googleg_standard_color_18 = 2131230984;
    // The 52 fields from mapbox_ic_navigation to mapbox_ic_notification_uturn take unbroken
    // consecutive values 2131231297 through 2131231348. The class holds no table from a maneuver
    // to its field, so the matching field has to be named directly.
    mapbox_ic_navigation = 2131231297;
    mapbox_ic_notification_arrive = 2131231298;
    mapbox_ic_notification_arrive_left = 2131231299;
    mapbox_ic_notification_arrive_right = 2131231300;
    mapbox_ic_notification_arrive_straight = 2131231301;
    mapbox_ic_notification_depart = 2131231302;
    mapbox_ic_notification_depart_left = 2131231303;
    mapbox_ic_notification_depart_right = 2131231304;
    mapbox_ic_notification_depart_straight = 2131231305;
    mapbox_ic_notification_end_of_road_left = 2131231306;
    mapbox_ic_notification_end_of_road_right = 2131231307;
    // The fork group takes six values, 2131231308 to 2131231313: a plain fork, then left, right,
    // slight left, slight right and straight.
    mapbox_ic_notification_fork = 2131231308;
    mapbox_ic_notification_fork_left = 2131231309;
    mapbox_ic_notification_fork_right = 2131231310;
    mapbox_ic_notification_fork_slight_left = 2131231311;
    mapbox_ic_notification_fork_slight_right = 2131231312;
    mapbox_ic_notification_fork_straight = 2131231313;
    mapbox_ic_notification_merge_left = 2131231314;
    mapbox_ic_notification_merge_right = 2131231315;
    mapbox_ic_notification_merge_slight_left = 2131231316;
    mapbox_ic_notification_merge_slight_right = 2131231317;
    mapbox_ic_notification_off_ramp = 2131231318;
    mapbox_ic_notification_off_ramp_left = 2131231319;
    mapbox_ic_notification_off_ramp_right = 2131231320;
    mapbox_ic_notification_off_ramp_slight_left = 2131231321;
    mapbox_ic_notification_off_ramp_slight_right = 2131231322;
    mapbox_ic_notification_on_ramp = 2131231323;
    mapbox_ic_notification_ramp = 2131231324;
    // Rotary and roundabout each have eight fields: a plain one followed by left, right, sharp
    // left, sharp right, slight left, slight right and straight. Each roundabout value is exactly
    // 8 above its rotary counterpart; for example, rotary_left is 2131231326 and roundabout_left
    // is 2131231334. Each field should still be read by name rather than by adding 8.
    mapbox_ic_notification_rotary = 2131231325;
    mapbox_ic_notification_rotary_left = 2131231326;
    mapbox_ic_notification_rotary_right = 2131231327;
    mapbox_ic_notification_rotary_sharp_left = 2131231328;
    mapbox_ic_notification_rotary_sharp_right = 2131231329;
    mapbox_ic_notification_rotary_slight_left = 2131231330;
    mapbox_ic_notification_rotary_slight_right = 2131231331;
    mapbox_ic_notification_rotary_straight = 2131231332;
    mapbox_ic_notification_roundabout = 2131231333;
    mapbox_ic_notification_roundabout_left = 2131231334;
    mapbox_ic_notification_roundabout_right = 2131231335;
    mapbox_ic_notification_roundabout_sharp_left = 2131231336;
    mapbox_ic_notification_roundabout_sharp_right = 2131231337;
    mapbox_ic_notification_roundabout_slight_left = 2131231338;
    mapbox_ic_notification_roundabout_slight_right = 2131231339;
    mapbox_ic_notification_roundabout_straight = 2131231340;
    // The seven turn fields run from 2131231341 for turn_left to 2131231347 for turn_straight, and
    // uturn follows at 2131231348 as a separate name.
    mapbox_ic_notification_turn_left = 2131231341;
    mapbox_ic_notification_turn_right = 2131231342;
    mapbox_ic_notification_turn_sharp_left = 2131231343;
    mapbox_ic_notification_turn_sharp_right = 2131231344;
    mapbox_ic_notification_turn_slight_left = 2131231345;
    mapbox_ic_notification_turn_slight_right = 2131231346;
    mapbox_ic_notification_turn_straight = 2131231347;
    mapbox_ic_notification_uturn = 2131231348;
    // The two mapbox_roundabout_generic_driving_side fields, for left and right, sit together at
    // 2131231469 and 2131231470, which is 121 above the uturn icon.
    mapbox_roundabout_generic_driving_side_left = 2131231469;
    mapbox_roundabout_generic_driving_side_right = 2131231470;
    // notification_action_background is 2131231543 and notification_bg is 2131231545, and no field
    // here holds 2131231544. After that gap, the notification run stays consecutive up to
    // 2131231555.
    notification_action_background = 2131231543;
    notification_bg = 2131231545;
    notification_bg_low = 2131231546;
    notification_bg_low_normal = 2131231547;
    notification_bg_low_pressed = 2131231548;
    notification_bg_normal = 2131231549;
    notification_bg_normal_pressed = 2131231550;
    notification_icon_background = 2131231551;
    notification_template_icon_bg = 2131231552;
    notification_template_icon_low_bg = 2131231553;
    notification_tile_bg = 2131231554;
    notify_panel_notification_icon_bg = 2131231555;
  }
}
