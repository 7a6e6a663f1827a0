// Stand-in for the Mapbox navigator native library (not served): remembers the context it was
// initialised with.
package com.mapbox.navigator

import android.content.Context

object MapboxNavigationNative {
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
