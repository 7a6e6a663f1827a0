package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 摄像头消息区（实时画面上方），由布局放置
 */
class RsMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
