/*
 * Bottom dialog for choosing a speed limit with a SeekBar whose progress is the offset from min in
 * whole km/h. The initial value is clamped into range, and labels are converted to the display
 * unit. The OK button is enabled only if BLE is connected when the content is prepared. Its click
 * is handled by SpeedLimitSingleClickListener with a 500 ms interval and this dialog, which reads
 * speedLimit.
 */
package com.pelmenix.ebike.module.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.SeekBar
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.module.main.databinding.MainDialogSpeedLimitBinding

/**
 * 限速设置弹窗：拖动选择 min..max 之间的限速(km/h)，确定后通过蓝牙写入车辆
 */
class SpeedLimitDialog(
    context: Context,
    speedLimit: Float?,
    private val min: Int,
    private val max: Int,
    val onInput: (Float?) -> Unit,
) : BaseDialog(
    context, R.style.Dialog_BottonFormTop, -1, -2,
    Gravity.BOTTOM,
    background = DrawableUtils.createGradientDrawable(normalId = R.color.white, radiusArr = floatArrayOf(20f, 20f, 0f, 0f)),
) {
    private val viewBinding: MainDialogSpeedLimitBinding by lazy { MainDialogSpeedLimitBinding.inflate(layoutInflater) }

    /**
     * 当前选择的限速，初始为车辆当前限速(限制在 min..max 内)
     */
    var speedLimit: Float? = speedLimit?.coerceIn(min.toFloat(), maxOf(min, max).toFloat())
        /**
         * Null stays null. With min 10 and max 25, an input of 30 becomes 25. If max is below min,
         * maxOf makes the range min..min.
         */
        private set

    override fun getBinding(): MainDialogSpeedLimitBinding = viewBinding

    @SuppressLint("SetTextI18n")
    override fun onPrepareContent() {
        val unit = getUnitHLabel
        viewBinding.minTv.text = "${min.toFloat().convertDistance()} $unit"
        viewBinding.maxTv.text = "${max.toFloat().convertDistance()} $unit"
        // When max is below min the bar gets max 0, so only one position remains.
        viewBinding.seekBar.max = maxOf(0, max - min)
        // Null starts at progress 0 (min). With min 10 and limit 17.6, toInt truncates the
        // progress to 7.
        viewBinding.seekBar.progress = ((speedLimit ?: min.toFloat()) - min).toInt()
        showCurrent()
        // The listener is attached after the initial progress is set, so the initial value (for
        // example 17.6) is not overwritten by the truncated one.
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Any change gives a whole number: progress 7 with min 10 gives 17.0.
                speedLimit = (min + progress).toFloat()
                showCurrent()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        viewBinding.actionClose.setOnClickListener { dismissDialog() }
        viewBinding.cancelAction.setOnClickListener { dismissDialog() }
        viewBinding.okAction.setOnClickListener(SpeedLimitSingleClickListener(500, viewBinding.okAction, this))
        // Checked only once; the button does not follow connection changes while the dialog is
        // open.
        viewBinding.okAction.isEnabled = BleManager.get().isConnected()
    }

    private fun showCurrent() {
        // A null limit shows "--".
        viewBinding.currentTv.text = "${speedLimit?.convertDistance() ?: "--"} ${getUnitHLabel}"
    }
}
