/*
 * Adds one PROVIDER route, /users/service backed by UserServiceIml, to the map it is given, and
 * does nothing when that map is null. ARouter$$Root$$user maps "users" here, and
 * ARouter$$Providers$$user registers the same class under its interface.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.module.user.router.UserServiceIml

/**
 * Registers the "users" group: UserServiceIml's @Route path starts with "/users/", so ARouter
 * files it under that group, apart from the user module's screens.
 */
class `ARouter$$Group$$users` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    atlas["/users/service"] = RouteMeta.build(RouteType.PROVIDER, UserServiceIml::class.java, "/users/service", "users", null, -1, Int.MIN_VALUE)
  }
}
