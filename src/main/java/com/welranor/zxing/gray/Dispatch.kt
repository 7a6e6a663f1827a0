package com.welranor.zxing.gray

import android.graphics.Rect

/**
 * 解码前对帧数据（Y 平面）的处理
 */
interface Dispatch {
    /** 处理 rect 内的数据，返回处理后的帧 */
    fun dispatch(data: ByteArray?, width: Int, height: Int, rect: Rect): ByteArray?
}
