/*
 * Gives an adapter row a background in the normalId colour, with corners chosen by the row's
 * position. A one-item list gets a uniform radius, the first row gets radius on the first two
 * array entries, the last row gets it on the last two, and rows in between get the plain colour
 * resource.
 */
package com.pelmenix.ebike.common.utils.other

import android.view.View
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.R

fun BaseAdapter<*, *>.setItemBackground(holder: ViewHolder, root: View = holder.itemView, normalId: Int = R.color.home_card_color, radius: Float = 10f) {
    // For a single item the background goes on holder.itemView rather than root, so a custom root
    // argument has no effect in this case.
    if (itemCount == 1) {
        holder.itemView.background = DrawableUtils.createGradientDrawable(null, null, normalId, null, 0, 0f, radius, 0, null)
    } else if (holder.isFirstItem()) {
        root.background = DrawableUtils.createGradientDrawable(null, null, normalId, null, 0, 0f, 0f, 0, floatArrayOf(radius, radius, 0f, 0f))
    } else if (holder.isLastItem()) {
        root.background = DrawableUtils.createGradientDrawable(null, null, normalId, null, 0, 0f, 0f, 0, floatArrayOf(0f, 0f, radius, radius))
    } else {
        root.setBackgroundResource(normalId)
    }
}
