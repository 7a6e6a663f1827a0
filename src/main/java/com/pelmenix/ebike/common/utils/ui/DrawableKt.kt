package com.pelmenix.ebike.common.utils.ui

import android.widget.TextView
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.R

fun setStateBackground(textView: TextView) {
    val width: Int = DimensUtils.dip2px(1)
    // A 1000 radius is far larger than a normal view's height, so the ends are fully rounded into
    // a pill shape.
    val radius: Int = DimensUtils.dip2px(1000)
    val strokeDrawable =
        DrawableUtils.createGradientDrawable(normalId = R.color.edit_line_main)
    val fillDrawable =
        DrawableUtils.createGradientDrawable(normalId = R.color.colorPrimary)
    val stateDrawable =
        DrawableUtils.createSelector(normal = strokeDrawable, pressed = fillDrawable)
    DrawableUtils.d(
        textView,
        gravity = 4,
        radius = radius,
        strokeWidth = width,
        drawable = stateDrawable
    )
}
