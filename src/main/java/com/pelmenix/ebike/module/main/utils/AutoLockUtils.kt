/*
 * Turns BLE connection changes of the current bike into box lock or unlock scenes. Creating the
 * singleton registers a permanent observer on connectStatusLiveData, and each update goes to
 * handleLockState as lock or unlock. That method filters by the current MAC address and the user's
 * auto settings, then posts sendBoxCommand to the main thread to issue "ble_off" or "ble_on".
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.libcore.router.RouterManage

class AutoLockUtils {
    /**
     * When true, this blocks auto-unlock; the shown code only ever resets it to false, after each
     * auto-lock.
     */
    var autoLocked = false
    private fun sendBoxLockCommand(isLock: Boolean) {
        LogUtils.d("开始场景执行 $isLock")
        MainHandle.runOnMain {
            sendBoxCommand(isLock)
        }
    }

    private fun handleLockState(isLock: Boolean, address: String) {
        //只处理当前车辆的蓝牙
        if (EBikeManage.instance.bleMacAddress != address) {
            return
        }
        // A null userService makes both checks false, so no command is sent. Example: a lock event
        // with isAutoLock on sends "ble_off" and clears autoLocked, so a later unlock event sends
        // "ble_on" if isAutoUnlock is on.
        if (isLock && RouterManage.userService?.isAutoLock == true) {

            sendBoxLockCommand(true)
            autoLocked = false
        }
        if (!isLock && !autoLocked && RouterManage.userService?.isAutoUnlock == true) {

            sendBoxLockCommand(false)
        }
    }

    private fun sendBoxCommand(isLock: Boolean) {
        val boxCmdManage = BoxCmdManage.instance
        //解锁 ble_on
        if (isLock) {
            boxCmdManage.vobxScene("ble_off")
        } else {
            boxCmdManage.vobxScene("ble_on")
        }
    }

    init {
        //蓝牙连接状态
        val bleLiveData = BleLiveData.bike.connectStatusLiveData
        bleLiveData.observeForever { service ->
            // Treated as locked only when the service is neither ready nor going down on request;
            // any other state counts as unlocked.
            if (!service.isServiceReady() && !service.isDisconnectRequested) {
                handleLockState(true, service.address)
            } else {
                handleLockState(false, service.address)
            }
        }
    }

    companion object {
        /**
         * By default, lazy creates the instance once under a lock, so the observer in init is
         * registered only once.
         */
        private val instanceLazy = lazy { AutoLockUtils() }
        fun getInstance() = instanceLazy.value
    }

}
