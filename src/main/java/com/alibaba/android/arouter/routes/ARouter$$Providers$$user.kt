/*
 * Maps the fully qualified name of IUserService to UserServiceIml. Path and group use "users", the
 * group ARouter$$Group$$users also fills, so the same class is reachable both by interface and by
 * /users/service.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.module.user.router.UserServiceIml

/**
 * Providers of the user module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$user` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.IUserService"] = RouteMeta.build(RouteType.PROVIDER, UserServiceIml::class.java, "/users/service", "users", null, -1, Int.MIN_VALUE)
  }
}
