/*
 * Registers two groups, "home" and "main", each to its own group class, so one module supplies
 * both groups. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Route groups of the main module, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Root$$main` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    routes ?: return
    routes["home"] = `ARouter$$Group$$home`::class.java
    routes["main"] = `ARouter$$Group$$main`::class.java
  }
}
