/*
 * Confirms the speed-limit dialog. With a BLE connection it sends the dialog's speedLimit and, in
 * the send callback, passes it to onInput and closes the dialog; otherwise it toasts and closes. A
 * positive delay blocks repeat clicks for that many milliseconds.
 */
package com.pelmenix.ebike.module.main.dialog

import android.view.View
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet

class SpeedLimitSingleClickListener(val delay: Long, val view: View, val dialog: SpeedLimitDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (delay > 0) {
            view.isClickable = false
        }
        val blea = BleManager.Companion
        if (blea.get().isConnected()) {
            // A null speedLimit sends nothing and leaves the dialog open.
            dialog.speedLimit?.let { limit ->
                BleMsgSet.setMaxSpeedLimit(limit) {
                    dialog.onInput(limit)
                    dialog.dismissDialog()
                }
            }
        } else {
            SuperToast.show(ResUtils.getString(com.pelmenix.ebike.common.R.string.ui_showmessage_ble_connect))
            dialog.dismissDialog()
        }
        if (delay > 0) {
            view.postDelayed({ view.isClickable = true }, delay)
        }
    }
}
