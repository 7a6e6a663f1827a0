package com.welranor.utils.ui.modal

/**
 * 简单提示
 */
object ToastUtils {

    /** 显示提示 */
    fun show(msg: CharSequence?) = SuperToast.show(msg)

    /** 关闭正在显示的提示 */
    fun cancel() = SuperToast.cancel()
}
