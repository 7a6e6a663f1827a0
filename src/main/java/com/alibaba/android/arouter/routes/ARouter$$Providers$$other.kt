/*
 * Maps the fully qualified name of IOtherService to a PROVIDER route for OtherServiceIml, so the
 * router can find the implementation by interface type. Its path /other/service sits in group
 * "other", which ARouter$$Root$$other registers. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.module.other.router.OtherServiceIml

/**
 * Providers of the other module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$other` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.IOtherService"] = RouteMeta.build(RouteType.PROVIDER, OtherServiceIml::class.java, "/other/service", "other", null, -1, Int.MIN_VALUE)
  }
}
