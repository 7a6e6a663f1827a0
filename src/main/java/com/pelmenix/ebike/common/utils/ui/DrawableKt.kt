/*
 * Gives a TextView a white pill-shaped background whose 1dp border turns from the edit-line color
 * to the primary color while pressed or focused.
 */
package com.pelmenix.ebike.common.utils.ui

import android.widget.TextView
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.R

fun TextView.setStateBackground() {
    val width: Int = DimensUtils.dip2px(1)
    // A 1000dp radius is larger than half of any usual view height, so both ends round into full
    // semicircles.
    val radius: Int = DimensUtils.dip2px(1000)
    val strokeDrawable =
        DrawableUtils.createGradientDrawable(normalId = R.color.white, strokeColorId = R.color.edit_line_main, strokeSizePx = width, radiusPx = radius)
    val fillDrawable =
        DrawableUtils.createGradientDrawable(normalId = R.color.white, strokeColorId = R.color.colorPrimary, strokeSizePx = width, radiusPx = radius)
    val stateDrawable =
        DrawableUtils.createSelector(normal = strokeDrawable, pressed = fillDrawable, focused = fillDrawable)
    background = stateDrawable
}
