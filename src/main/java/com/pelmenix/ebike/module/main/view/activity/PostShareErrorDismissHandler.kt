/*
 * Throwable callback whose only effect is dismissing the share preview dialog's loading, so a
 * failure does not leave the loading shown.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog

/**
 * 内层分享任务（截图生成预览图）出现异常时关闭分享预览 Loading。
 */
private class PostShareErrorDismissHandler(
  private val dialog: SharePreviewDialog,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    dialog.dismissLoading()
  }
}
