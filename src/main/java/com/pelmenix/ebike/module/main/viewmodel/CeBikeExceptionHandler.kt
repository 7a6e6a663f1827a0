/*
 * Coroutine exception handler that prints the failure. If the failing bike address is not the
 * currently selected one, it reconnects to that address and signals the view model's bindUiHandle.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CeBikeExceptionHandler(
    private val address: String,
    private val viewModel: DevicesConnectViewModel
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        val selectAddress =
            EBikeManage.instance.bikeListLiveData.value?.find { it.isSelect() }?.bleMacAddress
        // A missing list or no selected bike gives null here, which never equals address, so the
        // reconnect path runs.
        if (selectAddress != address) {
            BleManager.get().connect(address)
            viewModel.bindUiHandle.postNoResult()
        }
    }

}
