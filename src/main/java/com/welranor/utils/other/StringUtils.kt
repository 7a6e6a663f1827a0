package com.welranor.utils.other

/**
 * 文字
 */
object StringUtils {

    /** 为空时用 default */
    fun orDefault(text: String?, default: String): String = if (text.isNullOrEmpty()) default else text
}
