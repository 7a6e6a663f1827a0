// Stand-in for Mapbox Navigation UI (not served): a binder puts a component into a slot of the
// navigation view; the component follows the navigation instance.
package com.mapbox.navigation.ui.base.lifecycle

import android.view.ViewGroup
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver

interface UIBinder {
    fun bind(viewGroup: ViewGroup): MapboxNavigationObserver
}

open class UIComponent : MapboxNavigationObserver {
    /** Attached to the navigation. */
    open fun e(mapboxNavigation: MapboxNavigation) {}

    /** Detached from the navigation. */
    open fun b(mapboxNavigation: MapboxNavigation) {}

    /**
     * Unlike the library, attaching opens no coroutine scope and detaching cancels none.
     */
    final override fun onAttached(mapboxNavigation: MapboxNavigation) = e(mapboxNavigation)
    final override fun onDetached(mapboxNavigation: MapboxNavigation) = b(mapboxNavigation)
}
