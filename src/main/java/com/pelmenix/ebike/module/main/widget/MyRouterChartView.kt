/*
 * A vertical card for route details that inflates its layout into itself and fills the title and
 * icon once from XML attributes. It exposes the line chart and up to three labelled value rows,
 * addressed as 1..3. updateValueRow shows a row and sets its label, and setValueText fills its
 * number; the two calls can come in either order. Any other index is ignored by both.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmenix.ebike.common.widget.chart.MyRoutersChartLineView
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainViewRouterDetailsChartBinding

/**
 * 路线详情里的一张曲线图：标题、单位、曲线和下方最多三组数值(如 AVG / MAX)
 *
 * The layout gives its title and icon (app:chart_title, app:chart_icon).
 */
class MyRouterChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: MainViewRouterDetailsChartBinding

    init {
        orientation = VERTICAL
        // The two-argument inflate adds the layout's views straight into this LinearLayout, so the
        // vertical orientation set above applies to them.
        binding = MainViewRouterDetailsChartBinding.inflate(LayoutInflater.from(context), this)
        // The TypedArray must be recycled after reading. A missing chart_title gives null text,
        // and a missing chart_icon gives no drawable.
        context.obtainStyledAttributes(attrs, R.styleable.MyRouterChartView).apply {
            binding.titleTv.text = getString(R.styleable.MyRouterChartView_chart_title)
            binding.flagIv.setImageDrawable(getDrawable(R.styleable.MyRouterChartView_chart_icon))
            recycle()
        }
    }

    val chartView: MyRoutersChartLineView
        get() = binding.chartView

    /**
     * Maps a row number to its container, label and value views. Any number outside 1..3 gives
     * null, which makes both public row setters do nothing.
     */
    private fun row(index: Int): Triple<LinearLayout, TextView, TextView>? = when (index) {
        1 -> Triple(binding.value1Ll, binding.valueTitleTv1, binding.valueTv1)
        2 -> Triple(binding.value2Ll, binding.valueTitleTv2, binding.valueTv2)
        3 -> Triple(binding.value3Ll, binding.valueTitleTv3, binding.valueTv3)
        else -> null
    }

    /**
     * 显示第 index(1..3) 组数值并设置它的标题
     */
    fun updateValueRow(index: Int, text: CharSequence?) {
        // Only the container and label are touched; the value text keeps whatever setValueText
        // last put there.
        row(index)?.let { (layout, title, _) ->
            layout.visibility = View.VISIBLE
            title.text = text
        }
    }

    /**
     * 设置第 index(1..3) 组的数值，null 显示为 "--"
     */
    fun setValueText(index: Int, value: Any?) {
        // The value is shown through toString, so 12.5 becomes "12.5", and null becomes "--".
        row(index)?.third?.text = value?.toString() ?: "--"
    }

    /**
     * 单位
     */
    fun setDanwei(unit: CharSequence?) {
        binding.danweiTv.text = unit
    }
}
