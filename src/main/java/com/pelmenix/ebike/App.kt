package com.pelmenix.ebike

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
}
