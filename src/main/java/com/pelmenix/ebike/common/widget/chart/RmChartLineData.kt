/*
 * One chart point per assist level; x and y are mutable so a move handler can shift them, while
 * color and label come from the level.
 */
package com.pelmenix.ebike.common.widget.chart

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * 骑行模式折线图数据
 */
data class RmChartLineData(val assisLevel: AssisLevel, var x: Float, var y: Float, val isCurrent: Boolean) {
    val  color = ResUtils.getColor(assisLevel.colorId)

    val label: String
        get() = assisLevel.numberText() + assisLevel.text
}
