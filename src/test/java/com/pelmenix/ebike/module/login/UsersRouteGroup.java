package com.pelmenix.ebike.module.login;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.user.router.UserServiceIml;
import java.util.Map;

/** The "users" route group for the tests while the generated route classes are out of the build. */
public class UsersRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/users/service", RouteMeta.build(RouteType.PROVIDER, UserServiceIml.class, "/users/service", "users", null, -1, Integer.MIN_VALUE));
    }
}
