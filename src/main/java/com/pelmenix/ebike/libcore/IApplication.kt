/*
 * Lifecycle hooks that BaseApplication forwards to each registered module; wrapBaseContext returns
 * the context handed to the next module.
 */
package com.pelmenix.ebike.libcore

import android.content.Context
import android.content.res.Configuration

interface IApplication {
    fun wrapBaseContext(base: Context): Context

    fun onAppTerminate()
    fun onPreConfigurationChanged(newConfig: Configuration)
    fun onConfigurationChanged(newConfig: Configuration)

    fun onCreate()
    fun onLowMemory()
    fun onTrimMemory(level: Int)
}
