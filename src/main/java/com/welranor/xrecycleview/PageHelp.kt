/*
 * Page counter for paged requests: callers ask nextPage, store the server's answer with
 * setPageInfo, and reset on refresh.
 */
package com.welranor.xrecycleview

/**
 * 分页信息：当前页（从 [firstPage] 开始）与总页数
 */
class PageHelp(val firstPage: Int = 1) {

    /** 已加载到的页，未加载时为 firstPage - 1 */
    var currentPage: Int = firstPage - 1
        private set

    /** 总页数，未知时为 -1 */
    var pages: Int = -1
        private set

    /** 服务端返回后记下当前页与总页数 */
    fun setPageInfo(current: Int, pages: Int) {
        // Example: firstPage 1, setPageInfo(2, 3) makes nextPage 3 and hasNextPage true;
        // setPageInfo(3, 3) makes it false, while pages -1 always allows another.
        currentPage = current
        this.pages = pages
    }

    /** 下一次请求的页 */
    fun nextPage(): Int = currentPage + 1

    /** 是否还有下一页 */
    fun hasNextPage(): Boolean = pages < 0 || currentPage < pages

    /** 是否是第一页 */
    fun isFirstPage(): Boolean = currentPage <= firstPage

    /** 回到第一页之前（下拉刷新时） */
    fun reset() {
        currentPage = firstPage - 1
        pages = -1
    }
}
