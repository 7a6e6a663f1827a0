/*
 * Checks, while the phone is linked over BLE to the selected bike, whether the motor serial number
 * or the box IMEI read from the bike differs from the stored values, and offers a dialog that
 * uploads them when either one does. The connection is checked before the reads and again before
 * the dialog, because the link can change while the reads run. A non-empty IMEI is activated as
 * box info whether or not anything changed. The upload runs in the view model's scope, with the
 * global exception handler added when one is set.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.dialog.BikeUpdateSnDialog
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 对比电机SN和Imei是否有改变
 *
 * oldSn,oldImei 是旧的SN和Imei
 * macAddress 是要检测的BLE连接的MAC地址
 */
internal suspend fun EBikeManage.updateSnCheck(
    oldSn: String?,
    oldImei: String?,
    macAddress: String?
) {
    // Returns without reading anything unless the link is up to exactly this MAC and that MAC is
    // the bike's own.
    if (!isBleConnectedTo(macAddress)) return

    // SN 优先走同步；兜底走异步
    val newSn = BleMsgGet.getSerialNumberSync(BikeType.MC) ?: BleMsgGet.getSerialNumber(BikeType.MC)
    // The second IMEI source is asked only when the first returns null, so an empty string from
    // the first is kept as is.
    val newImei = BleMsgBoxGet.getImei() ?: BleMsgBoxGet.vboxImei()

    LogUtils.d("检测电机SN $newSn , oldSn={$oldSn}")
    LogUtils.d("检测Imei $newImei , oldImei={$oldImei}")

    // Imei 不为空时先激活盒子信息
    if (!newImei.isNullOrEmpty()) {
        BikeBindData.BoxInfo().apply { imei = newImei }.activite()
    }

    // A null or empty new value counts as unchanged, so a failed read never brings up the dialog;
    // for example, a new SN of "A1" with an old SN of null counts as changed.
    val hasSnChanged = (!newSn.isNullOrEmpty() && newSn != oldSn)
    val hasImeiChanged = (!newImei.isNullOrEmpty() && newImei != oldImei)

    // 弹窗条件：SN 或 IMEI 有变化
    val shouldShowDialog = hasSnChanged || hasImeiChanged

    if (shouldShowDialog && isBleConnectedTo(macAddress)) {
        val context = currentActivity()!!
        BikeUpdateSnDialog.showIfAllowed(context) {
            // 在 ViewModel 作用域中上传新的 SN 和 Imei，未指定异常处理器时使用全局的
            viewModel?.let { model ->
                var launchContext: CoroutineContext = EmptyCoroutineContext
                // The handler is added only when the global one is set; otherwise the launch uses
                // an empty context.
                if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    launchContext += BaseUtils.coroutineExceptionHandler!!
                }
                // When viewModel is null, the upload is skipped without any message.
                model.viewModelScope.launch(launchContext) {
                    delay(0)
                    uploadBikeSn(newSn, newImei)
                }
            }
        }
    }
}

/**
 * True only when the manager is connected, mac is not blank, and mac equals both the current
 * service's address and bikeMac.
 */
private fun EBikeManage.isBleConnectedTo(mac: String?): Boolean =
    BleManager.get().isConnected() &&
            !mac.isNullOrBlank() &&
            BleManager.get().currentService?.address == mac &&
            mac == bikeMac
