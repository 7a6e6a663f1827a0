/*
 * Turns a scanned QR code into a device connection. Each scan result is stored in qrCode. If a
 * bike in the shared bike list already has that BLE name, the code is rejected with a toast.
 * Otherwise it is checked against the current device list, and a miss shows a loading UI and
 * starts a 15-second timeout. While the code is pending, the device-list observer keeps retrying
 * the match. Setting qrCode to an empty string before calling success is what keeps either
 * observer from handing over the same code twice.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.welranor.core.BaseUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.other.PelmenixScanUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * QR 扫描连接辅助类
 * 监听二维码扫描结果，匹配设备并执行连接流程
 *
 * @param requireLife 生命周期 owner（Activity/Fragment）
 * @param scanAllData 扫描到设备列表的 LiveData
 * @param success 匹配到设备时的回调
 */
class QrScanConnectHelp(
    requireLife: LifecycleOwner,
    scanAllData: MutableLiveData<MutableList<DevicesConnectData>>,
    success: (DevicesConnectData) -> Unit
) {

    /** 当前待连接的二维码内容，空字符串表示无待处理请求 */
    private var qrCode: String = ""

    /** 连接请求超时协程 Job */
    private var connectJob: Job? = null

    /** 用于显示加载状态的 UI 句柄（懒加载） */
    private val scanLoadding: HttpUiHandle by lazy {
        // Created on first access against the activity that is current at that moment, which need
        // not be the one behind requireLife.
        HttpUiHandle.create(currentComponentActivity()).apply {
            setCancelable(false)
        }
    }

    /** 连接请求超时时长（毫秒） */
    @Suppress("PropertyName")
    private val TIME_OUT_CONNECT = 15 * 1000L

    init {
        // 累计扫描列表监听：当已有待连接的二维码时，尝试匹配二维码并发起连接
        scanAllData.observe(requireLife) {
            // An empty qrCode means no scan is waiting, so list updates are ignored unless an
            // earlier scan found no immediate match.
            if (qrCode.isNotEmpty()) {
                // The first device whose qrValidate accepts the pending code wins, and the loading
                // UI shown on the earlier miss is closed before the device goes to success.
                scanAllData.value?.firstOrNull { it.qrValidate(qrCode) }?.let { connectData ->
                    scanLoadding.postNoResult()
                    qrCode = ""
                    success(connectData)
                }
            }
        }

        // 观察扫描到的二维码内容，收到二维码后优先检查是否已添加，然后匹配蓝牙设备
        PelmenixScanUtils.scanResult.observeX(requireLife) { qrIt ->
            qrCode = qrIt ?: ""
            // A null scan result is stored as an empty string and so does nothing.
            if (qrCode.isNotEmpty()) {
                // This is a duplicate check: a bike already in the list whose bleName equals the
                // scanned text clears the code, which skips the connect steps below.
                val bikes: List<BikeListData.Bike> = EBikeManage.instance.bikeListLiveData.valueX ?: emptyList()
                bikes.forEach {
                    if (it.bleName == qrCode) {
                        qrCode = ""
                        SuperToast.show(ResUtils.getString(R.string.main_bike_connect_already_added))
                    }
                }
                // The code is still non-empty here only when no added bike matched.
                if (qrCode.isNotEmpty()) {
                    // 尝试从扫描列表中匹配二维码并发起连接
                    scanAllData.value?.firstOrNull { it.qrValidate(qrCode) }?.let { connectData ->
                        qrCode = ""
                        // On an immediate match, success runs without any loading UI or timeout.
                        success(connectData)
                    } ?: run {
                        // 未立即找到匹配设备，显示加载并等待超时
                        scanLoadding.postRequestStart()
                        var context: CoroutineContext = EmptyCoroutineContext
                        // 未指定异常处理器时使用全局异常处理器
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            context += BaseUtils.coroutineExceptionHandler!!
                        }
                        // Runs on the owner's lifecycle scope, so the timeout is cancelled when
                        // the owner is destroyed; a new unmatched scan cancels any earlier
                        // timeout before starting its own.
                        connectJob?.cancel()
                        connectJob = requireLife.lifecycleScope.launch(context) {
                            // After TIME_OUT_CONNECT (15 × 1000 = 15 000 ms), the pending code is
                            // dropped so the device-list observer stops matching, and the loading
                            // UI is closed.
                            delay(TIME_OUT_CONNECT)
                            qrCode = ""
                            scanLoadding.postNoResult()
                        }
                    }
                }
            }
        }
    }
}
