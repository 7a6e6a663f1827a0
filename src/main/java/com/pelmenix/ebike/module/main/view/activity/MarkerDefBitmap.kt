/*
 * On first access, builds a two-entry array of default map marker bitmaps. Each bitmap is drawn
 * from a drawable resource at its intrinsic width and height.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

// 常规 Marker 图标，懒加载，首次使用时才创建
internal val MarkerDefBitmap: Array<Bitmap> by lazy {
    val defDrawable = ResUtils.getDrawable(R.drawable.main_ic_find_dealars_map_marker_def)
    // The nested lets only pass the intrinsic width and height through, the same as the def2 path
    // below.
    val defBitmap = defDrawable.intrinsicWidth.let { width ->
        defDrawable.intrinsicHeight.let { height ->
            BitmapUtil.drawableToBitmap(defDrawable, width, height)
        }
    }

    val def2Drawable = ResUtils.getDrawable(R.drawable.main_ic_find_dealars_map_marker_def2)
    val def2Bitmap = BitmapUtil.drawableToBitmap(
        def2Drawable,
        def2Drawable.intrinsicWidth,
        def2Drawable.intrinsicHeight
    )
    // Index 0 holds the def bitmap and index 1 the def2 bitmap, so the order here fixes what each
    // index means.
    arrayOf(defBitmap, def2Bitmap)
}
