/*
 * Gives every IApplication hook an empty body and passes the base context through unchanged, so a
 * module overrides only the hooks it uses.
 */
package com.pelmenix.ebike.libcore

import android.content.Context
import android.content.res.Configuration

abstract class AbsApplication : IApplication {
    override fun wrapBaseContext(base: Context): Context = base

    override fun onAppTerminate() {}

    override fun onPreConfigurationChanged(newConfig: Configuration) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onCreate() {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}
}
