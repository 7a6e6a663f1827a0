/*
 * Extends SwipeRefreshLayout so that both the pull gesture and programmatic refreshes run one
 * stored onRefresh callback. setOnRefreshCallback stores that callback and registers the layout as
 * its own listener, and the layout's onRefresh runs it. Before the first layout, setRefreshing
 * defers its work by 400 ms. isMOVE turns off touch interception.
 */
package com.welranor.xrecycleview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 描述：谷歌下拉刷新框架
 */
@SuppressLint("ResourceType")
open class SuperGoogleRefreshLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), RefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    var onRefresh: (() -> Unit)? = null

    /**
     * 阻止拦截事件
     */
    var isMOVE: Boolean = false
    /**
     * 是否已经布局完成，未完成时延迟设置刷新状态
     */
    var layoutOk: Boolean = false

    init {
        setupRefreshLayout(context, this)
    }

    override fun setOnRefreshCallback(listener: RefreshLayout.OnRefreshListener?, onRefresh: (() -> Unit)?) {
        // A given lambda takes priority over the listener; otherwise the listener is wrapped, and
        // if both are null the callback does nothing.
        this.onRefresh = onRefresh ?: { listener?.onRefresh() }
        // This calls the base method because this class's own override does not pass listeners on.
        super.setOnRefreshListener(this)
    }

    fun getRefreshView(): View? {
        for (i in 0 until this.childCount) {
            val childAt = this.getChildAt(i)
            if (childAt.javaClass.simpleName.contains("CircleImageView")) {
                return childAt
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While isMOVE is true, the layout never intercepts, which leaves moves to its children.
        return if (isMOVE) false else super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutOk = true
    }

    override fun setRefreshing(refreshing: Boolean) {
        setRefreshing(refreshing, true)
    }

    fun setRefreshing(refreshing: Boolean, notify: Boolean) {
        if (layoutOk) {
            super.setRefreshing(refreshing)
            // The callback runs only when refreshing is turned on with notify true, so
            // setRefreshing(false) never runs it.
            if (notify && refreshing) {
                onRefresh?.invoke()
            }
        } else {
            // Before the first layout, the change is retried after 400 ms without checking
            // layoutOk again.
            postDelayed(
                    {
                        super.setRefreshing(refreshing)
                        if (notify && refreshing) {
                            onRefresh?.invoke()
                        }
                    },
                    400
            )
        }
    }

    override fun onRefresh() {
        onRefresh?.invoke()
    }

    @Deprecated(message = "")
    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        Exception("\u8c03\u7528\u4e0a\u9762\u7684\u4e4b\u5b9a\u4e49\u76d1\u542csetOnRefreshListener(RefreshLayout.OnRefreshListener listener)")
    }
}
