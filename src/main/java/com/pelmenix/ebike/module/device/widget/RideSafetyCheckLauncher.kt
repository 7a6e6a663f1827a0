/*
 * Launches, on each invoke, a coroutine in the owner's lifecycle scope that calls
 * RideSafetyUtils.updateSafetyState(false) through delayThenInvoke with a zero delay, adding the
 * app-wide exception handler when one is set.
 */
package com.pelmenix.ebike.module.device.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class RideSafetyCheckLauncher(private val lifecycleOwner: LifecycleOwner) : () -> Unit {
    override fun invoke() {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        // Because the coroutine runs in lifecycleScope, it is cancelled if the owner's lifecycle
        // is destroyed before the update runs.
        lifecycleOwner.lifecycleScope.launch(context) {
            delayThenInvoke(0L) {
                RideSafetyUtils.updateSafetyState(false)
            }
        }
    }
}
