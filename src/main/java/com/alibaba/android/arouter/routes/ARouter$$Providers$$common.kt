/*
 * Maps the fully qualified name of ICommonService to a PROVIDER route for CommonServiceIml, so the
 * router can find the implementation by interface type. Its path /common/service sits in group
 * "common", which ARouter$$Root$$common registers. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.common.router.CommonServiceIml

/**
 * Providers of the common module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$common` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.ICommonService"] = RouteMeta.build(RouteType.PROVIDER, CommonServiceIml::class.java, "/common/service", "common", null, -1, Int.MIN_VALUE)
  }
}
