/*
 * On first access, builds a two-entry array of selected map marker bitmaps. Each bitmap is drawn
 * from a drawable resource at its intrinsic width and height.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

// 选中 Marker 图标，懒加载，首次使用时才创建
internal val MarkerSelectBitmap: Array<Bitmap> by lazy {
    val selectDrawable = ResUtils.getDrawable(R.drawable.main_ic_find_dealars_map_marker_select)
    val selectBitmap = BitmapUtil.drawableToBitmap(
        selectDrawable,
        selectDrawable.intrinsicWidth,
        selectDrawable.intrinsicHeight
    )
    val select2Drawable = ResUtils.getDrawable(R.drawable.main_ic_find_dealars_map_marker_select2)
    val select2Bitmap = BitmapUtil.drawableToBitmap(
        select2Drawable,
        select2Drawable.intrinsicWidth,
        select2Drawable.intrinsicHeight
    )
    // Index 0 holds the select bitmap and index 1 the select2 bitmap; the lazy block runs once and
    // later reads reuse this array.
    arrayOf(selectBitmap, select2Bitmap)
}
