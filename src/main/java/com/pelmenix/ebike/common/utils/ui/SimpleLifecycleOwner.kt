/*
 * A standalone LifecycleOwner that is in the CREATED state from construction and moves to
 * DESTROYED only when destroy() is called, for scoping lifecycle-aware observers by hand.
 */
package com.pelmenix.ebike.common.utils.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class SimpleLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: Lifecycle
        get() = registry

    fun destroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
