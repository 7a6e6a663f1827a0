/*
 * Drives the screen that finds a bike over Bluetooth LE, connects to it and binds it to the user's
 * account. On creation it observes a page-finish bus event and the Bluetooth on/off state, asks
 * for permissions and starts opening Bluetooth and scanning; scan hits, the user's bikes and
 * QR-scanned devices are published as LiveData lists. Choosing a device runs connectDevice, then
 * onConnectSuccess, which reads bind data from the bike, checks it with the server, may rename the
 * bike and then calls bindBike, directly or after an input dialog. A successful bind posts the
 * finish event, which closes the page; failures hide the loading view and disconnect the bike.
 * bindUiHandle is the one loading and error-toast handle shared by every step.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BikeMsgHelp
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanClient
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.BleConnectCloseException
import com.pelmenix.ebike.ble.bluetooth.service.BlePeiduiCancelException
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.dialog.TipsDialog
import com.pelmenix.ebike.common.utils.other.PelmenixScanUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.QrScanConnectHelp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ConnectBikeViewModel : BaseViewModel() {
    /**
     * Starts with one placeholder entry (null device, empty name, false); getMyDevices clears it
     * before adding real bikes.
     */
    val myDevices = MutableLiveData<MutableList<DevicesConnectData>>(mutableListOf(DevicesConnectData(null, "", false)))

    /**
     * Each LiveData list here is changed in place and then reassigned to itself, because the
     * in-place change alone notifies no observer.
     */
    val scanResults: MutableLiveData<MutableList<DevicesConnectData>> = MutableLiveData(mutableListOf())

    val qrScanDevices: MutableLiveData<MutableList<DevicesConnectData>> = MutableLiveData(mutableListOf())

    val connectState = MutableLiveData<Boolean>()

    /**
     * When true, scans filter by PelmenixScanUtils.nameRegex() and a 60-second empty-result check
     * is started; when false, scans run with no name filter and no timer.
     */
    @Autowired(name = "FLAG_NEED_NAME_REGEX")
    var isNeedNameRegex = true

    /**
     * At most one scanner is kept: scan() stops the old one before replacing it, and onDestroy and
     * finish stop it and set it to null.
     */
    var scanClient: BleScanClient? = null
    /**
     * Set just before a connect attempt and cleared when the service comes back not ready.
     */
    var selectedDevice: DevicesConnectData? = null

    /**
     * Holds the 60-second timeout job that scan() starts when the name filter is on.
     */
    private var scanJob: Job? = null

    /**
     * Built on first use from the current activity and not cancelable by the user; onDestroy also
     * touches it, so it is created even if no connect ever ran.
     */
    val bindUiHandle by lazy {
        HttpUiHandle.create(currentActivity()).apply {
            setCancelable(false)
            setCancelListener(bindUiHandleCallback())
        }
    }

    var bikeBound = false

    /**
     * The same key is posted by bindBike and observed in onCreate, so a successful bind ends the
     * page.
     */
    private val syncFinishEvent = "pageSyncFinish"

    /**
     * Lazy, so onCreate reads it once to create it while the lifecycle owner is available; it is
     * handed qrScanDevices to fill.
     */
    private val qrScanHelper by lazy {
        QrScanConnectHelp(requireLifecycleOwner(), qrScanDevices, ConnectQrDeviceLambda(this))
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.get<Any?>(syncFinishEvent).observeX(requireLifecycleOwner()) {
            onSyncFinish(it)
        }
        // Bluetooth on runs a GPS check that leads on to scanning; Bluetooth off empties the scan
        // results and stops the current scanner.
        BleCommonLiveData.instance.bleStatus.observeX(requireLifecycleOwner()) {
            if (it) {
                GpsCheck.check(ScanOnGpsLambda(this))
            } else {
                scanResults.value!!.clear()
                // Reassigning the same list is what tells observers it is now empty.
                scanResults.value = scanResults.value
                scanClient?.stop()
            }
        }

        // If permission is denied, the page shows a toast and closes instead of scanning.
        BleUtils.requestPermission {
            if (it) {
                // The handler is built here, before the launch, and is attached to the launched
                // work: a failure in it finishes the page.
                val context = EmptyCoroutineContext + ConnectBikeExceptionHandler(CoroutineExceptionHandler, ConnectFailedOnError(this))
                viewModelScope.launch(context.withBaseHandler()) {
                    openBleAndScan()
                }
            } else {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
                finish()
            }
        }

        // 初始化扫码连接
        qrScanHelper
    }


    /**
     * The event payload is ignored; any post ends the page.
     */
    private fun onSyncFinish(o: Any?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanClient?.stop()
        scanClient = null
        // Unlike finish, onDestroy also clears the bind loading view.
        bindUiHandle.postNoResult()
        BikeMsgHelp.resumeDefaultMsg()
    }

    override fun finish() {
        super.finish()
        scanClient?.stop()
        scanClient = null
        BikeMsgHelp.resumeDefaultMsg()
    }

    /**
     * 上下文中没有异常处理器时，补上全局的异常处理器
     */
    private fun CoroutineContext.withBaseHandler(): CoroutineContext {
        // An existing CoroutineExceptionHandler in the context is kept. The global handler from
        // BaseUtils.coroutineExceptionHandler is only added when none exists. If it is null, the context is returned
        // unchanged.
        if (this[CoroutineExceptionHandler] != null) return this
        val handler = BaseUtils.coroutineExceptionHandler ?: return this
        return this + handler
    }

    /**
     * 绑定流程的异常处理：隐藏loading并断开车辆蓝牙
     */
    fun createBikeErrorHandler(address: String): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            bindUiHandle.postNoResult()
            // Errors thrown inside bindBike's runCatching are caught there and never reach this
            // handler.
            BleManager.get().disconnect(address)
        }

    /**
     * 连接车辆，成功后弹框确定，
     * */
    fun connectDevice(dev: DevicesConnectData, isToScan: Boolean = false) {
        // With no device attached, the method returns before any loading view is shown.
        dev.dev ?: return
        bindUiHandle.setToastOnError(true)
        bindUiHandle.setLoadingText(null)
        bindUiHandle.postRequestStart()
        selectedDevice = dev
        // A null service means the connect failed outright; a service that is not ready shows a
        // timeout toast, except when info is a BleConnectCloseException or a
        // BlePeiduiCancelException.
        BleManager.get().connect(dev.dev!!, isToScan) { service, info ->
            if (service == null) {
                // 移除loading展示
                info?.printStackTrace()
                SuperToast.showError(ResUtils.getString(R.string.ui_page_ebike_bind_connect_fail))
                bindUiHandle.postNoResult()
            } else {
                when (service.isServiceReady()) {
                    true -> {
                        LogUtils.d("车辆绑定，蓝牙连接成功")
                        onConnectSuccess(dev, service)
                    }

                    false -> {
                        info?.printStackTrace()
                        LogUtils.d("车辆绑定，蓝牙连接失败")
                        selectedDevice = null
                        // 移除loading展示
                        bindUiHandle.postNoResult()
                        if (info !is BleConnectCloseException && info !is BlePeiduiCancelException) {
                            SuperToast.showError(ResUtils.getString(R.string.ui_page_ebike_bind_connect_timeout))
                        }
                    }
                }
            }
        }
    }

    /**
     * 扫描
     */
    fun scan() = viewModelScope.launch(EmptyCoroutineContext.withBaseHandler()) {
        // If BleUtils reports Bluetooth as not enabled, the coroutine ends without scanning.
        if (BleUtils.isBleEnabled(true)) {
            scanClient?.stop()
            scanClient = null
            BleScanClient(
                DeviceType.BIKE,
                nameRegex = if (isNeedNameRegex) PelmenixScanUtils.nameRegex() else null,
                success = ScanCallbackLambda(this@ConnectBikeViewModel),
            ).apply {
                start()
                scanClient = this
                // After 60000 ms, checkScanEmpty is called on the main scope, whether or not
                // results have arrived.
                if (isNeedNameRegex) scanJob =
                    viewModelScope.launch(EmptyCoroutineContext.withBaseHandler()) {
                        // 60秒超时
                        delay(60000)
                        checkScanEmpty()
                    }
            }
        }
    }

    /**
     * 我的车辆
     */
    fun getMyDevices() = viewModelScope.launch(EmptyCoroutineContext.withBaseHandler()) {
        // Entries come from EBikeManage's bike list; two bikes give two entries with their names
        // and connection flags, and a null or empty list leaves myDevices empty.
        val data = EBikeManage.instance.bikeListLiveData.value
        myDevices.value!!.clear()
        if (!data.isNullOrEmpty()) {
            val map = data.map { item -> DevicesConnectData(item.devices, item.bikeName, item.isConnection()) }
            myDevices.value!!.addAll(map)
        }
        myDevices.value = myDevices.value
    }

    /**
     * 添加车辆，成功后更新选择的车辆
     */
    fun bindBike(device: BaseImplBleService, data: BikeBindData): Job {
        // The bike's own error handler is already in the context, so withBaseHandler does not add
        // the global one.
        val context = bindUiHandle.toCoroutineContext() + createBikeErrorHandler(device.address)
        return viewModelScope.launch(context.withBaseHandler()) {
            runCatching {
                val response = ApiMain.api.bikeBind(data, bindUiHandle)
                // An unsuccessful response becomes an exception so that onFailure disconnects the
                // bike.
                if (!response.isSucceed) {
                    throw RuntimeException(response.message)
                }
                // 绑定成功，更新选择的车辆
                val bikeId = response.getStringValue("data", "bikeId")
                // 绑定的车辆直接作为默认车辆
                StoreUtils.putString("BIKE_SELECT_ID", bikeId, "default")
                // 通知车辆发生改变
                EventBus.get<Any?>("BIKE_BIND_CHANG").post(null)
                // Starts the bind-info step with the bike's address, its advertised manufacturer
                // data and the new bikeId.
                BindBikeInfoUtils.start(
                    device.address,
                    device.device.manufacturerData,
                    null,
                    bikeId
                )

                // A missing motor SN only shows a tip; the bind still counts as done.
                if (data.motorInfo.sn.isNullOrEmpty()) {
                    SuperToast.show(ResUtils.getString(R.string.main_bind_bike_tips3))
                }
                bikeBound = true
                BleConfig.setAutoConnect(1)
                // Posting the sync event reaches onSyncFinish through the observer set in
                // onCreate, which then calls finish().
                EventBus.get<Any?>(syncFinishEvent).post(null)
            }.onFailure {
                // 绑定失败，断开车辆蓝牙
                BleManager.get().disconnect(device.address)
            }
        }
    }


    private fun onConnectSuccess(
        connectData: DevicesConnectData,
        device: BaseImplBleService,
    ): Job {
        val context = bindUiHandle.toCoroutineContext() + createBikeErrorHandler(device.address)
        return viewModelScope.launch(context.withBaseHandler()) {
            // 车库录入到后台的数据结构体
            val data = BikeBindData()
            // An empty message means no error; the value "-1" disconnects the bike without showing
            // a dialog.
            var errorMessage = ""
            // 绑定流程中检测下是否可以读取蓝牙信息
            val checkBle = checkBle()

            LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 开始 ")
            // The three steps run at the same time and fill the same BikeBindData; viewModelScope
            // has a SupervisorJob, so one failure does not cancel the others, but its await
            // rethrows here and reaches createBikeErrorHandler.
            val list = listOf(
                viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) { bindStepOne(data) },
                viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) { bindStepTwo(data) },
                viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) { bindStepThree(data) }
            )

            list.forEach {
                it.await()
            }
            LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 结束 sn=${data.motorInfo.sn} imei = ${data.boxInfo.imei} ，orderNumber = ${data.motorInfo.orderNumber}")
            // The BLE MAC and advertised data are stored for the server along with the values that
            // were read.
            data.displayInfo.apply { bleMac = device.address; bleMacAdv = device.device.manufacturerData }

            // 检查车辆绑定信息
            bindUiHandle.setToastOnError(false)
            // Error toasts are off for this call, so the code-specific messages below replace the
            // generic toast; they are turned back on right after it.
            val result = ApiMain.api.bikeCheck(
                data.motorInfo.sn,
                data.boxInfo.imei,
                device.address,
                bindUiHandle
            )
            bindUiHandle.setToastOnError(true)
            if (!result.isSucceed) {
                // For example, code 10412 gives main_bind_bike_tips7 and any code not listed gives
                // the generic failure text.
                errorMessage = when (result.code) {
                    10411 -> ResUtils.getString(R.string.main_bind_bike_tips6)
                    10412 -> ResUtils.getString(R.string.main_bind_bike_tips7)
                    10414 -> ResUtils.getString(R.string.ui_showmessage_bind_load_failed)
                    else -> ResUtils.getString(R.string.ui_page_tips_failed)
                }
            } else {
                // 处理imei号是否激活
                if (!data.boxInfo.imei.isNullOrEmpty()) {
                    // Activation is only attempted when an IMEI was read from the bike.
                    data.boxInfo.activite()
                }
                val bleNameNew = result.dataX.bleName

                //根据情况决定更新的车辆信息名称
                if (bleNameNew.isNotEmpty()) {
                    bindUiHandle.setLoadingText(ResUtils.getString(R.string.main_bike_connect_update_name_tips))
                    bindUiHandle.postRequestStart()
                    // The rename screen stays up for at least 3 seconds: a rename that takes 1200
                    // ms is followed by a 1800 ms delay.
                    val startTime = System.currentTimeMillis()
                    data.updateBleName(device.device, bleNameNew)
                    val endTime = System.currentTimeMillis()
                    val time = endTime - startTime
                    // 强制显示3秒弹框
                    if (time < 3000) {
                        delay(3000 - time)
                    }
                    bindUiHandle.setLoadingText("")
                    bindUiHandle.postNoResult()
                }
                // When the server reports existFlag, the bike is bound straight away; otherwise a
                // dialog asks for a name and model first, and cancelling it runs
                // DisconnectDeviceAction.
                if (result.dataX.existFlag) {
                    bindBike(device, data)
                } else {
                    var cusName = "My eBike"
                    // 没有绑定的车辆，弹出绑定确认的框
                    BikeBindInputDialog(
                        currentActivity()!!,
                        cusName,
                        onCancel = DisconnectDeviceAction(device),
                        onInput = { name, model -> data.bikeName = name; data.modelId = model.modelId; bindBike(device, data) }
                    ).show()
                }
            }
            // Any error ends the attempt: the loading view is cleared and the bike disconnected
            // before the message is shown.
            if (errorMessage.isNotEmpty()) {
                bindUiHandle.postNoResult()
                BleManager.get().disconnect(device.address)
                if (errorMessage != "-1") {
                    TipsDialog(currentActivity()!!, errorMessage, isCancel = false, isDelete = false)
                }
            }
        }
    }

    /**
     * 绑定流程中检测下是否可以读取蓝牙信息
     * */
    suspend fun checkBle(): Boolean {
        // Five probes, each given 2000, start together; the result is true if any one succeeds.
        LogUtils.d("车辆绑定 ：检查是否可以读取数据 Start")
        // f103检测
        val f103 = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleF103(2000)
        }
        // f104检测
        val f104 = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleF104(2000)
        }
        // 电机状态检测
        val stateMoter = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleStateMoter(2000)
        }
        // 屏幕状态检测
        val stateDisplay = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleStateDisplay(2000)
        }
        // 电机公版sn
        val snMoter = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleSnMoter(2000)
        }
        // The || chain awaits in order and stops at the first true: if f104 returns true,
        // stateMoter, stateDisplay and snMoter are never awaited, although they were already
        // started.
        val result = f103.await() || f104.await() || stateMoter.await() ||
            stateDisplay.await() || snMoter.await()
        LogUtils.d("车辆绑定 ：检查是否可以读取数据 End  result = $result")
        return result
    }

}
