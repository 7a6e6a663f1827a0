/*
 * Registers AppTypePretreatment under the name of ARouter's own PretreatmentService interface, so
 * the router can find a pretreatment service by type. Its path /core/pretreatment belongs to group
 * "core", the name ARouter$$Root$$libcore registers. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment

/**
 * Providers of the libcore module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$libcore` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.alibaba.android.arouter.facade.service.PretreatmentService"] = RouteMeta.build(RouteType.PROVIDER, AppTypePretreatment::class.java, "/core/pretreatment", "core", null, -1, Int.MIN_VALUE)
  }
}
