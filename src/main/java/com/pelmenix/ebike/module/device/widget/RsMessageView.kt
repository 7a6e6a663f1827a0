/*
 * Shows transient messages stacked newest-first, each removed three seconds after it appears.
 * pause clears all items and blocks new ones until resume. Toggling the speed alert records the
 * flag and announces it as a message.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceItemCameraMessageBinding

/**
 * 摄像头消息区（实时画面上方）：短暂显示提示消息，暂停时清空
 */
class RsMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 超速提醒开关 */
    var speedLimitAlert = false
        private set

    private var paused = false

    init {
        orientation = VERTICAL
    }

    fun setSpeedLimitAlertSwitch(on: Boolean) {
        speedLimitAlert = on
        // While paused, the flag still changes but no message is shown.
        showMessage(context.getString(if (on) R.string.device_camera_speed_alert_on else R.string.device_camera_speed_alert_off))
    }

    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
        removeAllViews()
    }

    /** 显示一条消息，3 秒后移除 */
    fun showMessage(text: CharSequence) {
        if (paused) return
        val item = DeviceItemCameraMessageBinding.inflate(LayoutInflater.from(context), this, false)
        item.titleTv.text = text
        // Index 0 puts the newest message on top.
        addView(item.root, 0)
        // Removal runs through the view's message queue, so the timers still fire after pause has
        // cleared the views.
        postDelayed({ removeView(item.root) }, 3000)
    }
}
