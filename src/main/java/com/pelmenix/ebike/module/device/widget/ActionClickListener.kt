package com.pelmenix.ebike.module.device.widget

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs bindingAction in the lifecycle scope from play.lifecycleOwner, so the job is cancelled with that
 * lifecycle; clicks are blocked for delayMillis.
 */
internal class ActionClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val play: VkLiveMediaPlay,
    private val binding: DeviceViewLiveMdeiaplayContBinding,
) : View.OnClickListener
{ override fun onClick(view: View) {
    if (delayMillis > 0L) target.isClickable = false
    // Starts empty, so the handler check below always finds none and adds BaseUtils.coroutineExceptionHandler when it
    // exists.
    var context: CoroutineContext = EmptyCoroutineContext
    val scope = play.lifecycleOwner.lifecycleScope
    // Fall back to the app-wide exception handler when none is set
    if (context[CoroutineExceptionHandler] == null) {
        if (BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
    }
    scope.launch(context) { delayThenInvoke(0L) { play.bindingAction(binding) } }
    // Re-enabling is timed from the click, not from when bindingAction finishes.
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
