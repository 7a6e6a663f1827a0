/*
 * Called by RecyclerViewAutoLoadding once per load-more trigger.
 */
package com.welranor.xrecycleview

/**
 * 滑到底部加载下一页
 */
interface OnLoaddingListener {
    fun onLoadMore()
}
