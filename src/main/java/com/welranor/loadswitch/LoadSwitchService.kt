/*
 * Switches one content view between its content and lazily created loading, empty and error pages.
 * If the content has a parent, it is moved into a new FrameLayout placed at its old index with its
 * old layout params, so the surrounding layout is unchanged. Otherwise the pages are added inside
 * the content itself. Each show call creates its page once, sets status, lets the listener fill
 * the page with the given data, and then makes only that page visible.
 */
package com.welranor.loadswitch

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelmenix.ebike.R

/**
 * 一个页面（或局部）的加载切换：在内容、加载、空数据、错误之间切换
 *
 * 包住 [contentView]：把它在父布局中的位置换成一个 FrameLayout，内容与各状态页叠在里面；
 * 没有父布局时状态页直接加在内容（须为 ViewGroup）里，盖在内容上
 */
class LoadSwitchService internal constructor(
    val contentView: View,
    private val loadSwitch: LoadSwitch,
    private val layoutListener: OnLoadLayoutListener?
) {
    private val container: ViewGroup
    private val inContent: Boolean
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var retryView: View? = null

    /** 当前状态 */
    var status: Int = STATUS_CONTENT
        private set

    init {
        val parent = contentView.parent as? ViewGroup
        if (parent != null) {
            val frame = FrameLayout(contentView.context)
            frame.id = R.id.LoadSwitch_Main_Id
            val index = parent.indexOfChild(contentView)
            val lp = contentView.layoutParams
            parent.removeViewAt(index)
            frame.addView(contentView, FrameLayout.LayoutParams(MATCH, MATCH))
            parent.addView(frame, index, lp)
            container = frame
            inContent = false
        } else {
            container = contentView as? ViewGroup
                ?: throw IllegalArgumentException("LoadSwitch needs a view with a parent or a ViewGroup")
            inContent = true
        }
    }

    private fun stateView(current: View?, create: () -> View): View {
        if (current != null) return current
        val view = create()
        // Only pages in the wrapping frame get a transparent color background, and only when they
        // have none of their own.
        if (!inContent && view.background == null) {
            view.setBackgroundColor(0)
        }
        container.addView(view, ViewGroup.LayoutParams(MATCH, MATCH))
        // Added hidden; show() decides which page becomes visible.
        view.visibility = View.GONE
        return view
    }

    private fun show(target: View?) {
        // Only pages created so far are considered, and a null target hides them all.
        listOfNotNull(loadingView, emptyView, retryView).forEach {
            it.visibility = if (it === target) View.VISIBLE else View.GONE
        }
        target?.bringToFront()
        if (!inContent) {
            // INVISIBLE rather than GONE keeps the content's space, so a wrap_content frame keeps
            // its size while a page covers it; when the pages sit inside the content, the content
            // stays visible under them.
            contentView.visibility = if (target == null) View.VISIBLE else View.INVISIBLE
        }
    }

    /** 显示内容 */
    fun showContent() {
        status = STATUS_CONTENT
        show(null)
    }

    /** 显示加载页 */
    fun showLoading(data: ContextData) {
        val view = stateView(loadingView) { loadSwitch.createLoadingView(container) }
        loadingView = view
        status = STATUS_LOADING
        // The page is refilled on every call, so the same page can show different data each time.
        layoutListener?.fillLoadingView(view, data)
        show(view)
    }

    /** 显示空数据页 */
    fun showEmpty(data: ContextData) {
        val view = stateView(emptyView) { loadSwitch.createEmptyView(container) }
        emptyView = view
        status = STATUS_EMPTY
        layoutListener?.fillEmptyView(view, data)
        show(view)
    }

    /** 显示错误页 */
    fun showError(data: ContextData) {
        val view = stateView(retryView) { loadSwitch.createRetryView(container) }
        retryView = view
        status = STATUS_ERROR
        layoutListener?.fillRetryView(view, data)
        show(view)
    }

    /** 是否没在显示内容（加载时应显示加载页而不是弹窗） */
    fun isNotShowingContent(): Boolean = status != STATUS_CONTENT

    /** 是否在显示内容 */
    fun isShowingContent(): Boolean = status == STATUS_CONTENT

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
    }
}
