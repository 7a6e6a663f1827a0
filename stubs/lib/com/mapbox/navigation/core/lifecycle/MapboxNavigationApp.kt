// Stand-in for Mapbox Navigation (not served): the one navigation instance, made from the options
// given to setup() when a screen attaches, and the observers that follow it.
package com.mapbox.navigation.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.MapboxNavigation

interface MapboxNavigationObserver {
    fun onAttached(mapboxNavigation: MapboxNavigation)
    fun onDetached(mapboxNavigation: MapboxNavigation)
}

object MapboxNavigationApp {
    private var optionsProvider: (() -> NavigationOptions)? = null
    private var navigation: MapboxNavigation? = null
    private val owners = LinkedHashSet<LifecycleOwner>()
    private val observers = LinkedHashSet<MapboxNavigationObserver>()

    fun isSetup(): Boolean = optionsProvider != null

    fun setup(provider: () -> NavigationOptions): MapboxNavigationApp {
        // Only stores the provider; an instance that already exists keeps its old options, whereas
        // the real setup recreates it.
        optionsProvider = provider
        return this
    }

    fun current(): MapboxNavigation? = navigation

    /** Attaches a screen: the navigation lives while at least one attached screen does. */
    fun c(owner: LifecycleOwner): MapboxNavigationApp {
        if (owners.add(owner)) {
            if (navigation == null) {
                navigation = MapboxNavigation(optionsProvider!!.invoke()).also { nav ->
                    observers.forEach { it.onAttached(nav) }
                }
            }
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    detach(owner)
                }
            })
        }
        return this
    }

    fun detach(owner: LifecycleOwner) {
        owners.remove(owner)
        if (owners.isEmpty()) {
            navigation?.let { nav ->
                observers.forEach { it.onDetached(nav) }
                nav.onDestroy()
            }
            navigation = null
        }
    }

    fun registerObserver(observer: MapboxNavigationObserver): MapboxNavigationApp {
        if (observers.add(observer)) navigation?.let { observer.onAttached(it) }
        return this
    }

    fun unregisterObserver(observer: MapboxNavigationObserver): MapboxNavigationApp {
        if (observers.remove(observer)) navigation?.let { observer.onDetached(it) }
        return this
    }
}
