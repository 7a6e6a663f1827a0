/*
 * Drives the bike connect-and-bind screen: it lists the user's bikes, scans for Bluetooth devices,
 * connects to a chosen one, and then either switches to an already bound bike or runs the bind
 * flow. After a connection is ready, connectDevice hands off to connectSuccess for an unknown
 * bike. connectSuccess checks that the device answers reads, collects bind data in three parallel
 * steps, queries the backend and calls bindBike. The lazily created bindUiHandle wait dialog is
 * shared by every step, and any failure in the flow closes it and disconnects the device.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.BleConnectCloseException
import com.pelmenix.ebike.ble.bluetooth.service.BlePeiduiCancelException
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.RidingManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DevicesConnectViewModel : BaseViewModel() {


    /**
     * Holds the current scanner; scan stops and replaces it and onDestroy stops it, so at most one
     * scan runs from this model.
     */
    var bleScanner: BleScanner? = null

    val devicesLiveData: MutableLiveData<MutableList<DevicesConnectData>> =
        MutableLiveData<MutableList<DevicesConnectData>>()
            .apply {
                // Starts with one placeholder entry that has a null device, until getMyDevices
                // clears the list.
                value = mutableListOf(DevicesConnectData(null, "", false))
            }

    val deviceHistory: MutableLiveData<MutableList<DevicesConnectData>> =
        MutableLiveData<MutableList<DevicesConnectData>>()
            .apply {
                value = mutableListOf()
            }
    /**
     * Set when a connect starts and cleared to null when the connection is not ready.
     */
    var connectData: DevicesConnectData? = null

    /**
     * 是否绑定成功
     */
    var bindSucceeded = false

    /**
     * 未指定异常 handler 时，使用全局的 handler
     */
    private fun CoroutineContext.withDefaultHandler(): CoroutineContext {
        // Only adds the global handler when the context has none, so EmptyCoroutineContext gets
        // it, while a context already carrying ceBikeHandler is returned unchanged.
        if (this[CoroutineExceptionHandler] == null) BaseUtils.coroutineExceptionHandler?.let { return this + it }
        return this
    }

    /**
     * 绑定流程的等待框，点击外部不可取消
     */
    val bindUiHandle: HttpUiHandle by lazy {
        // Built on first access, so context must be available by the time any bind or connect step
        // touches it.
        HttpUiHandle.create(context).apply {
            setCanceledOnTouchOutside(false)
            setCancelListener { onUiCancel(this@DevicesConnectViewModel) }
        }
    }

    /**
     * 连接装置成功
     */
    private fun connectSuccess(connectData: DevicesConnectData, device: BaseImplBleService) =
        viewModelScope.launch((bindUiHandle.toCoroutineContext() + ceBikeHandler(device.address)).withDefaultHandler()) {
            val data = BikeBindData()
            // If none of the five probe reads in checkBle succeeds, the bind stops here: the
            // dialog closes, the device disconnects and an error toast shows.
            if (!checkBle()) {
                bindUiHandle.postNoResult()
                BleManager.get().disconnect(device.address)
                SuperToast.showError(ResUtils.getString(R.string.ui_showmessage_bind_load_failed))
                return@launch
            }

            LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 开始 ")
            // All three steps start at once and fill the same data object; awaiting each in order
            // rethrows the first failure into this coroutine, where ceBikeHandler handles it.
            listOf(
                viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { bindStepOne(data) },
                viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { bindStepTwo(data) },
                viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { bindStepThree(data) }
            ).forEach { it.await() }

            LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 结束 sn=${data.motorInfo.sn} imei = ${data.boxInfo.imei} ，orderNumber = ${data.motorInfo.orderNumber}")

            data.displayInfo.apply {
                this.bleMac = device.address
                // Records the connected address and its advertised manufacturer data so bindBike
                // and BindBikeInfoUtils receive them.
                this.bleMacAdv = device.device.manufacturerData
            }
            if (!data.boxInfo.imei.isNullOrEmpty()) {
                data.boxInfo.activite()
            }
            // 车辆绑定 后台查询参数
            ApiMain.api.bikeCheck(data.motorInfo.sn, data.boxInfo.imei, device.address, bindUiHandle)
                .apply {
                    if (isSucceed) {
                        bindUiHandle.postNoResult()
                        // existFlag true binds straight away; otherwise the user enters a name and
                        // picks a model first, and cancelling that dialog disconnects.
                        if (this.dataX.existFlag) {
                            bindBike(device, data)
                        } else {
                            BikeBindInputDialog(
                                context!!, "My eBike",
                                onCancel = {
                                    BleManager.get().disconnect(device.address)
                                },
                                onInput = { name: String, model: BikeModelData ->
                                    data.bikeName = name
                                    data.modelId = model.modelId
                                    this@DevicesConnectViewModel.bindBike(device, data)
                                }
                            ).show()
                        }
                    }
                }
        }

    /**
     * Shares the same dialog and handler setup as connectSuccess; also reached from the name-input
     * dialog callback.
     */
    fun bindBike(device: BaseImplBleService, data: BikeBindData) = viewModelScope.launch((bindUiHandle.toCoroutineContext() + this.ceBikeHandler(device.address)).withDefaultHandler()) {
        // runCatching catches both network errors and the RuntimeException thrown for a failed
        // response, so these go to onFailure and not to ceBikeHandler.
        kotlin.runCatching {
            // 后台绑定
            val r = ApiMain.api.bikeBind(data, bindUiHandle)
            if (r.isSucceed) {
                val bikeId = r.getStringValue("data", "bikeId")

                // Stores the new bike id as the selected bike under the default store before
                // notifying listeners.
                StoreUtils.putString("BIKE_SELECT_ID", bikeId, "default")

                // Posts a null payload; observers of this key only learn that the bound bike set
                // has changed.
                EventBus.get("BIKE_BIND_CHANG").post(null)

                BindBikeInfoUtils.start(device.address, device.device.manufacturerData, bikeId = bikeId)
                // The bind still counts as done when no motor serial was read, but the user gets a
                // warning.
                if (data.motorInfo.sn.isNullOrEmpty()) {
                    SuperToast.showWarning(ResUtils.getString(R.string.main_bind_bike_tips3))
                }
                bindSucceeded = true
                finish()
            } else {
                throw RuntimeException(r.message)
            }
        }
            .onFailure {
                BleManager.get().disconnect(device.address)
            }
    }


    /**
     * 创建绑定车辆时协程的异常handler
     */
    fun ceBikeHandler(address: String): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        bindUiHandle.postNoResult()
        BleManager.get().disconnect(address)
    }

    /**
     * Starts five reads at once, each given 3000 ms, and reports whether any of them succeeded.
     */
    suspend fun checkBle(): Boolean {

        LogUtils.d("车辆绑定 ：检查是否可以读取数据 Start")
        val f103 = viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { checkBleF103(3000L) }
        val f104 = viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { checkBleF104(3000L) }
        val stateMoter = viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { checkBleStateMoter(3000L) }
        val stateDisplay = viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { checkBleStateDisplay(3000L) }
        val snMoter = viewModelScope.async(EmptyCoroutineContext.withDefaultHandler()) { checkBleSnMoter(3000L) }
        // 依次等待，任一可读取即成功
        val h = f103.await() || f104.await() || stateMoter.await() || stateDisplay.await() || snMoter.await()
        LogUtils.d("车辆绑定 ：检查是否可以读取数据 End  result = ${h}")
        return h
    }

    /**
     * @param isToScan 是否需要扫描设备 再连接
     */
    fun connectDevice(dev: DevicesConnectData, isToScan: Boolean = false) {
        // Without a device nothing happens, and the wait dialog is not shown.
        dev.dev ?: return
        // 查询是否为单车列表中车
        val bike = EBikeManage.instance.bikeListLiveData.value?.firstOrNull { it.bleMacAddress == dev.address }

        bindUiHandle.postRequestStart()
        // 连接中，显示菊花
        connectData = dev


        BleManager.get().connect(dev.dev!!, isToScan,
            onConnectedHandler = { device: BaseImplBleService?, throwable: Throwable? ->
                if (device == null) { // 失败
                    throwable?.printStackTrace()
                    SuperToast.showError(ResUtils.getString(R.string.ui_page_ebike_bind_connect_fail))

                    bindUiHandle.postNoResult()

                } else {
                    // A non-null service can still be a failed connection. Only isServiceReady
                    // counts as connected; otherwise it takes the failure path.
                    if (device.isServiceReady()) {
                        LogUtils.d("车辆绑定，蓝牙连接成功")
                        if (bike == null) { // 整车绑定流程
                            connectSuccess(dev, device)
                        } else { // 已绑定车
                            // An already selected bike needs no switch, so the screen just closes.
                            if (bike.isSelect()) {
                                finish()
                            } else {
                                // Switching to another bound bike is allowed only when riding is
                                // stopped; otherwise a warning is shown and the connection stays
                                // as it is.
                                if (RidingManage.getInstance().isStopped()) {
                                    viewModelScope.launch(ceBikeHandler(device.address)) {
                                        connectDeviceBikeSelect(bike, this@DevicesConnectViewModel, dev)
                                    }
                                } else {
                                    SuperToast.showWarning(ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike))
                                }
                            }
                        }
                    } else {
                        throwable?.printStackTrace()
                        LogUtils.d("车辆绑定，蓝牙连接失败")
                        connectData = null
                        bindUiHandle.postNoResult()
                        // Close and pairing-cancel exceptions count as user or system ends, so
                        // only other failures show the timeout toast.
                        if (throwable !is BleConnectCloseException && throwable !is BlePeiduiCancelException) {
                            SuperToast.showError(ResUtils.getString(R.string.ui_page_ebike_bind_connect_timeout))
                        }
                    }
                }
            })

    }

    /**
     * 获取我的单车列表
     */
    fun getMyDevices() = viewModelScope.launch(EmptyCoroutineContext.withDefaultHandler()) {
        val l = EBikeManage.instance.bikeListLiveData.value
        // Rebuilds the list in place from the bike list, which also removes the initial
        // placeholder; an empty or null bike list leaves it empty.
        devicesLiveData.value!!.clear()
        if (!l.isNullOrEmpty()) {
            devicesLiveData.value!!.addAll(l.map { DevicesConnectData(it.devices, it.bikeName, it.isConnection()) })
        }
        // Reassigning the same mutated list is what makes observers fire.
        devicesLiveData.value = devicesLiveData.value // 为什么要这样子操作，因为我内容值改变，但是指针没有指向新对象，所以不会触发回调
    }

    /**
     * 扫描蓝牙设备
     */
    fun scan() = viewModelScope.launch(EmptyCoroutineContext.withDefaultHandler()) {
        if (BleUtils.isBleEnabled(true)) {
            // The old scanner is stopped before it is replaced, so two scans never report into
            // this model at once.
            bleScanner?.stopScan()
            bleScanner = null
            bleScanner = BleScanner(
                filterCall = { scanFilter(it) },
                success = { onScanResult(this@DevicesConnectViewModel, it) }
            ).apply {
                startScan()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        /**
         * 这里请求了权限，如果无，直接退出
         */
        BleUtils.requestPermission {
            // A permission result of false closes the screen right away; only a granted result
            // starts observing Bluetooth state, with errors passed to onBleStateError.
            if (it) {
                viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onBleStateError(this@DevicesConnectViewModel, throwable) }) {
                    observeBleState(this@DevicesConnectViewModel)
                }
            } else {
                SuperToast.showWarning(ResUtils.getString(R.string.permission_denied))
                finish()
            }
        }
    }

    /**
     * The lifecycle overload resets BleHandle through initDefaultMsgRepet, separate from the
     * no-argument cleanup below.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        BleHandle.instanceLazy.initDefaultMsgRepet()
    }
    /**
     * 页面销毁的时候，停止扫描并关闭等待框
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stops scanning and closes the wait dialog so neither outlives the screen.
        bleScanner?.stopScan()
        bleScanner = null
        bindUiHandle.postNoResult()
    }
}
