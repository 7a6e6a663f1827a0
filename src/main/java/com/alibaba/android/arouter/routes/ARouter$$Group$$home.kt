/*
 * Registers the "home" group: one activity, two fragment routes and one provider, each stored
 * under its own path string in the table the router passes in. A null table returns without adding
 * anything.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.module.main.router.HomeServiceIml
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.fragment.DiscoverFragment
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment

class `ARouter$$Group$$home` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    atlas["/home/activity/main"] = RouteMeta.build(RouteType.ACTIVITY, HomeActivity::class.java, "/home/activity/main", "home", null, -1, Int.MIN_VALUE)
    // Fragment routes name a fragment class to instantiate rather than a screen to start, so
    // callers look these paths up to get a fragment instance.
    atlas["/home/fragment/discover"] = RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment::class.java, "/home/fragment/discover", "home", null, -1, Int.MIN_VALUE)
    atlas["/home/fragment/riding"] = RouteMeta.build(RouteType.FRAGMENT, RidingFragment::class.java, "/home/fragment/riding", "home", null, -1, Int.MIN_VALUE)
    atlas["/home/service"] = RouteMeta.build(RouteType.PROVIDER, HomeServiceIml::class.java, "/home/service", "home", null, -1, Int.MIN_VALUE)
  }
}
