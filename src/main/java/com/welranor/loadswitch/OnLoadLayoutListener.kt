package com.welranor.loadswitch

import android.view.View

/**
 * 把 [ContextData] 填到加载切换的各个页上
 */
interface OnLoadLayoutListener {
    /** 填错误（重试）页 */
    fun fillRetryView(retryView: View, data: ContextData)

    /** 填加载页 */
    fun fillLoadingView(loadingView: View, data: ContextData)

    /** 填空数据页 */
    fun fillEmptyView(emptyView: View, data: ContextData)
}
