/*
 * Transparent, centred loading dialog that builds its content in code: a rounded panel holding a
 * white spinning CircleProgressView above a message line. The panel is created lazily when
 * BaseDialog asks for layoutView, and the window dim is turned off. The message is stored so it
 * can be set before or after the dialog is created; onPrepareContent applies it again once the
 * dialog is created.
 */
package com.welranor.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.welranor.circleprogress.CircleProgressView

/**
 * 加载中对话框：转圈加一行消息（[D] 设置，空时不显示）
 */
open class LoadDialog(context: Context?) : BaseDialog(
    context ?: throw IllegalArgumentException("LoadDialog needs a context"),
    R.style.Dialog_Transparency,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.CENTER
) {
    /**
     * Factor from dp to pixels for the sizes below; for example, 20dp of padding is 60px at
     * density 3.
     */
    private val density = this.context.resources.displayMetrics.density

    /** 转圈 */
    val progressView = CircleProgressView(this.context)

    /** 消息 */
    val messageView = TextView(this.context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }

    private var message: CharSequence? = null

    override val layoutView: View by lazy {
        LinearLayout(this.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val p = (20 * density).toInt()
            setPadding(p, p, p, p)
            minimumWidth = (100 * density).toInt()
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 10 * density
            }
            // The progress view keeps its default progress of -1, so it spins while shown.
            progressView.color = Color.WHITE
            addView(progressView, LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
            addView(messageView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (10 * density).toInt() })
        }.also {
            // Explicit wrap-content params make BaseDialog keep the panel at its wrapped size
            // instead of defaulting its width to match parent.
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** 设置消息 */
    fun setMessage(message: CharSequence?) {
        this.message = message
        updateMessage()
    }

    private fun updateMessage() {
        messageView.text = message
        // A null or empty message hides the text, so the panel shrinks to just the spinner.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        // Set before super writes the params to the window, so nothing behind the dialog is
        // dimmed.
        params.dimAmount = 0f
        super.applyWindowParams(params)
        // Applied after super, so it replaces any background set by the base getters.
        requireWindow().setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPrepareContent() {
        updateMessage()
    }
}
