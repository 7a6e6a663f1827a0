package com.pelmenix.ebike.module.login;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.pelmenix.ebike.common.CommonApp;
import com.pelmenix.ebike.libcore.BaseApplication;
import java.lang.reflect.Method;

/**
 * The application for the accounts tests while the program's own App (which needs every module)
 * is not in the build: BaseApplication with the common and login modules, as App registers them,
 * and the route roots handed to ARouter the way App does (those that are in the build).
 */
public class AccountsTestApp extends BaseApplication {
    public AccountsTestApp() {
        com.pelmenix.ebike.stubs.cloud.CloudServer.startForApp();
        addApplication(new CommonApp());
        addApplication(new ModuleApp());
    }

    @Override
    public void onCreate() {
        // ARouter's init compares the package's version name
        org.robolectric.Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).versionName = "1.0";
        super.onCreate();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"common", "libcore", "login", "user"}) {
                for (String kind : new String[]{"Root", "Providers"}) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException notInTheBuild) {
                        continue;
                    }
                    register.invoke(null, name);
                }
            }
            if (!registered("com.alibaba.android.arouter.routes.ARouter$$Group$$users")) {
                java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
                index.setAccessible(true);
                @SuppressWarnings("unchecked")
                java.util.Map<String, Class<?>> groups = (java.util.Map<String, Class<?>>) index.get(null);
                groups.put("users", UsersRouteGroup.class);
            }
            if (!registered("com.alibaba.android.arouter.routes.ARouter$$Group$$login")) {
                java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
                index.setAccessible(true);
                @SuppressWarnings("unchecked")
                java.util.Map<String, Class<?>> groups = (java.util.Map<String, Class<?>>) index.get(null);
                groups.put("login", LoginRouteGroup.class);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean registered(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
