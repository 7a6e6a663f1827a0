/*
 * Maps the group name "device" to ARouter$$Group$$device, so the router can find that group's
 * route class by name. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Route groups of the device module, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Root$$device` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    routes ?: return
    routes["device"] = `ARouter$$Group$$device`::class.java
  }
}
