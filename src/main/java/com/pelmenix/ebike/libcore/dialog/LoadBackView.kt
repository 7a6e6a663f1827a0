/*
 * Loading view whose background is the same translucent black rectangle with 10 dp rounded
 * corners, built lazily once per view on first access.
 */
package com.pelmenix.ebike.libcore.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.welranor.customdialog.LoadView
import com.welranor.utils.other.DimensUtils

class LoadBackView(context: Context) : LoadView(context) {
    override val backgroundDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(0x99000000.toInt())
            cornerRadius = DimensUtils.dip2px(10).toFloat()
        }
    }
}
