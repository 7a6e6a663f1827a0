/*
 * Builds a click action that shows request progress through an HttpUiHandle, then asks
 * RideSafetyUtils for a safety result in a coroutine bound to the player's lifecycle owner. Both
 * outcomes end the progress state, and only a null result also shows a failure toast.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *驾驶安全检测
 */
internal inline fun RideSafetyCheck(context: Context, play: VkLiveMediaPlay): () -> Unit = {

    val handle = HttpUiHandle.create(context)
    handle.postRequestStart()
    var coroutineContext: CoroutineContext = handle.toCoroutineContext()
    val job: suspend () -> Unit = {
        //检测
        if (RideSafetyUtils.requestSafetyResult() != null) {
            // A non-null result only ends the progress state, with no message.
            handle.postNoResult()
        } else {
            handle.postNoResult()
            // The toast appears after postNoResult, so the failure message follows the end of
            // progress.
            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
        }
    }
    // 未指定异常处理器时使用全局异常处理器
    if (coroutineContext[CoroutineExceptionHandler] == null) {
        // The global handler is added only when the handle's context carries none, so a handler
        // already supplied by the handle takes precedence.
        if (BaseUtils.coroutineExceptionHandler != null) {
            coroutineContext = coroutineContext.plus(BaseUtils.coroutineExceptionHandler!!)
        }
    }
    play.lifecycleOwner.lifecycleScope.launch(coroutineContext) {
        // delay(0L) returns immediately, so job starts without waiting.
        delay(0L)
        // Running job inside launch routes its exceptions to the handler in coroutineContext and
        // cancels it along with the lifecycle.
        job()
    }
}
