/*
 * Text button whose background is a state list of rounded solid shapes: the unable color when
 * disabled, the pressed color while pressed and the normal color otherwise, each with an optional
 * stroke. init reads the fb_ attributes and builds that background only if a fill or stroke was
 * set, leaving any other background alone. Later setters change the stored fields and rebuild the
 * whole list through applyBackground.
 */
package com.welranor.flatbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelmenix.ebike.R

/**
 * 扁平按钮：圆角纯色背景，按下、不可用时换色
 *
 * 属性（attrs_views.xml）：fb_normalColor、fb_pressedColor、fb_unableColor、fb_cornerRadius、
 * fb_strokeWidth、fb_strokeColor、fb_textUnableColor
 */
open class FlatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var normalColor: Int = Color.TRANSPARENT
        private set
    var pressedColor: Int = Color.TRANSPARENT
        private set
    var unableColor: Int = Color.TRANSPARENT
        private set
    var cornerRadius: Float = 0f
        private set
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT
    private var textUnableColor: Int? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlatButton, defStyleAttr, 0)
        normalColor = a.getColor(R.styleable.FlatButton_fb_normalColor, Color.TRANSPARENT)
        // Without fb_pressedColor, the pressed shade is derived from the normal color through
        // darker().
        pressedColor = a.getColor(R.styleable.FlatButton_fb_pressedColor, darker(normalColor))
        unableColor = a.getColor(R.styleable.FlatButton_fb_unableColor, Color.LTGRAY)
        cornerRadius = a.getDimension(R.styleable.FlatButton_fb_cornerRadius, 0f)
        strokeWidth = a.getDimensionPixelSize(R.styleable.FlatButton_fb_strokeWidth, 0)
        strokeColor = a.getColor(R.styleable.FlatButton_fb_strokeColor, Color.TRANSPARENT)
        // Only an explicit fb_textUnableColor replaces the text colors, so buttons without it keep
        // their own color list.
        if (a.hasValue(R.styleable.FlatButton_fb_textUnableColor)) {
            textUnableColor = a.getColor(R.styleable.FlatButton_fb_textUnableColor, Color.GRAY)
        }
        a.recycle()
        // Only a gravity written on the tag itself counts; without one, or with no attrs when
        // created in code, the text is centered.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            gravity = Gravity.CENTER
        }
        isClickable = true
        isFocusable = true
        if (normalColor != Color.TRANSPARENT || strokeWidth > 0) {
            applyBackground()
        }
        textUnableColor?.let { unable ->
            val normal = currentTextColor
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(unable, normal)
                )
            )
        }
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = this@FlatButton.cornerRadius
        // A stroke is drawn only for a positive width, so a stroke color alone changes nothing
        // while strokeWidth is 0.
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }

    private fun applyBackground() {
        // StateListDrawable takes the first matching entry, so a disabled button keeps the unable
        // color even when pressed, and the empty state set matches every remaining case.
        background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(unableColor))
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(normalColor))
        }
    }

    /** 设置背景色（按下色、不可用色不给时按正常色算） */
    fun setColors(normal: Int, pressed: Int = darker(normal), unable: Int = unableColor) {
        normalColor = normal
        pressedColor = pressed
        unableColor = unable
        applyBackground()
    }

    /** 设置边框色(颜色资源) */
    fun setStrokeColor(colorRes: Int) {
        strokeColor = androidx.core.content.ContextCompat.getColor(context, colorRes)
        applyBackground()
    }

    /** 设置圆角(px) */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        applyBackground()
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        fun darker(color: Int): Int {
            // A fully transparent color is returned unchanged; otherwise each channel is scaled by
            // 0.85 and truncated, e.g. 0xFF3366CC gives red 43, green 86 and blue 173 with the
            // alpha kept.
            if (Color.alpha(color) == 0) return color
            val f = 0.85f
            return Color.argb(
                Color.alpha(color),
                (Color.red(color) * f).toInt(),
                (Color.green(color) * f).toInt(),
                (Color.blue(color) * f).toInt()
            )
        }
    }
}
