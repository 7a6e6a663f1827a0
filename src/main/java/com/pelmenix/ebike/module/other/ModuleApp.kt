/*
 * Starts SplashUtils during application creation, after the base class's onCreate has run.
 */
package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.libcore.AbsApplication
import com.pelmenix.ebike.module.other.utils.SplashUtils

class ModuleApp : AbsApplication() {
    override fun onCreate() {
        super.onCreate()
        SplashUtils.start()
    }
}
