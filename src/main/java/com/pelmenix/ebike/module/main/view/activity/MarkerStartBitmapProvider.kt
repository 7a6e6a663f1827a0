package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * 起点图标的懒加载委托：将起点资源图转为 Bitmap。
 */
internal val markerStartBitmapProvider = {
  val resId = R.drawable.main_ic_map_start
  val drawable = ResUtils.getDrawable(resId)
  BitmapUtil.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
}
