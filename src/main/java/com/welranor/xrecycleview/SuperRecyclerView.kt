/*
 * Pull-to-refresh list with paged loading. A refresh resets pageHelp and calls the caller's
 * refresh listener; the caller requests data, records the result with pageHelp.setPageInfo and
 * then reports through pageHelpListener, which stops the spinner and tells recyclerView whether
 * more pages remain. That order matters: onRequestSuccess reads hasNextPage, so setPageInfo must
 * come first.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 下拉刷新 + 滑到底部加载更多的列表：[refreshLayout] 包着 [recyclerView]
 *
 * 分页状态通过 [pageHelpListener] 交给请求：请求完成后按 [PageHelp] 判断还有没有下一页
 */
class SuperRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 列表 */
    val recyclerView: RecyclerViewAutoLoadding = RecyclerViewAutoLoadding(context)

    /**
     * Wraps recyclerView and stays in the view tree even after setRefreshLayout disables it.
     */
    private val innerRefresh: SuperRefreshLayout = SuperRefreshLayout(context)

    /** 下拉刷新布局（默认是自带的，可用 [setRefreshLayout] 换成页面上的） */
    var refreshLayout: RefreshLayout? = innerRefresh
        private set

    private var refreshListener: (() -> Unit)? = null

    /** 分页 */
    val pageHelp = PageHelp()

    /** 分页加载的状态 */
    val pageHelpListener: PageHelpListener = object : PageHelpListener {
        override val pageHelp: PageHelp
            get() = this@SuperRecyclerView.pageHelp

        override fun onRequestSuccess() {
            refreshLayout?.setRefreshing(false)
            // Example: setPageInfo(3, 3) leads to loadMoreEnd; after a refresh, a success with
            // setPageInfo(1, 3) re-enables loading through loadMoreComplete.
            if (pageHelp.hasNextPage()) recyclerView.loadMoreComplete() else recyclerView.loadMoreEnd()
        }

        override fun onRequestError(message: String) {
            refreshLayout?.setRefreshing(false)
            // hasMore is untouched, so scrolling again triggers another load.
            recyclerView.loadMoreFail()
        }

        // Includes the footer row when RecyclerViewExtend wrapped the adapter.
        override fun getItemCount(): Int = recyclerView.adapter?.itemCount ?: 0
    }

    /** 是否可加载更多 */
    fun isLoadMoreEnabled(): Boolean = recyclerView.isLoadMoreEnabled

    init {
        innerRefresh.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(innerRefresh, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        innerRefresh.setOnRefreshCallback(null) { onRefresh() }
        // Checked on every load-more attempt, so the scroll trigger sees the latest page info.
        recyclerView.hasNextPage = pageHelp::hasNextPage
    }

    private fun onRefresh() {
        // Reset first so the listener's request asks for the first page.
        pageHelp.reset()
        refreshListener?.invoke()
    }

    /** 开关加载更多 */
    fun setLoadMoreEnabled(enabled: Boolean) {
        recyclerView.isLoadMoreEnabled = enabled
    }

    /** 用页面上的下拉刷新布局代替自带的（自带的不再能下拉） */
    fun setRefreshLayout(layout: RefreshLayout) {
        // Both layouts still lead to onRefresh, but only the new one is stopped by setRefreshing
        // in pageHelpListener.
        innerRefresh.isEnabled = false
        refreshLayout = layout
        layout.setOnRefreshCallback(null) { onRefresh() }
    }

    /** 下拉刷新回调 */
    fun setOnRefreshListener(listener: RefreshLayout.OnRefreshListener) {
        refreshListener = { listener.onRefresh() }
    }

    /** 下拉刷新回调 */
    fun setOnRefreshListener(onRefresh: () -> Unit) {
        refreshListener = onRefresh
    }

    /** 加载更多回调 */
    fun setOnLoadMoreListener(listener: OnLoaddingListener) {
        recyclerView.setOnLoaddingListener(listener)
    }

    /** 加载更多回调 */
    fun setOnLoadMoreListener(onLoadMore: () -> Unit) {
        recyclerView.setOnLoaddingListener(object : OnLoaddingListener {
            override fun onLoadMore() = onLoadMore()
        })
    }
}
