/*
 * Holds integer resource IDs for the app's mipmap images, one static field per resource, for use
 * with Android resource lookups; the class serves only as a namespace.
 */
package com.pelmenix.ebike;

public final class R$mipmap {
  /**
   * Each ID follows the Android package-type-entry layout: 0x7f is the app package, 0x0e is the
   * type shared by every field here, and the low four hex digits are the entry index, so app_logo
   * is entry 0.
   */
  public static int app_logo = 0x7f0e0000;
  public static int device_bg_camera_dome = 0x7f0e0001;
  public static int device_ic_tpms_tips = 0x7f0e0002;
  public static int dk_log_info = 0x7f0e0003;
  public static int easy_video_add_volume = 0x7f0e0004;
  public static int easy_video_battery_level_10 = 0x7f0e0005;
  public static int easy_video_battery_level_100 = 0x7f0e0006;
  public static int easy_video_battery_level_30 = 0x7f0e0007;
  public static int easy_video_battery_level_50 = 0x7f0e0008;
  public static int easy_video_battery_level_70 = 0x7f0e0009;
  public static int easy_video_battery_level_90 = 0x7f0e000a;
  public static int easy_video_brightness_video = 0x7f0e000b;
  public static int easy_video_clarity_popwindow_bg = 0x7f0e000c;
  public static int easy_video_close_volume = 0x7f0e000d;
  public static int easy_video_loading_bg = 0x7f0e000e;
  public static int easy_video_volume_icon = 0x7f0e000f;
  public static int ic_share_instagram = 0x7f0e0010;
  public static int ic_share_wx = 0x7f0e0011;
  public static int icon_back_tran = 0x7f0e0012;
  public static int main_bg_dashbord_default = 0x7f0e0013;
  public static int main_bg_dashbord_progress = 0x7f0e0014;
  public static int main_bg_ebike_my_car = 0x7f0e0015;
  public static int main_bg_ebike_my_car_nv = 0x7f0e0016;
  public static int main_ic_discover_more_instagram = 0x7f0e0017;
  public static int main_ic_discover_more_www = 0x7f0e0018;
  public static int main_ic_map_bike_location = 0x7f0e0019;
  public static int map_polyline = 0x7f0e001a;
  public static int user_icon_publish_add = 0x7f0e001b;

  /**
   * The private constructor keeps any instance from being made.
   */
  private R$mipmap() {}
}
