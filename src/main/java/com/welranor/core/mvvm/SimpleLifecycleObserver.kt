/*
 * Forwards each owner-taking DefaultLifecycleObserver callback to a no-arg hook with an empty
 * default, so implementers can override the hook without taking the owner.
 */
package com.welranor.core.mvvm

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface SimpleLifecycleObserver : DefaultLifecycleObserver {
    /**
     * An implementer that overrides this owner version bypasses the matching no-arg hook unless it
     * calls that hook explicitly.
     */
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

    @CallSuper
    fun onCreate() {}

    @CallSuper
    fun onDestroy() {
    }

    @CallSuper
    fun onPause() {
    }

    @CallSuper
    fun onResume() {
    }

    @CallSuper
    fun onStart() {
    }

    @CallSuper
    fun onStop() {
    }
}
