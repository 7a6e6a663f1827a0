/*
 * Maps the fully qualified name of IDeviceService to a PROVIDER route for DeviceServiceIml, so the
 * router can find the implementation by interface type. Its path /device/service sits in group
 * "device", which ARouter$$Root$$device registers. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.module.device.router.DeviceServiceIml

/**
 * Providers of the device module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$device` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.IDeviceService"] = RouteMeta.build(RouteType.PROVIDER, DeviceServiceIml::class.java, "/device/service", "device", null, -1, Int.MIN_VALUE)
  }
}
