package com.pelmenix.ebike.common.widget.chart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 跟随页面生命周期：回到前台时重画图表（TextureView 的画布在后台可能被释放），页面销毁时不再观察
 */
class ChartLineTextureLifecycleObserver(private val view: ChartLineTextureView) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        view.requestDraw()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
