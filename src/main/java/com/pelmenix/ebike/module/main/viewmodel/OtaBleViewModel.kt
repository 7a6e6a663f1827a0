/*
 * Drives over-the-air firmware updates for a Bluetooth-connected bike. It fetches the list of
 * available packages for the current display and motor, downloads the checked package and hands
 * the file to the OTA manager. It then reports progress and results through resultLiveData. The
 * status codes used there are 0 for a ready list, 1 for in progress, 2 for success, 3 for failure
 * and 4 for an empty list. The lifecycle observers in onCreate tie these together, and statuses 2
 * and 3 are reported to the server.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.okhttputils.http.download.DownloadTask
import com.welranor.okhttputils.http.download.DownloadTaskListenerAdapter
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.utils.ota.DeviceInfoData
import com.pelmenix.ebike.ble.utils.ota.IBaseOtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaManage
import com.pelmenix.ebike.ble.utils.ota.OtaStatus
import com.pelmenix.ebike.ble.utils.ota.OtaUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.UpgradeVersionData

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtaBleViewModel : BaseViewModel() {

    var tag = "OtaBleViewModel"
        private set
    /**
     * Holds only versions with a non-empty packageUrl; the entry whose isCheck is true is the one
     * checkAndDownload uses.
     */
    val versionList = MutableLiveData<MutableList<UpgradeVersionData>?>()
    /**
     * Set by checkAndDownload and read by startOta and postOtaResult; removeSelectedVersion clears
     * it.
     */
    var selectedVersion: UpgradeVersionData? = null
        private set

    /**
     * Shared device description: filled by getData, passed to the OTA manager and serialized into
     * failure reports.
     */
    val deviceInfo = DeviceInfoData()
    val resultLiveData = MutableLiveData<OtaBleResult>()

    /**
     * Reset to null at each checkAndDownload, so a failure report sent before a new OTA starts
     * carries no stale otaType.
     */
    var otaManage: IBaseOtaManage? = null
        private set

    /**
     * 下载任务监听器
     */
    fun createDownloadListener(data: UpgradeVersionData) =
        object : DownloadTaskListenerAdapter() {
            // The result is assigned through a coroutine on viewModelScope; the shared exception
            // handler is added only when the context does not already carry one.
            override fun onDownloadSuccess(downloadTask: DownloadTask, file: File) {
                var context: CoroutineContext = EmptyCoroutineContext
                if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    context += BaseUtils.coroutineExceptionHandler!!
                }
                viewModelScope.launch(context) {
                    delay(0)
                    // A display package for a DC24 screen is used without checking; any other file
                    // must pass checkFileHex, otherwise the flow ends with status 3 and code 4041.
                    if (data.type == BikeType.Display
                        && deviceInfo.displayInfo.type == DisplayType.DC24
                    ) {
                        //DC24屏不做文件校验
                        data.file = file
                        startOta()
                    } else {
                        if (OtaUtils.checkFileHex(file)) {
                            data.file = file
                            startOta()
                        } else {
                            resultLiveData.value =
                                OtaBleResult(
                                    3,
                                    4041
                                )
                        }
                    }
                }
            }

            // Progress is only logged here; the UI gets no progress until the OTA itself starts.
            override fun onDownloading(
                downloadTask: DownloadTask,
                completedSize: Long,
                totalSize: Long,
                percent: Double
            ) {
                super.onDownloading(downloadTask, completedSize, totalSize, percent)
                LogUtils.d(
                    "$tag onDownloading , completedSize=$completedSize, totalSize=$totalSize, percent=$percent,"
                )
            }

            // Any download error ends the flow with status 3 and code 404, whatever the error
            // value.
            override fun onError(downloadTask: DownloadTask, error: Int) {
                super.onError(downloadTask, error)
                resultLiveData.value = OtaBleResult(3, 404)
            }
        }


    /**
     * 获取版本列表
     */
    fun getData() {
        // The handle both supplies the coroutine context and is passed to the request.
        val handle = HttpUiHandle.create(this).setViewModel(this)
        var context: CoroutineContext = handle.toCoroutineContext()
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        viewModelScope.launch(context) {
            delay(0)
            handle.postRequestStart()
            val infoData = deviceInfo.displayInfo
            val motor = deviceInfo.motorInfo
            // All display and motor info loads must finish before their versions and serials are
            // sent in the request.
            deviceInfo.loadDisplayOrMotor().forEach { it.await() }
            val result = ApiMain.api.otaBleUpdateList(
                infoData.softwareVersion,
                infoData.hardwareVersion,
                infoData.branch,
                infoData.modelOrSn,
                motor.softwareVersion,
                motor.hardwareVersion,
                motor.branch,
                motor.modelOrSn,
                handle
            )
            // A failed request sets neither versionList nor resultLiveData here.
            if (result.isSucceed) {
                // When versions is null or every packageUrl is empty, the list becomes null or
                // empty and status 4 is posted.
                versionList.value =
                    result.dataX.versions?.filter { it.packageUrl.isNotEmpty() }
                        ?.toMutableList()
                if (versionList.value.isNullOrEmpty()) {
                    resultLiveData.value = OtaBleResult(4)
                } else {
                    // Device info from the response is merged only when at least one version is
                    // usable.
                    deviceInfo.mergeData(result.dataX.infoData())
                    resultLiveData.value = OtaBleResult(0)
                }
            }
        }
    }

    /**
     * 上报OTA结果到服务端
     */
    fun postOtaResult(result: Int, remark: String = "") {
        // The report runs asynchronously and its result is ignored. The timeout is sent in
        // seconds, so 90000 becomes 90, and it is null when no OTA manager exists.
        taskAsync {
            ApiMain.api.otaBleResult(
                selectedVersion?.packageVersionId,
                result,
                otaManage?.timeout?.div(1000),
                remark
            )
        }

    }

    /**
     * 删除数据
     */
    fun removeSelectedVersion() {
        // Without a selection nothing changes; otherwise the list status is recomputed, giving 4
        // when the last entry is removed and 0 otherwise.
        val data = selectedVersion ?: return
        versionList.value?.remove(data)
        versionList.postValue(versionList.value)
        if (versionList.value.isNullOrEmpty()) {
            resultLiveData.value = OtaBleResult(4)
        } else {
            resultLiveData.value = OtaBleResult(0)
        }
        selectedVersion = null
    }

    /**
     * 检查选中的版本并下载文件
     */
    fun checkAndDownload() {
        // A toast and an early return are the only response to a missing Bluetooth connection;
        // resultLiveData is left untouched.
        val isConnected =
            BleManager.get().isConnected()
        if (!isConnected) {
            SuperToast.show(ResUtils.getString(R.string.ota_ble_tips_connect_ble))
            return
        }
        otaManage = null
        // Returns silently when the list is null or nothing is checked, leaving selectedVersion
        // unchanged.
        selectedVersion = versionList.value?.firstOrNull { it.isCheck } ?: return

        if (selectedVersion?.type == null) {
            return
        }
        // Both the manager's support check for this package type and the display's own OTA support
        // must pass.
        if (!OtaManage.getInstanceLazy()
                .isSupported(selectedVersion!!.type!!, deviceInfo)
            || !deviceInfo.displayInfo.isSupportOta()
        ) {
            SuperToast.show(ResUtils.getString(R.string.ota_ble_tips_no_support))
            return
        }


        //开始下载
        //下载之前，先删除
        DownloadManager.get().delete("OtaFile")
        val downloadTask = DownloadTask(
            "OtaFile",
            selectedVersion!!.packageUrl,
            createDownloadListener(selectedVersion!!),
        )
        DownloadManager.get().addDownloadTask(downloadTask)

        // Status 1 is posted as soon as the download is queued, before any bytes arrive.
        resultLiveData.value = OtaBleResult(1)

    }

    /**
     * Reached only after a successful download; each precondition failure posts status 3 with its
     * own code (100, 886 or 120).
     */
    private fun startOta() {
        val isConnected = BleManager.get().isConnected()
        if (!isConnected) {
            resultLiveData.value = OtaBleResult(3, 100)
            return
        }
        if (selectedVersion?.file == null || selectedVersion?.type == null) {
            resultLiveData.value = OtaBleResult(3, 886)
            return
        }
        // Progress and the final outcome then arrive through otaLiveData, which is observed in
        // onCreate.
        otaManage = OtaManage.getInstanceLazy()
            .startOta(selectedVersion!!.type!!, selectedVersion!!.file!!, deviceInfo)
        if (otaManage == null) {
            //升级失败
            resultLiveData.value = OtaBleResult(3, 120)
            return
        }

    }

    /**
     * Counts only usable versions; for example, a null list counts as 0 and one entry gives false.
     */
    fun hasMultipleVersions(): Boolean {
        return (versionList.value?.size ?: 0) > 1
    }
    override fun onCreate() {
        super.onCreate()
        LogUtils.d("OTA 我创建了")
        // Pauses the bike's normal message handling for the life of this screen; onDestroy
        // restores the default.
        BleHandle.instanceLazy.pauseDevice(DeviceType.BIKE)
        BleLiveData.bike.connectStatusLiveData.observeX(lifecycleOwner!!) {
            val isConnected = it.isServiceReady()
            // On a reconnect while isVisible is false, the list is reloaded only when no result
            // exists yet or the last status was 0.
            if (isConnected && !isVisible) {
                if (resultLiveData.value == null || resultLiveData.value?.status == 0) {
                    getData()
                }
            } else if (!isConnected) {
                // Losing the connection during a download, an update, or after a failure shows a
                // dialog that cannot be dismissed by tapping outside; its button closes the
                // screen.
                if (resultLiveData.value?.status == 1 || resultLiveData.value?.status == 3) {
                    context?.let { ctx ->
                        MaterialDialog(
                            ctx
                        ).cancelOnTouchOutside(false)
                            .title(R.string.ui_showmessage_tips)
                            .message(R.string.ui_page_bluetooth_disconnect_bluetooth)
                            .okButton {
                                finish()
                            }.show()
                    }

                }
            }
        }
        // Reports every success (2) and failure (3) to the server; failures carry a JSON remark
        // with the error code, the OTA manager name and the device info.
        resultLiveData.observe(requireLifecycleOwner()) {
            if (it.status == 2) {
                postOtaResult(it.status)
            } else if (it.status == 3) {
                postOtaResult(
                    it.status, GsonHelper.getGson().toJson(
                        mapOf(
                            "errorCode" to it.errorCode,
                            "otaType" to otaManage?.simpleName,
                            "deviceInfoData" to deviceInfo
                        )
                    )
                )
            }
        }
        // Maps the manager's OTA states onto statuses 2, 3 and 1, keeping its error code and
        // percent; other states are ignored.
        OtaManage.getInstanceLazy().otaLiveData.observeX(requireLifecycleOwner()) { it ->
            when (it.status) {
                OtaStatus.OTA_SUCCESS -> {
                    resultLiveData.value =
                        OtaBleResult(2, it.errorCode, it.percent)
                    // Success is also broadcast on the OTA_SUCCESS event bus channel with a null
                    // payload.
                    EventBus.get("OTA_SUCCESS").post(null)
                }

                OtaStatus.OTA_FAIL -> {
                    LogUtils.d("升级失败 $it")
                    //升级失败
                    resultLiveData.value =
                        OtaBleResult(3, it.errorCode, it.percent)
                }

                OtaStatus.OTA_UPDATE -> {
                    resultLiveData.value =
                        OtaBleResult(1, it.errorCode, it.percent)

                }

                else -> {}
            }
        }
        // The first load happens only when already connected; otherwise an empty view shows the
        // disconnect message, and the connection observer loads the list later.
        if (BleManager.get().isConnected()) {
            isVisible = true
            getData()
        } else {
            isVisible = false
            showEmpty(ContextData(ResUtils.getString(R.string.ui_page_bluetooth_disconnect_bluetooth)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("OTA 我销毁了")
        // Undoes the pause made in onCreate so normal bike messaging resumes.
        BleHandle.instanceLazy.initDefaultMsgRepet()
    }
}
