/*
 * Error callback that dismisses the share dialog's loading on any Throwable and does nothing else
 * with the exception.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog

/**
 * 分享任务出现异常时关闭分享预览 Loading。
 */
private class ShareErrorDismissHandler(
  private val dialog: SharePreviewDialog,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    dialog.dismissLoading()
  }
}
