/*
 * Removes an owner's onResult entry when its lifecycle is destroyed, so later connection results
 * no longer reach it.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.LifecycleOwner
import com.welranor.core.mvvm.SimpleLifecycleObserver

internal class StartDiscoveryObserver(private val owner: LifecycleOwner) : SimpleLifecycleObserver {

    override fun onDestroy() {
        super.onDestroy()
        onResult.remove(owner)
    }
}
