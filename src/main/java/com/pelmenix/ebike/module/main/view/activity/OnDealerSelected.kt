/*
 * Runs the dealer-selection work for a chosen dealer in a coroutine bound to the activity's
 * lifecycle, attaching the app-wide exception handler when BaseUtils provides one.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnDealerSelected(private val activity: FindDealarsActivity) : (FindDealersData) -> Unit {// 选中dealers
    override operator fun invoke(it: FindDealersData) {
        // The binding is read when the item is selected and handed to dealerTask together with
        // that item.
        val binding = activity.binding
        // Starts empty, so the check below always adds the global handler whenever BaseUtils.coroutineExceptionHandler
        // returns one.
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        // lifecycleScope cancels this coroutine when the activity is destroyed, and uncaught
        // exceptions inside it reach the added handler if one was set.
        activity.lifecycleScope.launch(context) {
            delay(0)
            dealerTask(binding, it)
        }
    }
}
