/*
 * Extends a statistics entry with the series behind a trend chart. datas holds the main values,
 * and datas2 holds a second series that getHp reads. Colors and y-axis ticks are picked by type.
 * getMax and getAvg compute over datas on the IO dispatcher, so they must be called from a
 * coroutine.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import kotlinx.coroutines.withContext

/**
 * 我的- 数据统计
 */
class TrendItemData() : TongjiSordData() {
    //原始数据
    var datas: MutableList<Float> = mutableListOf()

    //原始数据 hp
    var datas2: MutableList<Float> = mutableListOf()

    /**
     * 获取主要的折线图颜色(mode1 的 type不一样)
     */
    fun getMainColor2(): Int {
        // Matches getMainColor except that type 2 maps to blue instead of color_FFCC00. Unknown
        // types fall back to the type 0 green.
        return when (type) {
            0 -> R.color.color_4CD964
            1 -> R.color.color_FF9500
            2 -> R.color.blue
            3 -> R.color.color_DD2526
            else -> R.color.color_4CD964
        }.let { ResUtils.getColor(it) }
    }

    /**
     * 获取主要的折线图颜色
     */
    fun getMainColor(): Int {
        return when (type) {
            0 -> R.color.color_4CD964
            1 -> R.color.color_FF9500
            2 -> R.color.color_FFCC00
            3 -> R.color.color_DD2526
            else -> R.color.color_4CD964
        }.let { ResUtils.getColor(it) }
    }

    suspend fun getMax(): Float {
        return withContext(ioDispatcher()) {
            // An empty series gives 0f instead of null.
            datas.maxOrNull() ?: 0f
        }

    }

    suspend fun getAvg(): Float {
        return withContext(ioDispatcher()) {
            // average() on an empty list returns NaN, so the empty case returns 0f first.
            if (datas.isEmpty()) {
                0f
            } else {
                //avg  可能为0
                datas.average().toFloat()
            }
        }
    }

    /**
     * 预设的y轴值
     */
    fun getYLevel(): List<Int> {
        // Ticks run from top to bottom. Type 0 gives 50, 40, 30, 20, 10, 0. Type 3 starts its
        // range at 30, so it gives 180, 160 and so on down to 40.
        return when (type) {
            0 -> (0..50).filter { it % 10 == 0 }.reversed()
            1 -> (0..120).filter { it % 20 == 0 }.reversed()
            2 -> (0..100).filter { it % 20 == 0 }.reversed()
            3 -> (30..180).filter { it % 20 == 0 }.reversed()
            else -> (0..100).filter { it % 20 == 0 }.reversed()
        }

    }

    /**
     * 复制一份，只复制datas
     */
    fun copy(itemData: TrendItemData) {
        // Assigns the other item's list references without copying elements, so later changes to
        // either list appear in both.
        datas = itemData.datas
        datas2 = itemData.datas2
    }

    //最新的速度
    fun getRt(): Int {
        // getRt and getMp both read the last value in datas, truncated toward zero by toInt. An
        // empty list gives 0.
        return datas.lastOrNull()?.toInt() ?: 0
    }

    //最新的mp
    fun getMp(): Int {
        return datas.lastOrNull()?.toInt() ?: 0
    }

    //最新的hp
    fun getHp(): Int {
        // Reads datas2, the second series, with the same rule that an empty list gives 0.
        return datas2.lastOrNull()?.toInt() ?: 0
    }
}
