package com.welranor.camera.scan

/**
 * 一帧的宽、高与旋转角度
 */
data class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
