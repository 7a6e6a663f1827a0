/*
 * Loading dialog that swaps its window background for a rounded black rectangle at about 60
 * percent opacity.
 */
package com.pelmenix.ebike.libcore.dialog

import android.graphics.drawable.GradientDrawable
import android.view.WindowManager

import com.welranor.customdialog.LoadDialog
import com.welranor.utils.other.DimensUtils

class LoadBackDialog protected constructor() : LoadDialog(null) {

    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        super.applyWindowParams(params)
        // The drawable is set only after the base parameters are applied, and only when a window
        // exists; with a null window nothing changes.
        window?.setBackgroundDrawable(createBackgroundDrawable())
    }

    override fun onPrepareContent() {
        super.onPrepareContent()
    }

    private fun createBackgroundDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            // ARGB alpha 0x99 is 153 of 255 over black; toInt keeps the bit pattern.
            setColor(0x99000000.toInt())
            cornerRadius = DimensUtils.dip2px(10f).toFloat()
        }
    }
}
