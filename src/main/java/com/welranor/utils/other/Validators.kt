package com.welranor.utils.other

/**
 * 输入校验的规则（正则表达式）
 */
object Validators {

    /** 长度在 min 到 max 之间（含） */
    fun max(min: Int, max: Int): String = ".{$min,$max}"

    /** 长度至少 min */
    fun min(min: Int): String = ".{$min,}"

    /** 文字是否完全匹配正则 */
    fun matches(text: CharSequence?, regex: String): Boolean =
        text != null && Regex(regex, RegexOption.DOT_MATCHES_ALL).matches(text)
}
