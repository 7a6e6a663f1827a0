/*
 * A bottom-anchored warning shown before a firmware update that only its own buttons can close.
 * Confirming opens the BLE OTA screen with OtaCheckPostData passed under "FLAG_DATA" when
 * BleManager reports a connection, and otherwise shows a connect-Bluetooth toast.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.databinding.MainDialogOtaWarningBinding
import com.pelmenix.ebike.module.main.mode.javabean.OtaCheckPostData

class OtaWarningDialog(
    context: Context,
    val data: OtaCheckPostData
) : BaseDialog(context, R.style.Dialog_BottonFormTop, -1, -2, Gravity.BOTTOM) {
    private val _binding by lazy {
        MainDialogOtaWarningBinding.inflate(layoutInflater)
    }

    /**
     * Back presses and outside taps cannot dismiss it, so only the close icon or okAction does.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getBinding(): MainDialogOtaWarningBinding {
        return _binding
    }

    override fun onPrepareContent() {
        _binding.actionCloseIv.setOnClickListener { dismissDialog() }
        _binding.okAction?.setOnSingleClickListener {
            if (BleManager.get().isConnected()) {
                RouterJump.navigate("/main/activity/ota/ble", mapOf("FLAG_DATA" to data))
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
            }
            // Runs in both branches, so a failed connection check still closes the dialog.
            dismissDialog()
        }
    }
}
