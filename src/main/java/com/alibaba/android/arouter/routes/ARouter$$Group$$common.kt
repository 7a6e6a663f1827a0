/*
 * Registers the "common" group in the path-keyed table the router passes in. It adds one activity
 * route and one provider route, and each is stored under the same string it gives as its path.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.common.router.CommonServiceIml
import com.pelmenix.ebike.common.view.activity.ShowFragmentActivity

class `ARouter$$Group$$common` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    // This is the only route here with parameters: four extra names, each mapped to an integer
    // type code.
    atlas["/common/activity/show/fragment"] = RouteMeta.build(RouteType.ACTIVITY, ShowFragmentActivity::class.java, "/common/activity/show/fragment", "common", mutableMapOf("FLAG_TARGET_PATH" to 8, "FLAG_TITLE" to 8, "STATUS_COLOR" to 3, "FLAG_STATUS_TRANS" to 0), -1, Int.MIN_VALUE)
    atlas["/common/service"] = RouteMeta.build(RouteType.PROVIDER, CommonServiceIml::class.java, "/common/service", "common", null, -1, Int.MIN_VALUE)
  }
}
