/*
 * A carousel built on the ViewPager2 wrapper, with an indicator view laid over the bottom and a
 * self-reposting runnable that moves one page every autoTurningTime ms. Page callbacks and adapter
 * data changes both feed the indicator, and refreshIndicator hides it when there are fewer than
 * two pages. Turning follows the window: attaching restarts it when the interval is positive, and
 * detaching stops it.
 */
package com.welranor.xviewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welranor.xviewpager2.indicator.DefaultIndicator
import com.welranor.xviewpager2.indicator.IBannerIndicator
import com.welranor.xviewpager2.view.XViewPager

/**
 * 轮播图：ViewPager2 + 底部圆点指示器，可自动翻页（[setAutoTurningTime]）
 *
 * 自动翻页到最后一页后回到第一页；只有一页时不翻页
 */
class ConvenientBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XViewPager(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager2 = getViewPager()

    /** 指示器 */
    var indicator: IBannerIndicator? = DefaultIndicator(context)
        set(value) {
            // The old indicator view is removed before the new one is added, so at most one
            // indicator is a child.
            field?.let { removeView(it) }
            field = value
            value?.let { addIndicator(it) }
            refreshIndicator()
        }

    /** 自动翻页的间隔(ms)，0 不自动翻页 */
    var autoTurningTime: Long = 0
        private set

    private var turning = false

    private val turnRunnable = object : Runnable {
        override fun run() {
            // A run that is still dispatched after stopTurning does nothing and does not repost.
            if (!turning) return
            val count = itemCount
            if (count > 1) {
                // Wraps from the last page to the first. For example, with 3 pages, page 2 goes to
                // (2 + 1) % 3 = 0. With one page or none, the runnable only reposts.
                viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            }
            postDelayed(this, autoTurningTime)
        }
    }

    /**
     * Only the events that can change the page count are overridden, and each one rebuilds the
     * indicator.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshIndicator()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshIndicator()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshIndicator()
    }

    init {
        indicator?.let { addIndicator(it) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun addIndicator(view: IBannerIndicator) {
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        lp.bottomMargin = (12 * resources.displayMetrics.density).toInt()
        addView(view, lp)
    }

    private fun refreshIndicator() {
        val view = indicator ?: return
        view.count = itemCount
        // The selection is clamped to the last page, and to 0 when there are no pages. For
        // example, currentItem 4 with 3 pages selects point 2.
        view.createPoints(currentItem.coerceAtMost((itemCount - 1).coerceAtLeast(0)))
        view.visibility = if (itemCount > 1) VISIBLE else GONE
    }

    /** 页的适配器 */
    override var adapter: RecyclerView.Adapter<*>?
        get() = super.adapter
        set(value) {
            // The observer moves from the old adapter to the new one, so changes on a replaced
            // adapter no longer reach the indicator.
            super.adapter?.unregisterAdapterDataObserver(dataObserver)
            super.adapter = value
            value?.registerAdapterDataObserver(dataObserver)
            refreshIndicator()
        }

    /** 设置自动翻页间隔(ms)并开始自动翻页，小于等于 0 时停止 */
    fun setAutoTurningTime(time: Int) {
        autoTurningTime = time.toLong()
        if (autoTurningTime > 0) startTurning() else stopTurning()
    }

    /** 开始自动翻页 */
    fun startTurning() {
        if (autoTurningTime <= 0) return
        // Any queued run is removed first, so repeated calls never leave two runs posted.
        removeCallbacks(turnRunnable)
        turning = true
        postDelayed(turnRunnable, autoTurningTime)
    }

    /** 停止自动翻页 */
    fun stopTurning() {
        turning = false
        removeCallbacks(turnRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoTurningTime > 0) startTurning()
    }

    override fun onDetachedFromWindow() {
        stopTurning()
        super.onDetachedFromWindow()
    }
}
