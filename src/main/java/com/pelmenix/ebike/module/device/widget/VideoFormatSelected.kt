/*
 * Returns a callback that, for each chosen VkVideoParameter, launches a coroutine to save it,
 * apply it to the player and refresh playback, in that order.
 */
package com.pelmenix.ebike.module.device.widget

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频格式化选中
 */
internal inline fun VideoFormatSelected(play: VkLiveMediaPlay):(VkVideoParameter)->Unit {

    // Each call captures play and launches its own coroutine.
    return fun(it: VkVideoParameter){
        val job: suspend () -> Unit = {
            RideSafetyUtils.saveVideoParameter(it)
            play.setVideoFormat(it)
            play.refresh()
        }
        // Because the context starts empty, the check below always finds no handler and adds the
        // global one whenever it is set.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        // lifecycleScope cancels the job when the owner's lifecycle is destroyed.
        play.lifecycleOwner.lifecycleScope.launch(context) {
            delay(0L)
            // Saving before setVideoFormat and refresh means the stored parameter is already
            // updated when playback restarts.
            job()
        }
    }
}
