package com.pelmenix.ebike.module.login;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.login.router.LoginServiceIml;
import java.util.Map;

/** The login service route for the tests while the generated route classes are out of the build. */
public class LoginRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/login/service", RouteMeta.build(RouteType.PROVIDER, LoginServiceIml.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
    }
}
