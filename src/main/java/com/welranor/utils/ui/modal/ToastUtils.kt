package com.welranor.utils.ui.modal

/**
 * 简单提示
 */
object ToastUtils {

    /** 显示提示 */
    fun g(msg: CharSequence?) = SuperToast.show(msg)

    /** 关闭正在显示的提示 */
    fun a() = SuperToast.cancel()
}
