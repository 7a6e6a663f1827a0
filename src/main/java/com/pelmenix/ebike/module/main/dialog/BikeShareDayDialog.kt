/*
 * A bottom sheet, 90% of the screen tall, where the user either picks the first option or picks
 * the second and then a value on a wheel picker. Tapping any view in either option's group updates
 * both check marks, shows or hides the wheel and its background, and updates timeValueTv. The
 * submit callback gets the dialog and a number: -1 for the first option, otherwise 1, 7, 30 or 365
 * by wheel index. The dialog never dismisses itself on submit, so the callback decides whether to
 * close it.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.extend.hideSystemBars
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeShareDaysBinding

/**
 * 共享单车弹窗
 */
class BikeShareDayDialog(
    context: Context,
    val submit: (dialog: BikeShareDayDialog, select: Int) -> Unit,
) : BaseSheetDialog(
    context,
    R.style.Dialog_BottonFormTop,
    -1,
    // 90% of the screen height
    (ScreenUtils.getScreenHeight() * 0.9).toInt(),
    backgroundDrawable = DrawableUtils.createGradientDrawable(
        normalId = R.color.select_bike_bg,
        radiusArr = floatArrayOf(20f, 20f, 0f, 0f)
    ),
    dimAmount = 0.2f
) {
    /**
     * Inflated on first access, so getBinding and onPrepareContent share one instance.
     */
    private val binding: MainDialogBikeShareDaysBinding by lazy {
        MainDialogBikeShareDaysBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * requireWindow().hideSystemBars() is called both before and after super.show(), so it runs on each side of the dialog
     * becoming visible.
     */
    override fun show() {
        requireWindow().hideSystemBars()
        super.show()
        requireWindow().hideSystemBars()
    }

    override fun getBinding(): ViewBinding {
        return binding
    }

    override fun onPrepareContent() {
        super.onPrepareContent()
        // Each id referenced by the Group is looked up in the Group's parent ConstraintLayout and
        // gets its own click listener, so tapping any member view selects the option; ids with no
        // matching view are skipped.
        binding.checkbox1Group.referencedIds.forEach {
            (binding.checkbox1Group.parent as? ConstraintLayout)?.apply {
                val view = findViewById<View>(it)
                if (view != null) {
                    view.setOnSingleClickListener {
                        binding.checkbox1.setChecked(true, true)
                        binding.checkbox2.setChecked(false, true)
                        // INVISIBLE rather than GONE keeps the wheel's space in the layout, so the
                        // sheet does not jump when switching options.
                        binding.loopView.visibility = View.INVISIBLE
                        binding.loopViewBg.visibility = View.INVISIBLE
                        binding.timeValueTv.text = ""
                    }
                }
            }
        }
        binding.checkbox2Group.referencedIds.forEach {
            (binding.checkbox2Group.parent as? ConstraintLayout)?.apply {
                val view = findViewById<View>(it)
                if (view != null) {
                    view.setOnSingleClickListener {
                        binding.checkbox1.setChecked(false, true)
                        binding.checkbox2.setChecked(true, true)
                        binding.loopView.visibility = View.VISIBLE
                        binding.loopViewBg.visibility = View.VISIBLE
                        // The background is sized to one wheel line so it sits behind a single
                        // row; when no layout params exist yet, wrap_content params (-2, -2) are
                        // created first.
                        binding.loopViewBg.layoutParams =
                            (binding.loopViewBg.layoutParams ?: ViewGroup.LayoutParams(-2, -2)).apply {
                                height = binding.loopView.lineHeight.toInt()
                            }
                        // Fills the label from the wheel's current item right away, without
                        // waiting for the wheel listener.
                        binding.timeValueTv.text =
                            binding.loopView.getItem(binding.loopView.getCurrentItem())
                                .toString()
                    }
                }
            }
        }
        binding.loopView
            .setListener { index, item -> binding.timeValueTv.text = item.toString() }
        // These views are nullable in the binding, so each listener is attached only when the
        // inflated layout contains that view.
        binding.actionCloseIv?.setOnSingleClickListener {
            dismiss()
        }

        // If checkbox1 is checked the result is -1; otherwise wheel index 0 to 3 maps to 1, 7, 30
        // or 365, so index 2 submits 30. Any other index invokes nothing.
        binding.actionSubmit?.setOnSingleClickListener {
            if (binding.checkbox1.isCheck()) {
                submit.invoke(this@BikeShareDayDialog, -1)
            } else if (binding.loopView.getCurrentItem() == 0) {
                submit.invoke(this@BikeShareDayDialog, 1)
            } else if (binding.loopView.getCurrentItem() == 1) {
                submit.invoke(this@BikeShareDayDialog, 7)
            } else if (binding.loopView.getCurrentItem() == 2) {
                submit.invoke(this@BikeShareDayDialog, 30)
            } else if (binding.loopView.getCurrentItem() == 3) {
                submit.invoke(this@BikeShareDayDialog, 365)
            }
        }
    }

}
