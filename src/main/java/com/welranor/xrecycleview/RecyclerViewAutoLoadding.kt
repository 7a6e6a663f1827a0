/*
 * Load-more trigger: every forward scroll calls checkLoadMore, which fires the listener when the
 * last visible position is within preloadCount of the end and then blocks further triggers until
 * the caller reports the result through loadMoreComplete, loadMoreEnd or loadMoreFail.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 滑到底部（最后 [preloadCount] 条可见）时回调 [OnLoaddingListener.onLoadMore] 的 RecyclerView
 *
 * 加载中不再回调，[a]（还有更多）或 [c]（没有更多）后才可再次加载
 */
open class RecyclerViewAutoLoadding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerViewExtend(context, attrs, defStyleAttr) {

    private var loaddingListener: OnLoaddingListener? = null

    /** 是否可加载更多 */
    var isLoadMoreEnabled = true

    /** 是否在加载中 */
    var isLoadding = false
        private set

    /** 是否还有更多 */
    var hasMore = true
        private set

    /** 提前几条开始加载 */
    var preloadCount = 1

    /** 到底部时再问一次是否还有下一页（页码在请求结果处理之后才记下） */
    var hasNextPage: () -> Boolean = { true }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only forward scrolls check, so scrolling back toward the top never triggers a
                // load.
                if (dy > 0 || dx > 0) checkLoadMore()
            }
        })
    }

    fun setOnLoaddingListener(listener: OnLoaddingListener?) {
        loaddingListener = listener
    }

    /**
     * For staggered grids the largest per-span position counts; other managers give NO_POSITION.
     */
    private fun lastVisiblePosition(): Int = when (val lm = layoutManager) {
        is GridLayoutManager -> lm.findLastVisibleItemPosition()
        is LinearLayoutManager -> lm.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: NO_POSITION
        else -> NO_POSITION
    }

    /** 到底部且可加载时回调加载更多 */
    fun checkLoadMore() {
        // With a footer added in RecyclerViewExtend this is the wrapped adapter, so the footer is
        // counted too.
        val count = adapter?.itemCount ?: 0
        if (!isLoadMoreEnabled || isLoadding || !hasMore || !hasNextPage() || count == 0) return
        // Example: 20 items with preloadCount 1 fires once position 19 is visible; preloadCount 3
        // fires from position 17.
        if (lastVisiblePosition() >= count - preloadCount) {
            // Set before the callback so later scroll events do not fire it again.
            isLoadding = true
            loaddingListener?.onLoadMore()
        }
    }

    /** 加载完成，还有更多 */
    fun loadMoreComplete() {
        isLoadding = false
        hasMore = true
    }

    /** 加载完成，没有更多 */
    fun loadMoreEnd() {
        isLoadding = false
        hasMore = false
    }

    /** 加载失败：可再次加载 */
    fun loadMoreFail() {
        // hasMore is left as it was, so the next scroll triggers another load.
        isLoadding = false
    }
}
