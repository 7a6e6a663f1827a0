/*
 * Confirm dialog 80% of the screen wide, drawn on a white rounded background with a 15 radius,
 * with message text, a cancel button, an ok button and an optional close icon. By default it
 * attaches to the current activity and shows itself from init. onPrepareContent then applies
 * cancelability, sets the texts and wires the three click handlers. Cancel and close both run
 * onCancel, ok runs onOk, and each then dismisses the dialog.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible

import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogTipsBinding

/**
 * The context defaults to currentActivity() with !!, so building the dialog without a context when
 * there is no current activity throws a NullPointerException. isCanceledOnTouchOutside defaults to
 * true when either the cancel button or the close icon is shown.
 */
class TipsDialog(
    context: Context = currentActivity()!!,
    val text: String = "",
    val cancelText: String = ResUtils.getString(R.string.ui_page_tips_cancel),
    val okText: String = ResUtils.getString(R.string.ui_page_tips_ok),
    val isCancel: Boolean = true,
    val isDelete: Boolean = false,
    val isCanceledOnTouchOutside: Boolean = isCancel || isDelete,
    private val isAutoShow: Boolean = true,
    val onCancel: (() -> Unit)? = null,
    val onOk: (() -> Unit)? = null
) :
    BaseDialog(
        context, R.style.Dialog,
        width = ((ScreenUtils.getScreenWidth() * 0.8).toInt())
    ) {
    private val _binding: CommonDialogTipsBinding by lazy {
        return@lazy CommonDialogTipsBinding.inflate(layoutInflater)
    }
    /**
     * JvmName renames the getter generated for this property so that it does not clash on the JVM
     * with the getBackgroundDrawable override below.
     */
    @get:JvmName("roundBackground")
    private val backgroundDrawable: GradientDrawable by lazy {
        return@lazy DrawableUtils.createGradientDrawable(normalId = R.color.white, radius = 15.0f)
    }

    override fun getBackgroundDrawable() = backgroundDrawable

    override fun getBinding(): CommonDialogTipsBinding = _binding

    init {
        if (isAutoShow) {
            show()
        }
    }

    override fun onPrepareContent() {
        _binding.run {
            // Cancelable is applied in onPrepareContent rather than in init, so it follows the view setup
            // that show triggers.
            setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            setCancelable(isCanceledOnTouchOutside)
            infoTv.text = text
            actionCancel.text = cancelText
            actionUpdate.text = okText

            // Hiding the cancel button does not by itself change cancelability; only
            // isCanceledOnTouchOutside controls that.
            actionCancel.isVisible = isCancel
            actionDelIv.isVisible = isDelete

            actionCancel.setOnSingleClickListener {
                onCancel?.invoke()
                dismissDialog()
            }
            // The close icon behaves exactly like the cancel button: it invokes onCancel and then
            // dismisses the dialog.
            actionDelIv.setOnSingleClickListener {
                onCancel?.invoke()
                dismissDialog()
            }
            actionUpdate.setOnSingleClickListener {
                onOk?.invoke()
                dismissDialog()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
