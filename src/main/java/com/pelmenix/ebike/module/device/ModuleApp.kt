/*
 * Application subclass that only runs AbsApplication's own onCreate startup.
 */
package com.pelmenix.ebike.module.device

import com.pelmenix.ebike.libcore.AbsApplication

class ModuleApp : AbsApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
