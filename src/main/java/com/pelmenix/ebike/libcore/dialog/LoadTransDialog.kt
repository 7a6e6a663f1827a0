/*
 * Loading dialog whose window background becomes the translucent color resource after the base
 * parameters are applied, when a window exists.
 */
package com.pelmenix.ebike.libcore.dialog

import android.view.WindowManager

import com.welranor.customdialog.LoadDialog
import com.pelmenix.ebike.libcore.R

class LoadTransDialog protected constructor() : LoadDialog(null) {
    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        super.applyWindowParams(params)
        window?.setBackgroundDrawableResource(R.color.translucent)
    }
}
