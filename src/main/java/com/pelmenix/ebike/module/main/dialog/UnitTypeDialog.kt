/*
 * Shows a bottom dialog for choosing kilometres or miles with two animated check boxes grouped by
 * a single-choice helper. Confirming writes the choice to the bike over BLE, maps the reply's
 * value back to BikeUnitType for onInput, posts a DISPLAY_UNIT_TYPE event and closes. Close,
 * cancel and a dialog cancel each invoke onCancel. Without a connection it toasts and dismisses
 * without calling onInput.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import com.welranor.animcheckbox.AnimCheckSingleHelp
import com.welranor.customdialog.BaseDialog
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.module.main.databinding.MainDialogUnitTypeBinding

class UnitTypeDialog(context: Context, private val defaultValue: BikeUnitType? = null, private val onCancel: (() -> Unit)? = null, val onInput: (BikeUnitType) -> Unit) :
    BaseDialog(
        context, R.style.Dialog_BottonFormTop, -1, -2,
        Gravity.BOTTOM,
        background = DrawableUtils.createGradientDrawable(normalId = R.color.white, radiusArr = floatArrayOf(20f, 20f, 0f, 0f)),
    ) {
    private val _binding: MainDialogUnitTypeBinding by lazy { MainDialogUnitTypeBinding.inflate(layoutInflater) }

    val singHelp by lazy {
        AnimCheckSingleHelp().apply {
            addBoxes(getBinding().animCheckBoxKm, getBinding().animCheckBoxMiles)
        } }

    override fun getBinding(): MainDialogUnitTypeBinding = _binding

    override fun onPrepareContent() {
        setOnCancelListener {
            onCancel?.invoke()
        }
        // Reads the lazy helper so both boxes are registered with it before the default check
        // below is applied.
        singHelp
        _binding.animCheckBoxKm.setText(BikeUnitType.KM.typeName)
        _binding.animCheckBoxMiles.setText(BikeUnitType.MILES.typeName)

        _binding.actionClose.setOnClickListener {
            onCancel?.invoke()
            dismissDialog()
        }
        _binding.cancelAction.setOnClickListener {
            onCancel?.invoke()
            dismissDialog()
        }
        // Checks KM when defaultValue is null or KM and unchecks it otherwise; the Miles box is
        // never set directly here.
        _binding.animCheckBoxKm.setChecked(defaultValue == null || defaultValue == BikeUnitType.KM, true, false)
        _binding.okAction.setOnSingleClickListener {
            if (BleManager.get().isConnected()) {
                // Sends 1 when the KM box is unchecked and 0 when it is checked, so any state but
                // KM checked is written as 1.
                BleMsgSet.setUnitType(if (!getBinding().animCheckBoxKm.isCheck()) 1 else 0) {
                    if(it.isSuccess) {
                        // The unit comes from the reply's valueInt rather than from the box state.
                        onInput(BikeUnitType.fromValueOrDefault(it.bikeMessage!!.valueInt))
                    }
                    // The event is posted and the dialog closed whether or not the write
                    // succeeded.
                    EventBus.get<Boolean?>("DISPLAY_UNIT_TYPE").post(null)
                    dismissDialog()
                }
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                dismissDialog()
            }
        }
    }


}
