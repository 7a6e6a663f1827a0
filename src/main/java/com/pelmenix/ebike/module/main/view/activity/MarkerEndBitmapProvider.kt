package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * 终点图标的懒加载委托：将终点资源图转为 Bitmap。
 */
internal val markerEndBitmapProvider = {
  val resId = R.drawable.main_ic_map_end
  val drawable = ResUtils.getDrawable(resId)
  BitmapUtil.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
}
