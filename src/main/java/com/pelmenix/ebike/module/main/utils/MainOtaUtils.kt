/*
 * Sends the user to the right firmware update page for the current bike. Bikes that are not VBox
 * need an active BLE link first, and without one a toast is shown. VBox bikes go to a type chooser
 * or straight to the 4G page, depending on isDisplayBleOta.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.core.app.ComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R

object MainOtaUtils {
    fun openOtaIfConnected(activity: ComponentActivity, toastAction: (() -> Unit)?=null) {
        if (BleManager.get().isConnected()) {
            RouterJump.openOtaBle()
        } else {
            // When not connected, the optional callback runs before the toast appears.
            toastAction?.invoke()
            SuperToast.show(ResUtils.getString(R.string.ota_ble_tips_connect_ble))
        }
    }
    fun openOtaPage(activity: ComponentActivity){
        // Does nothing when no bike info is loaded.
        val  bikeInfo= EBikeManage.instance.bikeInfo?:return
        if(!bikeInfo.isVBox()){
            //检查蓝牙连接
            openOtaIfConnected(activity)
        }else{
            if(bikeInfo.isDisplayBleOta()){
                RouterJump.openOtaType()
            }else{
                RouterJump.openOta4g()
            }
        }
    }



}
