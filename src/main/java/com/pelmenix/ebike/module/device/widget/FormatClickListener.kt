package com.pelmenix.ebike.module.device.widget

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Opens the video format picker in the lifecycle scope from play.lifecycleOwner, preselecting the current
 * format and blocking repeat clicks for delayMillis.
 */
internal class FormatClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val play: VkLiveMediaPlay,
    private val context: android.content.Context,
) : View.OnClickListener
{ override fun onClick(view: View) {
    if (delayMillis > 0L) target.isClickable = false
    // Starts empty, so the app-wide handler from BaseUtils.coroutineExceptionHandler is added whenever it exists.
    var coroutineContext: CoroutineContext = EmptyCoroutineContext
    val scope = play.lifecycleOwner.lifecycleScope
    // Fall back to the app-wide exception handler when none is set
    if (coroutineContext[CoroutineExceptionHandler] == null) {
        if (BaseUtils.coroutineExceptionHandler != null) {
            coroutineContext += BaseUtils.coroutineExceptionHandler!!
        }
    }
    scope.launch(coroutineContext) {
        delayThenInvoke(0L) {
            // Dialog width and height are both based on ScreenUtils.getScreenHeight(): 0.8 of it in fullscreen,
            // 0.4 otherwise, e.g. 1000 gives 800 or 400.
            CommonSelectListDialog<VkVideoParameter?>(
                context = context,
                showTitle = ResUtils.getString(R.string.device_camera_format_title),
                select = play.videoFormat,
                datas = VkVideoParameter.values().toList(),
                width = (if (play.isFull()) 0.8 * ScreenUtils.getScreenHeight() else 0.4 * ScreenUtils.getScreenHeight()).toInt(),
                height = (if (play.isFull()) 0.8 * ScreenUtils.getScreenHeight() else 0.4 * ScreenUtils.getScreenHeight()).toInt(),
                onSelectChang = { it?.let(VideoFormatSelected(play)) },
            ).show()
        }
    }
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
