package com.welranor.xrecycleview

/**
 * 分页加载：请求完成后告诉列表，列表据此显示“加载更多”或“没有更多”
 */
interface PageHelpListener {
    /** 分页信息 */
    val pageHelp: PageHelp

    /** 请求完成 */
    fun onRequestSuccess()

    /** 请求失败 */
    fun onRequestError(message: String)

    /** 列表已有的条目数 */
    fun getItemCount(): Int
}
