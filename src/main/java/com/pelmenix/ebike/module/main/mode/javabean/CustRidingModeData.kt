/*
 * Holds one user-defined riding mode: a title, an assist level and optional assist size, power and
 * torque values. It is Serializable, so the whole object can be passed along as one value.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

import java.io.Serializable

data class CustRidingModeData(
    val title: String,// 名称
    val assisLevel: AssisLevel,
    var assisSize: Int? = null,
    var maxPower: Int? = null,
    var maxTorque: Int? = null,
) : Serializable{

    override fun toString(): String {
        return "CustRidingModeData(title=$title, assisLevel=$assisLevel, assisSize=$assisSize, maxPower=$maxPower, maxTorque=$maxTorque)"
    }

    /**
     *  助力大小和最大扭矩都已设置时才能显示图表
     */
    fun checkChart(): Boolean {
        // maxPower plays no part here, so a mode with no power value can still show its chart.
        return assisSize != null && maxTorque != null
    }

}
