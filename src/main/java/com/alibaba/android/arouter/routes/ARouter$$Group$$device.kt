/*
 * Fills the router's path table with the "device" group: thirteen activity routes and one
 * provider, each stored under the same string it gives as its path. loadInto returns early on a
 * null table. Otherwise it overwrites any existing entry with an equal key, so paths must stay
 * unique across all groups that share the table. Every entry here uses -1 as its priority and
 * Int.MIN_VALUE as its extra value.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.module.device.router.DeviceServiceIml
import com.pelmenix.ebike.module.device.view.activity.AddCamera1Activity
import com.pelmenix.ebike.module.device.view.activity.AddCamera2Activity
import com.pelmenix.ebike.module.device.view.activity.AddCamera3Activity
import com.pelmenix.ebike.module.device.view.activity.CameraInfoActivity
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.module.device.view.activity.CameraPhotoActivity
import com.pelmenix.ebike.module.device.view.activity.CameraReConnectActivity
import com.pelmenix.ebike.module.device.view.activity.HrmConnectActivity
import com.pelmenix.ebike.module.device.view.activity.HrmInfoActivity
import com.pelmenix.ebike.module.device.view.activity.HrmSelectTypeActivity
import com.pelmenix.ebike.module.device.view.activity.HrmTrainingActivity
import com.pelmenix.ebike.module.device.view.activity.TpmsMainActivity
import com.pelmenix.ebike.module.device.view.activity.TpmsSettingActivity

class `ARouter$$Group$$device` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null table ends the call before any entry is written, so no device route gets stored.
    atlas ?: return
    // On every line the key and the path argument are the same string, so each stored RouteMeta
    // reports the path it was stored under.
    atlas["/device/activity/airmaxmain"] = RouteMeta.build(RouteType.ACTIVITY, TpmsMainActivity::class.java, "/device/activity/airmaxmain", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/add1"] = RouteMeta.build(RouteType.ACTIVITY, AddCamera1Activity::class.java, "/device/activity/camera/add1", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/add2"] = RouteMeta.build(RouteType.ACTIVITY, AddCamera2Activity::class.java, "/device/activity/camera/add2", "device", null, -1, Int.MIN_VALUE)
    // This is the only device route with parameters: "password" and "ssid" carry the same integer
    // type code, and "hidden" carries a different one.
    atlas["/device/activity/camera/add3"] = RouteMeta.build(RouteType.ACTIVITY, AddCamera3Activity::class.java, "/device/activity/camera/add3", "device", mutableMapOf("password" to 8, "hidden" to 0, "ssid" to 8), -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/info"] = RouteMeta.build(RouteType.ACTIVITY, CameraInfoActivity::class.java, "/device/activity/camera/info", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/main"] = RouteMeta.build(RouteType.ACTIVITY, CameraMainActivity::class.java, "/device/activity/camera/main", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/photo"] = RouteMeta.build(RouteType.ACTIVITY, CameraPhotoActivity::class.java, "/device/activity/camera/photo", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/camera/reconnect"] = RouteMeta.build(RouteType.ACTIVITY, CameraReConnectActivity::class.java, "/device/activity/camera/reconnect", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/heartrateinfo"] = RouteMeta.build(RouteType.ACTIVITY, HrmInfoActivity::class.java, "/device/activity/heartrateinfo", "device", null, -1, Int.MIN_VALUE)
    // The three "heartratet" paths share one prefix, and "modelsetting" maps to
    // HrmTrainingActivity, so callers must use these exact strings rather than names built from
    // the classes.
    atlas["/device/activity/heartratet/connect"] = RouteMeta.build(RouteType.ACTIVITY, HrmConnectActivity::class.java, "/device/activity/heartratet/connect", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/heartratet/modelsetting"] = RouteMeta.build(RouteType.ACTIVITY, HrmTrainingActivity::class.java, "/device/activity/heartratet/modelsetting", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/heartratet/select"] = RouteMeta.build(RouteType.ACTIVITY, HrmSelectTypeActivity::class.java, "/device/activity/heartratet/select", "device", null, -1, Int.MIN_VALUE)
    atlas["/device/activity/tpmssetting"] = RouteMeta.build(RouteType.ACTIVITY, TpmsSettingActivity::class.java, "/device/activity/tpmssetting", "device", null, -1, Int.MIN_VALUE)
    // Unlike the activity entries, this provider entry resolves to a service instance rather than
    // a screen, and it declares no parameters.
    atlas["/device/service"] = RouteMeta.build(RouteType.PROVIDER, DeviceServiceIml::class.java, "/device/service", "device", null, -1, Int.MIN_VALUE)
  }
}
