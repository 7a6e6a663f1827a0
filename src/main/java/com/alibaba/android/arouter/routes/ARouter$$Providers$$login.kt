/*
 * Maps the fully qualified name of ILoginService to a PROVIDER route for LoginServiceIml, so the
 * router can find the implementation by interface type. Its path /login/service sits in group
 * "login", which ARouter$$Root$$login registers. A null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.pelmenix.ebike.module.login.router.LoginServiceIml

/**
 * Providers of the login module by the interface they serve, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Providers$$login` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    providers["com.pelmenix.ebike.libcore.router.service.ILoginService"] = RouteMeta.build(RouteType.PROVIDER, LoginServiceIml::class.java, "/login/service", "login", null, -1, Int.MIN_VALUE)
  }
}
