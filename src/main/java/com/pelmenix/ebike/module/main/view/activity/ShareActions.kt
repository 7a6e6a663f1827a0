/*
 * Captures the content view into a bitmap on the IO context, gives it to the share dialog, then
 * hides the poster layouts and shows the footer tip; a second helper waits a delay before running
 * a suspend block.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View

import androidx.core.view.isVisible

import com.welranor.utils.other.coroutines.withContextIO
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog

/**
 * 生成分享预览图并设置到分享弹窗，随后隐藏海报相关布局、显示底部提示。
 */
private suspend fun shareAndShowPreview(shareDialog: SharePreviewDialog, binding: MainActivityMyRoutesDetailsBinding, activity: MyRoutesDetailsActivity) {
  // 截图生成位图放到 IO 协程中执行
  val previewBitmap = withContextIO {
    ShareBitmapCapture(activity).capture()
  }
  // The capture has finished before any visibility change, so the poster views are still in the
  // bitmap.
  shareDialog.previewBitmap = previewBitmap
  // 设置预览图后隐藏海报相关布局并显示底部提示
  binding.haibaoGroup.isVisible = false
  binding.haibaoFootImg.isVisible = false
  if (binding.qrCodeGroup.visibility != View.GONE) {
    binding.qrCodeGroup.visibility = View.GONE
  }
  binding.footTipTv.isVisible = true
}

/**
 * 延迟指定毫秒后执行挂起动作。
 */
private suspend fun delayThenRunShare(delayMs: Long, block: suspend () -> Unit) {
  kotlinx.coroutines.delay(delayMs)
  block()
}
