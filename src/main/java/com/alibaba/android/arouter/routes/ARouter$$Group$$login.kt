/*
 * Registers the "login" group, five activity routes and one provider, in the router's path-keyed
 * table. Each key matches its path argument and the "login" group name. None of the routes
 * declares parameters, and all share priority -1 and extra Int.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.module.login.router.LoginServiceIml
import com.pelmenix.ebike.module.login.view.activity.ForgotPassActivity
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.login.view.activity.LoginBindActivity
import com.pelmenix.ebike.module.login.view.activity.RegisterActivity
import com.pelmenix.ebike.module.login.view.activity.UpdatePasswordActivity

class `ARouter$$Group$$login` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // Returning on a null table means none of the login paths is stored.
    atlas ?: return
    atlas["/login/activity/forgotpass"] = RouteMeta.build(RouteType.ACTIVITY, ForgotPassActivity::class.java, "/login/activity/forgotpass", "login", null, -1, Int.MIN_VALUE)
    atlas["/login/activity/loginbind"] = RouteMeta.build(RouteType.ACTIVITY, LoginBindActivity::class.java, "/login/activity/loginbind", "login", null, -1, Int.MIN_VALUE)
    // LoginActivity is stored under ".../main" rather than a name built from its class, so callers
    // must use this path string.
    atlas["/login/activity/main"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/login/activity/main", "login", null, -1, Int.MIN_VALUE)
    atlas["/login/activity/register"] = RouteMeta.build(RouteType.ACTIVITY, RegisterActivity::class.java, "/login/activity/register", "login", null, -1, Int.MIN_VALUE)
    atlas["/login/activity/updatepassword"] = RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity::class.java, "/login/activity/updatepassword", "login", null, -1, Int.MIN_VALUE)
    // The provider is inserted last, but insertion order has no effect on lookup because entries
    // are found by key.
    atlas["/login/service"] = RouteMeta.build(RouteType.PROVIDER, LoginServiceIml::class.java, "/login/service", "login", null, -1, Int.MIN_VALUE)
  }
}
