/*
 * An image view whose measured height is its width times ratio, where ratio is height/width read
 * from siv_ratio and can be changed later. A ratio of 0 or less leaves measuring to the image
 * view.
 */
package com.welranor.compatview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmenix.ebike.R

/**
 * 按宽高比（属性 siv_ratio = 高/宽，0 不限制）定高的图片视图
 */
open class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** 高/宽，0 不限制 */
    var ratio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView, defStyleAttr, 0)
        ratio = a.getFloat(R.styleable.ScaleImageView_siv_ratio, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width spec gives no width to scale, so the normal measure is used there.
        // For example, width 300 with ratio 0.5 measures 300x150.
        if (ratio > 0f && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, (width * ratio).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
