/*
 * Supplies a toolbar action whose view is a centered text label. createView builds the TextView
 * from the toolbar's context, resources and title color, so the label follows the toolbar's
 * styling.
 */
package com.welranor.supertoobar

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 文字按钮
 */
open class TextAction(toolBar: SuperToolBar, val text: CharSequence?) : Action(toolBar) {

    override fun createView(): View {
        val density = toolBar.resources.displayMetrics.density
        return TextView(toolBar.context).apply {
            text = this@TextAction.text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(toolBar.titleColor)
            // Horizontal padding is 12 dp converted to whole pixels, for example 36 px at density
            // 3.0. The height matches the toolbar.
            val p = (12 * density).toInt()
            setPadding(p, 0, p, 0)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
