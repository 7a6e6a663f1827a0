/*
 * Builds a toolbar button as an ImageView with its icon centered inside, horizontal padding and
 * full-height layout params. width and padding only take effect if set before view is first
 * created.
 */
package com.welranor.supertoobar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 图片按钮
 */
open class ImageAction(toolBar: SuperToolBar, val imageRes: Int) : Action(toolBar) {

    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var padding = -1

    override fun createView(): View {
        val density = toolBar.resources.displayMetrics.density
        return ImageView(toolBar.context).apply {
            setImageResource(imageRes)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // A negative padding means the default of 10dp, which is 30px at density 3; zero is
            // kept as zero.
            val p = if (padding >= 0) padding else (10 * density).toInt()
            setPadding(p, 0, p, 0)
            // A non-positive width falls back to wrap content. The params are LinearLayout ones
            // because the view goes into actionLayout.
            layoutParams = LinearLayout.LayoutParams(
                if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /** 按钮宽(px) */
    fun width(width: Int): ImageAction {
        this.width = width
        return this
    }

    /** 左右内边距(px) */
    fun padding(padding: Int): ImageAction {
        this.padding = padding
        return this
    }

    /** 图标着色 */
    fun setIconColor(color: Int) {
        (view as ImageView).setColorFilter(color)
    }
}
