/*
 * Chooses which views serve as loading, empty and error pages and creates a LoadSwitchService for
 * a content view. Pages passed to the constructor are used as given; a null one is inflated from
 * the library layout when first needed. Wrapping with a click callback uses the app-wide factory
 * when it is set and otherwise DefaultLayoutListener, which writes title, image and button text
 * and routes clicks. Wrapping with a listener uses that listener directly, and a null listener
 * leaves the pages unfilled.
 */
package com.welranor.loadswitch

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelmenix.ebike.R

/**
 * 加载切换（内容 / 加载 / 空数据 / 错误）的构建器
 *
 * 各状态页默认用 loadswitch_loading、loadswitch_empty、loadswitch_retry 布局，也可传入自己的View；
 * 页上的内容由 [OnLoadLayoutListener] 填写：[wrap] 给了点击回调时，用 [layoutListenerFactory]
 * 建的（没设置时用内置的，按 loadSwitchTitle、loadSwitchImage、loadSwitchReSet、loadSwitchLoadTitle 填写）
 */
class LoadSwitch @JvmOverloads constructor(
    private val loadingView: View? = null,
    private val emptyView: View? = null,
    private val retryView: View? = null
) {

    /** 使用全局默认的状态页布局 */
    fun useDefaultLayouts(): LoadSwitch = this

    /** 包住 root，点击交给 click */
    fun wrap(root: View, click: OnLoadSwitchClick?): LoadSwitchService {
        val factory = layoutListenerFactory
        val listener = factory?.invoke(root.context, click) ?: DefaultLayoutListener(click)
        return LoadSwitchService(root, this, listener)
    }

    /** 包住 root，用给出的 listener 填写各页 */
    fun wrap(root: View, listener: OnLoadLayoutListener?): LoadSwitchService {
        return LoadSwitchService(root, this, listener)
    }

    internal fun createLoadingView(parent: ViewGroup): View =
        loadingView ?: inflate(parent, R.layout.loadswitch_loading)

    internal fun createEmptyView(parent: ViewGroup): View =
        emptyView ?: inflate(parent, R.layout.loadswitch_empty)

    internal fun createRetryView(parent: ViewGroup): View =
        retryView ?: inflate(parent, R.layout.loadswitch_retry)

    private fun inflate(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * 内置的填写：标题、图片、按钮，按钮与整页的点击交给 click（空数据页调 i，错误页调 onLoadData）
     */
    private class DefaultLayoutListener(private val click: OnLoadSwitchClick?) : OnLoadLayoutListener {
        override fun fillRetryView(retryView: View, data: ContextData) {
            fill(retryView, data) { click?.onLoadData(data) }
        }

        override fun fillLoadingView(loadingView: View, data: ContextData) {
            // The loading page gets only a title, which is hidden when empty.
            loadingView.findViewById<TextView>(R.id.loadSwitchLoadTitle)?.let {
                it.text = data.getTitle()
                it.visibility = if (data.getTitle().isEmpty()) View.GONE else View.VISIBLE
            }
        }

        override fun fillEmptyView(emptyView: View, data: ContextData) {
            fill(emptyView, data) { click?.onEmptyClick(data) }
        }

        private fun fill(view: View, data: ContextData, onClick: () -> Unit) {
            view.findViewById<TextView>(R.id.loadSwitchTitle)?.let {
                it.text = data.getTitle()
                it.visibility = if (data.getTitle().isEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<ImageView>(R.id.loadSwitchImage)?.let {
                // Sizes apply only when both are positive, e.g. width 200 with height 0 keeps the
                // layout's own size.
                if (data.getImageHeight() > 0 && data.getImageWidth() > 0) {
                    it.layoutParams.width = data.getImageWidth()
                    it.layoutParams.height = data.getImageHeight()
                }
                it.setImageResource(data.getImageRes())
            }
            // The button and the whole page share one action, so a tap anywhere triggers it; empty
            // pages call onEmptyClick and error pages onLoadData.
            view.findViewById<TextView>(R.id.loadSwitchReSet)?.let {
                it.text = data.getButtonText()
                it.visibility = if (data.getButtonText().isEmpty()) View.GONE else View.VISIBLE
                it.setOnClickListener { onClick() }
            }
            view.setOnClickListener { onClick() }
        }
    }

    companion object {
        /**
         * Set by init(); until then, the default button text is the literal "Retry".
         */
        private var application: Application? = null

        /** 建填写各页的 listener，由应用设置（例如应用自己的样式） */
        @JvmStatic
        var layoutListenerFactory: ((Context, OnLoadSwitchClick?) -> OnLoadLayoutListener)? = null

        /** 全局初始化 */
        @JvmStatic
        fun init(application: Application) {
            this.application = application
        }

        /** 默认的按钮文字 */
        @JvmStatic
        fun defaultButtonText(): String =
            application?.getString(R.string.loadswitch_retry) ?: "Retry"
    }
}
