/*
 * A compound view that inflates its layout into itself as a vertical LinearLayout. It exposes the
 * line chart for callers to draw on, plus setters for the current heart rate and up to three
 * statistic labels. Callers pass ready-formatted strings; the view does no formatting.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelmenix.ebike.common.widget.chart.ChartLineTextureView
import com.pelmenix.ebike.module.device.databinding.DeviceViewHrmLiveChartBinding

/**
 * 实时心率图表：当前心率、折线图和统计值
 */
class HrmLiveChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the layout's children directly to this LinearLayout.
     */
    private val binding = DeviceViewHrmLiveChartBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    val chartView: ChartLineTextureView get() = binding.chartView

    fun setHrmValue(value: String) {
        binding.hrmValueTv.text = value
    }

    /**
     * 第 [index] 个统计值（1..3，1 平均心率，2 最大心率）
     */
    fun setValueAt(index: Int, value: String) {
        // Indices outside 1..3 are ignored silently.
        when (index) {
            1 -> binding.valueTv1.text = value
            2 -> binding.valueTv2.text = value
            3 -> binding.valueTv3.text = value
        }
    }
}
