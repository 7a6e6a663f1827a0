/*
 * Shows one assist level of a custom riding mode as three seek bars and a draggable chart, and
 * edits it through the view model. The currentData value sets the toolbar title and the bar
 * positions, and chartData feeds the chart. Bar drags and chart drags write back through
 * setDataField or setAssisSizeAndTorque. Switching level or leaving the screen with unsaved edits
 * opens a dialog that cannot be dismissed, and the screen goes on only after cancel or a finished
 * save.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.jaygoo.widget.RangeSeekBar
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.ui.OnRangeChangedSimpleListener
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityCustRidingModeDetailsBinding
import com.pelmenix.ebike.module.main.viewmodel.CustRidingModeDetailsViewModel
import kotlin.math.max

/**
 * 详细的自定义模式
 *
 */
@Route(path = "/main/activity/custridingmodedetails")
@IViewModel(CustRidingModeDetailsViewModel::class)
class CustRidingModeDetailsActivity : BaseMvvmActivity<CustRidingModeDetailsViewModel>() {
    override val binding by lazy { MainActivityCustRidingModeDetailsBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
        viewModel.currentData.observe(this) {
            getToolBar()?.setTitleText(it.assisLevel.text)
            // A null field becomes 0 and is then raised to the bar's minimum, so the bar is never
            // set below its range; e.g. if minProgress were 10, a null assisSize sets 10.
            binding.assistSeekBar.setProgress(max(binding.assistSeekBar.minProgress, it.assisSize?.toFloat() ?: 0f))
            binding.maxPowerSeekBar.setProgress(max(binding.maxPowerSeekBar.minProgress, it.maxPower?.toFloat() ?: 0f))
            binding.maxTorqueSeekBar.setProgress(max(binding.maxTorqueSeekBar.minProgress, it.maxTorque?.toFloat() ?: 0f))
        }
        viewModel.chartData.observe(this) {
            binding.chartView.showData = it
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.toolbar.addAction(TextAction(binding.toolbar, ResUtils.getString(R.string.main_nav_save)).onActionClick { _, _ ->
            viewModel.save {
                finish()
            }
        })
        // The title view may be absent from the binding. Its margins are computed from its height,
        // so they are set only once it is measured; e.g. height 200 and padding 10 give a first
        // margin of -90 plus 15dp and a second of 100.
        binding.yTitleTv?.let {
            UiUtils.doOnMeasured(it) { viewHeight, paddingTop ->
                // Shift the rotated axis title so it sits along the chart's left edge
                UiUtils.setMargin(
                        binding.yTitleTv,
                        -viewHeight / 2 + paddingTop + DimensUtils.dip2px(15),
                        viewHeight / 2,
                        null,
                        null,
                        0L,
                        null
                )
            }
        }
        // The "0" format shows whole numbers, and the listeners below reuse it to round leftValue
        // before toInt, e.g. 42.6 becomes "43" and then 43.
        binding.assistSeekBar.setIndicatorTextDecimalFormat("0")
        binding.maxPowerSeekBar.setIndicatorTextDecimalFormat("0")
        binding.maxTorqueSeekBar.setIndicatorTextDecimalFormat("0")
        binding.assistSeekBar.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Only changes made by the user are written back, so programmatic setProgress
                // calls are not sent into the view model.
                if (isFromUser == true) {
                    // The first argument tells which bar changed: 1 for assist here, 2 for power
                    // and 3 for torque in the listeners below.
                    viewModel.setDataField(1, view.leftSeekBar.indicatorTextDecimalFormat.format(leftValue).toInt())
                }
            }
        })
        binding.maxPowerSeekBar.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (isFromUser == true) {
                    viewModel.setDataField(2, view.leftSeekBar.indicatorTextDecimalFormat.format(leftValue).toInt())
                }
            }
        })
        binding.maxTorqueSeekBar.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (isFromUser == true) {
                    viewModel.setDataField(3, view.leftSeekBar.indicatorTextDecimalFormat.format(leftValue).toInt())
                }
            }
        })
        binding.chartView.setOnItemClick { index, data ->
            if (viewModel.isDataChanged()) {
                MaterialDialog(context).show {
                    cancelable(false)
                    message(R.string.main_bike_setting_crm_is_save)
                    cancelButton {
                        viewModel.selectLevel(data.assisLevel)
                    }
                    okButton {
                        viewModel.save {
                            viewModel.selectLevel(data.assisLevel)
                        }
                    }
                }
            } else {
                viewModel.selectLevel(data.assisLevel)
            }
        }

        binding.chartView.setOnItemMove { index, data, moveX, moveY ->
            data.x += moveX
            data.y += moveY
            val (assis, torque) = viewModel.computeChartPercent(data)
            viewModel.setAssisSizeAndTorque(assis, torque)
            binding.assistSeekBar.setProgress(max(binding.assistSeekBar.minProgress, assis.toFloat()))
            binding.maxTorqueSeekBar.setProgress(max(binding.maxTorqueSeekBar.minProgress, torque.toFloat()))
            binding.chartView.refresh()
        }
    }

    override fun onBackPressed() {
        // This uses the same save prompt as a level switch, and the back navigation runs only from
        // the dialog callbacks, after the save in the ok case.
        if (viewModel.isDataChanged()) {
            MaterialDialog(context).show {
                cancelable(false)
                message(R.string.main_bike_setting_crm_is_save)
                cancelButton {
                    super.onBackPressed()
                }
                okButton {
                    viewModel.save {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
