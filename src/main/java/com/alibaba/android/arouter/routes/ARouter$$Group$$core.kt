/*
 * Adds the "core" group's single route, a provider stored under its own path, to the table the
 * router passes in; a null table leaves nothing registered.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment

class `ARouter$$Group$$core` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    atlas["/core/pretreatment"] = RouteMeta.build(RouteType.PROVIDER, AppTypePretreatment::class.java, "/core/pretreatment", "core", null, -1, Int.MIN_VALUE)
  }
}
