/*
 * Registers an App Startup initializer that runs only after the common SDK initializer, then
 * initializes the native navigator with the app context, loads the "navigator-android" module
 * through the shared loader, sends a "Loaded" message to the shared logger and returns the
 * singleton as the component.
 */
package com.mapbox.navigator

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.base.common.logger.Logger
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag
import com.mapbox.common.MapboxSDKCommonInitializerImpl
import com.mapbox.common.core.module.CommonSingletonModuleProvider

class MapboxNavigationNativeInitializerImpl :
    Initializer<MapboxNavigationNative> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declaring this dependency makes the common initializer run first, so the loader and
        // logger singletons used in create are set up.
        return listOf(MapboxSDKCommonInitializerImpl::class.java)
    }

    override fun create(context: Context): MapboxNavigationNative {
        MapboxNavigationNative.initialize(context)
        CommonSingletonModuleProvider.loaderInstance.load("navigator-android")
        CommonSingletonModuleProvider.loggerInstance.c(
            Tag("MapboxNavigationNative"),
            Message("Loaded"))
        return MapboxNavigationNative
    }

}
