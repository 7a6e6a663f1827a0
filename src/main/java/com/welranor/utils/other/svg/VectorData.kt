package com.welranor.utils.other.svg

import android.graphics.Path
import androidx.core.graphics.PathParser

/**
 * 矢量图的数据：视口宽高和各条路径
 */
class VectorData(
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val paths: List<PathData>
) {
    /**
     * 一条路径
     */
    class PathData(private val pathData: String?) {
        /** 路径，数据无效时为 null */
        fun toPath(): Path? = pathData?.let { runCatching { PathParser.createPathFromPathData(it) }.getOrNull() }
    }

    /** 全部路径 */
    fun getPaths(): List<PathData> = paths

    /** 视口高度 */
    fun getViewportHeight(): Float = viewportHeight

    /** 视口宽度 */
    fun getViewportWidth(): Float = viewportWidth
}
