// Stand-in for Mapbox common (not served): the start-up step the navigator's initializer follows.
package com.mapbox.common

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.common.core.module.CommonSingletonModuleProvider

class MapboxSDKCommonInitializerImpl : Initializer<CommonSingletonModuleProvider> {
    override fun create(context: Context) = CommonSingletonModuleProvider

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
