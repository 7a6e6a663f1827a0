/*
 * Shows a rounded prompt, 80% of the screen wide, asking to update the selected bike's SN.
 * Companion state keeps a second copy from opening and skips a bike whose prompt was cancelled.
 * showIfAllowed sets showing before show(), and dismiss clears it.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeUpdateSnBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage

/**
 * 更新车辆SN弹窗
 */
class BikeUpdateSnDialog(
    context: Context,
    val onOk: () -> Unit
) : BaseDialog(
    context,
    R.style.Dialog,
    (ScreenUtils.getScreenWidth() * 0.8).toInt()
) {
    private val _binding by lazy { MainDialogBikeUpdateSnBinding.inflate(layoutInflater) }

    @get:JvmName("roundBackground")
    private val backgroundDrawable: GradientDrawable by lazy {
        DrawableUtils.createGradientDrawable(
            normalId = R.color.white,
            radius = 15f
        )
    }

    override fun getBackgroundDrawable(): GradientDrawable = backgroundDrawable

    override fun getBinding(): MainDialogBikeUpdateSnBinding = _binding

    companion object {
        /**
         * Shared by all instances; true from showIfAllowed until dismiss runs.
         */
        var showing = false
        /**
         * Set by the cancel button; the update path leaves it as is, so the prompt can return for
         * that bike.
         */
        var lastBikeId: String? = null

        /**
         * 根据条件显示更新SN弹窗（避免重复弹出）
         */
        fun showIfAllowed(context: Context, onOk: () -> Unit) {
            // 如果已经在显示中，不再弹出
            if (showing) return
            // 如果是同一辆车且已经提示过，不再弹出
            if (lastBikeId != null && EBikeManage.instance.selectedBike?.bikeId == lastBikeId) return
            showing = true
            BikeUpdateSnDialog(context, onOk).show()
        }
    }

    override fun onPrepareContent() {
        val viewBinding = getBinding()
        val cancelImage = viewBinding.cancelImage
        cancelImage.setOnClickListener {
            // 500ms 内禁止重复点击
            cancelImage.isClickable = false
            // 记录当前车辆ID，避免重复弹出
            lastBikeId = EBikeManage.instance.selectedBike?.bikeId
            dismissDialog()
            cancelImage.postDelayed({ cancelImage.isClickable = true }, 500L)
        }
        val updateButton = viewBinding.updateButton
        updateButton.setOnClickListener {
            updateButton.isClickable = false
            // onOk runs while showing is still true, so a showIfAllowed call made inside it
            // returns early.
            onOk.invoke()
            dismissDialog()
            updateButton.postDelayed({ updateButton.isClickable = true }, 500L)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Reset here rather than in the button handlers so every close path lets the prompt open
        // again.
        showing = false
    }
}
