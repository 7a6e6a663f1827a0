/*
 * Tip dialog with an optional title, body text, ok button and close icon, built on BaseDialog with
 * view binding and anchored at the bottom by default. The constructor sets the width from the
 * gravity, applies cancelability in init and shows the dialog at once unless isAutoShow is false.
 * onPrepareContent fills the views and wires the callbacks. The companion showEnabled flag is
 * shared by every instance and is set back to true whenever any instance is dismissed.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible

import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogTips2Binding

/**
 * Only Gravity.CENTER gets 80% of the screen width, so a 1080 px screen gives 864 px. Every other
 * gravity, including null, fills the parent width. isCanceledOnTouchOutside defaults to isDelete,
 * so by default only dialogs that show the close icon can be cancelled.
 */
class Tips2Dialog(
    context: Context,
    themeResId: Int = R.style.Dialog_BottonFormTop,
    gravity: Int? =Gravity.BOTTOM,
    val title: String = "",
    val text: String = "",
    val okText: String = ResUtils.getString(R.string.ui_page_tips_ok),
    val isDelete: Boolean = false,
    val isCanceledOnTouchOutside: Boolean = isDelete,
    private val isAutoShow: Boolean = true,
    private val onCancel: (() -> Unit)? = null,
    val onOk: (() -> Unit)? = null
) :
    BaseDialog(
        context, themeResId,
        width = if (gravity == Gravity.CENTER) ((ScreenUtils.getScreenWidth() * 0.8).toInt()) else WindowManager.LayoutParams.MATCH_PARENT,
        height = WindowManager.LayoutParams.WRAP_CONTENT,
        gravity = gravity
    ) {

    companion object {
        /**
         * No code here reads this flag; every dismissal of any instance resets it to true.
         */
        var showEnabled: Boolean = true
    }

    private val _binding: CommonDialogTips2Binding by lazy {
        return@lazy CommonDialogTips2Binding.inflate(layoutInflater)
    }

    override fun getBinding(): CommonDialogTips2Binding = _binding

    /**
     * Both cancel flags come from the same value and are set before show, so they are already in
     * place when the dialog appears.
     */
    init {
        setCancelable(isCanceledOnTouchOutside)
        setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        if (isAutoShow) {
            show()
        }
    }

    override fun onPrepareContent() {
        _binding.run {
            // An empty okText hides the button and changes the padding: with the button, 30 dp
            // start and 24 dp top; without it, 20 dp start and 40 dp top.
            val isOk = okText.isNotEmpty()

            okAction.text = okText
            okAction.isVisible = isOk

            titleView.text = title
            titleView.isVisible = title.isNotEmpty()

            contentTv.text = text
            with(UiUtils) {
                contentTv.setUiPaddingStart(DimensUtils.dip2px((if (isOk) 30 else 20)))

                root?.setUiPaddingTop(DimensUtils.dip2px(if (isOk) 24 else 40))
            }

            actionDelIv.isVisible = isDelete

            // onCancel is tied to the cancel listener only; the close icon and the ok button go
            // through dismissDialog instead.
            setOnCancelListener {
                onCancel?.invoke()
            }

            actionDelIv.setOnClickListener {
                dismissDialog()
            }

            // onOk runs while the dialog is still showing, before it is dismissed.
            okAction.setOnSingleClickListener {
                onOk?.invoke()
                dismissDialog()
            }
        }
    }

    /**
     * Sets the shared showEnabled flag back to true once this dialog is dismissed.
     */
    override fun onDismissed() {
        super.onDismissed()
        showEnabled = true
    }
}
