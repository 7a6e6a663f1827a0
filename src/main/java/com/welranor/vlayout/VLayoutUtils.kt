package com.welranor.vlayout

/**
 * 多类型列表布局的全局设置
 */
object VLayoutUtils {
    /** 调试模式：打印各子适配器的布局 */
    @JvmStatic
    var isDebug: Boolean = false
}
