/*
 * Holds the content of one state page. The getters turn a null title into an empty string and a
 * null button text into LoadSwitch's default, while an explicitly empty button text stays empty
 * and hides the button.
 */
package com.welranor.loadswitch

import com.pelmenix.ebike.R

/**
 * 加载切换页显示的内容：标题、错误码、图片（宽高不大于 0 时按布局）、按钮文字（空时不显示按钮）
 */
open class ContextData @JvmOverloads constructor(
    private val title: String? = "",
    val code: Int = 0,
    private val imageRes: Int = R.drawable.loadswitch_empty,
    private val imageHeight: Int = 0,
    private val imageWidth: Int = 0,
    private val buttonText: String? = null
) {
    /** 按钮文字，未给时用全局的默认文字 */
    fun getButtonText(): String = buttonText ?: LoadSwitch.defaultButtonText()

    /** 图片高(px) */
    fun getImageHeight(): Int = imageHeight

    /** 图片宽(px) */
    fun getImageWidth(): Int = imageWidth

    /** 图片资源 */
    fun getImageRes(): Int = imageRes

    /** 标题 */
    fun getTitle(): String = title ?: ""

    override fun toString(): String = "ContextData(title=${getTitle()}, code=$code)"
}
