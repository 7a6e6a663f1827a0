/*
 * A dialog with a title and a numeric progress bar. The progress value is stored in a field and
 * pushed to the bar only while the dialog is showing, and onPrepareContent applies the stored
 * title and progress when the content is built. An empty or null message hides the title view.
 */
package com.welranor.customdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welranor.numberprogressbar.NumberProgressBar
import kotlin.math.roundToInt

open class DialogProgress(context: Context, theme: Int = R.style.Dialog_Progress) : BaseDialog(context, theme) {
    private val progressBar: NumberProgressBar by lazy { findView(R.id.progressBar) as NumberProgressBar }
    private val titleView: TextView by lazy { findView(R.id.title) as TextView }

    /**
     * 设置消息
     */
    open var message: CharSequence? = null
        set(message) {
            field = message
            updateTitle(message)
        }
    /**
     * The max is read from the bar, so the bar's view must already exist.
     */
    val max: Int
        get() = progressBar.max
    private var progress = 0
    open var progress2: Int
        get() = progressBar.progress
        set(progress) {
            // The input is scaled by max/100, rounded to an int. For a max of 100, the factor is
            // 1, so 40 is stored as 40.
            this.progress = (max / 100.0).roundToInt() * progress
            if (isShowing) {
                // Here progress means the setter parameter, not the field. The getter reads the
                // bar, so before the dialog shows it does not reflect the stored value.
                progressBar.progress = progress * (max / 100.0).roundToInt()
            }
        }

    private fun updateTitle(title: CharSequence?): DialogProgress {
        // A null or zero-length title gives GONE, so no empty line is reserved.
        if (title == null || title.length == 0) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        return this
    }

    override fun onPrepareContent() {
        updateTitle(message)
        // This pushes any progress that was set before the view existed.
        progressBar.progress = progress
    }

    override val layoutId: Int
        get() = R.layout.base_dialog_progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
