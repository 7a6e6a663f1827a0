/*
 * Turns the activity's binding.contentView into a Bitmap through BitmapUtil.viewToBitmap with a
 * scale argument of 1f, reading the binding on every call.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap

import com.welranor.utils.ui.image.BitmapUtil

/**
 * 将页面内容区域截图生成预览图。
 */
internal class ShareBitmapCapture(
  private val activity: MyRoutesDetailsActivity,
) {
  suspend fun capture(): Bitmap {
    val share = activity.binding.contentView
    return BitmapUtil.viewToBitmap(share, 1f)
  }
}
