/*
 * Maps the fully qualified name of IHomeService to a PROVIDER route for HomeServiceIml. The group
 * is "home", not "main", which matches the /home/service path and the "home" entry of
 * ARouter$$Root$$main. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.module.main.router.HomeServiceIml

/**
 * Providers of the main module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$main` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.IHomeService"] = RouteMeta.build(RouteType.PROVIDER, HomeServiceIml::class.java, "/home/service", "home", null, -1, Int.MIN_VALUE)
  }
}
