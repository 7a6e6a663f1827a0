/*
 * A full-page ViewPager that catches the IllegalArgumentException a multi-touch gesture can raise
 * while intercepting, and then does not intercept that event.
 */
package com.welranor.xviewpager.view

import android.content.Context
import android.util.AttributeSet

/**
 * 看大图等整页翻看用的 ViewPager；图片缩放时子View先处理手势，出错的多点手势不让它崩溃
 */
class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : XViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        // 多点缩放时 ViewPager 可能拿到无效的 pointer index
        false
    }
}
