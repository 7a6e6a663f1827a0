/*
 * Parses a vector drawable XML resource into VectorData by walking its start tags. The vector tag
 * gives the viewport width and height. Each path tag adds its raw pathData string, which is not
 * turned into a Path until VectorData.PathData.toPath is called. Any exception while opening or
 * reading the resource makes the whole result null.
 */
package com.welranor.utils.other.svg

import org.xmlpull.v1.XmlPullParser
import com.welranor.utils.AppUtils

/**
 * 读取矢量图资源（vector drawable）的路径
 */
object SvgUtils {
    private const val ANDROID = "http://schemas.android.com/apk/res/android"

    /** 读取矢量图资源，失败时为 null */
    fun loadVector(resId: Int): VectorData? = runCatching {
        val parser = AppUtils.resources.getXml(resId)
        var width = 0f
        var height = 0f
        val paths = ArrayList<VectorData.PathData>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // End tags, text and other events are skipped, so nesting such as group tags does not
            // matter; every path at any depth is collected.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "vector" -> {
                    // A missing or non-numeric viewport attribute becomes 0f instead of failing
                    // the load.
                    width = parser.getAttributeValue(ANDROID, "viewportWidth")?.toFloatOrNull() ?: 0f
                    height = parser.getAttributeValue(ANDROID, "viewportHeight")?.toFloatOrNull() ?: 0f
                }
                "path" -> paths.add(VectorData.PathData(parser.getAttributeValue(ANDROID, "pathData")))
            }
        }
        parser.close()
        VectorData(width, height, paths)
    }.getOrNull()
}
