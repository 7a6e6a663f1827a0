/*
 * Builds the list of module applications during construction. After BaseApplication's onCreate, it
 * uses reflection to hand ARouter the generated root and provider classes of each module, then
 * re-runs ARouter's post-init step.
 */
package com.pelmenix.ebike

import com.alibaba.android.arouter.core.LogisticsCenter
import com.pelmenix.ebike.common.CommonApp
import com.pelmenix.ebike.libcore.BaseApplication

/**
 * The application the manifest names: registers CommonApp and each module's ModuleApp with
 * BaseApplication before attachBaseContext, so that all of them take part in every lifecycle hook.
 */
class App : BaseApplication() {
    init {
        addApplication(CommonApp())
        addApplication(com.pelmenix.ebike.module.login.ModuleApp())
        addApplication(com.pelmenix.ebike.module.main.ModuleApp())
        addApplication(com.pelmenix.ebike.module.device.ModuleApp())
        addApplication(com.pelmenix.ebike.module.other.ModuleApp())
    }

    override fun onCreate() {
        super.onCreate()
        // ARouter finds its route roots by scanning dex files or through its Gradle register plugin;
        // neither runs here, so once BaseApplication has initialised ARouter, each module's root and
        // provider group is handed to LogisticsCenter's register, the call that the plugin writes
        // into ARouter (arouterapi: ARouter's own services).
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // Setting isAccessible lets the call reach register even if it is not public. If the
        // method is absent, getDeclaredMethod throws NoSuchMethodException during startup.
        register.isAccessible = true
        // A module missing from this list gets no register call here, so its routes and providers
        // are not handed over.
        for (module in listOf("arouterapi", "common", "libcore", "login", "main", "device", "other", "user")) {
            // For module "login" this passes ARouter$$Root$$login, and the next line passes
            // ARouter$$Providers$$login. The dollar signs are escaped in the string template.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$$module")
        }
        // ARouter's init looked its interceptor service up before any root was in: look it up again,
        // as init does after the plugin's registration, or every activity route fails.
        val afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
        afterInit.isAccessible = true
        // The null receiver fits a static method; the call must come after every register call
        // above.
        afterInit.invoke(null)
    }
}
