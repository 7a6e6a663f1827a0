/*
 * Extends BottomSheetBehavior so a sheet released far enough below its collapsed position hides
 * instead of settling back. A callback records the latest slide offset and acts when settling
 * starts.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 底部弹层的拖拽行为：向下拖过 [hideThreshold]（收起位置以下，0~1）放手时直接隐藏
 */
open class XBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetBehavior<V>(context, attrs) {

    /** 隐藏的阈值 */
    var hideThreshold: Float = 0.4f

    private var lastOffset = 0f

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Below the collapsed point slideOffset runs from 0 to -1 (hidden). With the
                // default 0.4, a release at -0.5 passes -0.5 < -0.4 and the sheet goes to
                // STATE_HIDDEN.
                if (newState == STATE_SETTLING && isHideable && lastOffset < -hideThreshold) {
                    state = STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                lastOffset = slideOffset
            }
        })
    }
}
