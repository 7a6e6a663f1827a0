/*
 * Lets map code react to an Android lifecycle without taking a LifecycleOwner parameter. Each
 * DefaultLifecycleObserver callback forwards to a no-argument hook of the same name, and that hook
 * does nothing unless overridden. Implementers override only the hooks they need and register with
 * a Lifecycle as usual.
 */
package com.pelmenix.ebike.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface MapLifecycleObserver : DefaultLifecycleObserver {
    fun onCreate() {}

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    fun onStart() {}

    fun onStop() {}

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
    }
}
