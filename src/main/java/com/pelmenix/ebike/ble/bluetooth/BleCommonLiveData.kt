/*
 * One shared set of observable Bluetooth channels, each created on first access: display unit
 * changes, adapter state, discovery results paired with an int code, and devices being bonded.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.welranor.livedatabus.XLiveData

class BleCommonLiveData private constructor() {

    companion object {
        /**
         * The private constructor and this lazy holder give one process-wide instance.
         */
        val instance: BleCommonLiveData by lazy { BleCommonLiveData() }
    }

    /**
     * 显示单位改变
     */
    val displayUnitType: XLiveData<String> by lazy { XLiveData() }

    /**
     * 蓝牙状态的变化
     */
    val bleStatus: XLiveData<Boolean> by lazy { XLiveData() }

    /**
     * 扫描到的消息
     */
    val discoveryLiveData: XLiveData<Pair<Int, Intent>> by lazy { XLiveData() }


    /**
     * 正在绑定
     */
    val bondChang: XLiveData<BluetoothDevice> by lazy { XLiveData() }


}
