/*
 * Keeps the user's bike list, the selected bike and that bike's details, mixing cloud replies and
 * Bluetooth packets into LiveData for the screens, through the lazily created singleton instance.
 * The init method binds a view model, adds a lifecycle observer that starts polling on resume and
 * stops it on pause, watches Bluetooth status and packets, and fetches the list. The getBikeList
 * method shows the stored list once, then the server list, and handleBikeList picks the selected
 * bike, starts the 30 s detail poll and points the reconnect helper at its address. Every
 * coroutine is launched through viewModel, so while it is null nothing is launched. The refreshJob
 * and bleJob fields are shared and are cancelled together.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.launch
import com.welranor.core.mvvm.launchDefault
import com.welranor.core.mvvm.launchIO
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.withContextDefault
import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.other.coroutines.mainDispatcher
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBleHighRefresh
import com.pelmenix.ebike.module.main.mode.javabean.BikeBleUiErrorData
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData.Bike
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 车辆信息管理类
 */
class EBikeManage private constructor() {
    /**
     * 缓存的车辆信息，取出后清空内存缓存
     */
    val cacheBikeInfo: BikeInfoData?
        get() { // 优先使用内存缓存，避免每次都反序列化
            // The in-memory copy set through setCachedBikeInfo wins; otherwise the detail JSON
            // saved by loadBikeInfo is read from the store.
            var data = cachedBikeInfo
            if (data == null) {
                val json = StoreUtils.getString(SpKey.bikeDetailsKey, "", "default")
                data = if (json.isNullOrEmpty()) null else GsonHelper.getGson().fromJson(json, BikeInfoData::class.java)
            }
            if (data != null) {
                val finalData = data
                // Reading this property also pushes the detail into the four LiveData, but only
                // when a view model is bound; the data is returned either way.
                viewModel?.launchIO {
                    bikeInfoLiveData.post(finalData)
                    remainMileageLiveData.post(finalData.remainMileageUi())
                    batterySocLiveData.post(BikeBleHighRefresh.loadSocHttp(finalData))
                    errorCodeDataLiveData.post(
                        BikeBleUiErrorData.loadHttpData(finalData)
                    )
                }
                // Only the memory copy is dropped, so the next read deserializes the stored JSON
                // again.
                cachedBikeInfo = null
                return data
            }
            return null
        }
    /**
     * Kept as one lazy instance so that removeObserver in init finds the same object and a
     * repeated init does not register it twice.
     */
    private val obs by lazy {
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startBikeInfo()
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelBikeInfo()
                // After the polls stop, the latest Bluetooth mileage and charge are pushed once
                // more.
                refreshBleDataUiTime()
            }
        }
    }

    /**
     * viewModel
     */
    var viewModel: BaseViewModel? = null
        /**
         * Set only by init and cleared by the closeable that init registers.
         */
        private set

    /**
     * 车辆列表
     */
    val bikeListLiveData = XLiveData<List<Bike>>()


    /**
     * 选中的车辆
     */
    var selectedBike: Bike? = null
        /**
         * Assigned only by handleBikeList.
         */
        private set

    private fun handleBikeList(
        list: List<Bike>,
        isSwitch: Boolean = false,
        isDelete: Boolean = false
    ) {
        val oldBike = selectedBike
        // The first entry whose isSelect() is true becomes the selected bike; if none is, the
        // block below is skipped, but the list is still published.
        selectedBike = list.find { it.isSelect() }
        bikeListLiveData.value = list
        if (selectedBike != null) {
            LogUtils.e("handleBikeListResult 111  ${this}", null)
            // With no detail loaded yet, the id is compared against null, so any non-null id
            // counts as a new bike.
            val isNewBike = isSwitch || selectedBike!!.bikeId != bikeInfo?.info?.bikeId
            var isSwitchBike = false
            if (isNewBike) {
                //切换车辆
                isSwitchBike = true
                // Puts a placeholder built only from the list entry, with isUpdateUi set to false,
                // so the screen shows the new bike at once. The full detail replaces it later, in
                // the poll started below.
                bikeInfoLiveData.value = BikeInfoData().apply {
                    isUpdateUi = false
                }.apply {
                    copyData(selectedBike)
                }
                // Clears the cached gear so that no level shows as selected until the new bike
                // reports one.
                assisLevel = null  //当前档位为空，界面上选中空，
            } else {
                //不更新界面，解锁车辆时可能有变更
                bikeInfo?.copyData(selectedBike)
            }


            //切换选中车辆事件
            val isNewBikeId =
                selectedBike!!.bikeId != StoreUtils.getString("BIKE_SELECT_ID", "", "default")
            // Only a changed selection is written to the store and announced on BIKE_SELECT_CHANG.
            if (isNewBikeId) {
                StoreUtils.putString(
                    "BIKE_SELECT_ID",
                    selectedBike!!.bikeId,
                    "default"
                )
                EventBus.get("BIKE_SELECT_CHANG").post(selectedBike!!.bikeId)
            }
            //发送事件
            EventBus.get("BIKE_DETAIL_GET").post(null)
            //获取车辆信息
            startBikeInfo(isSwitchBike)
            //更新蓝牙地址
            BleRepatConnect.instance.targetAddress = selectedBike!!.bleMacAddress
            BleRepatConnect.instance.savedAddress = selectedBike!!.bleMacAdv
            // A connect is attempted when the address differs from the previous selection, or when
            // this address is neither connected nor connecting.
            val isNeConnect = selectedBike!!.bleMacAddress != oldBike?.bleMacAddress
            //连接到新的蓝牙车辆
            if (isNeConnect || !BleManager.get()
                    .isConnectedOrConnecting(selectedBike!!.bleMacAddress)
            ) {
                LogUtils.e("handleBikeListResult 5555  ${selectedBike!!}!!.bleMacAddress", null)
                if (isSwitch) {
                    BleRepatConnect.instance.ignoredAddress = ""
                }
                if (BleRepatConnect.instance.connect(selectedBike!!.bleMacAddress)) {
                    // Only a successful connect request sets this to true; this method never sets
                    // it to false.
                    connectResultLiveData.value = true
                }
            }
            //切换蓝牙服务
            if (selectedBike!!.bleMacAddress != oldBike?.bleMacAddress) {
                // The device service refreshes only on an address change, whatever the connection
                // state.
                RouterManage.getDeviceService()?.refreshDevice()
            }
        }
        // With no bikes left, Bluetooth, the stored selection, both polls and both stored caches
        // are torn down, and an empty detail is published.
        if (list.isEmpty()) {
            //没有车辆
            BleRepatConnect.instance.stop(true)
            BleManager.get().disconnect()
            StoreUtils.remove("BIKE_SELECT_ID", "default")
            EventBus.get("BIKE_SELECT_CHANG").post("")
            refreshJob?.cancel()
            refreshJob = null
            bleJob?.cancel()
            bleJob = null
            StoreUtils.remove(SpKey.bikeListKey)
            StoreUtils.remove(SpKey.bikeDetailsKey)
            selectedBike = null
            bikeInfoLiveData.value = BikeInfoData()
        }
    }


    /**
     * 绑定
     */
    fun init(vm: BaseViewModel) {
        // The closeable clears viewModel only if it still holds this one, so a view model that
        // closes late cannot unbind a newer one.
        this.viewModel = vm
        vm.addCloseable {
            if (this.viewModel == vm) {
                this.viewModel = null
            }
        }
        vm.lifecycleOwner?.lifecycle?.removeObserver(obs)
        vm.lifecycleOwner?.lifecycle?.addObserver(obs)
        val owner = vm.requireLifecycleOwner()
        // A ready Bluetooth service starts the 10 s Bluetooth loop; any other status stops it and
        // pushes the current values.
        BleLiveData.bike.connectStatusLiveData.observeX(owner) {
            if (it.isServiceReady()) {
                startBikeBleInfo()
            } else {
                bleJob?.cancel()
                bleJob = null
                refreshBleDataUiTime()
            }
        }

        BleApi.ODO_RANGE.toBikeLiveData().observeX(owner) {
            // Packets from a connected device other than the selected bike are ignored.
            if (BleManager.get().currentService?.address == bleMacAddress) {
                viewModel?.launchIO {
                    refreshBleDataUiTime()
                }
            }
        }
        BleApi.CMD_F103.toBikeLiveData().observeX(owner) {
            if (BleManager.get().currentService?.address == bleMacAddress) {
                viewModel?.launchIO {
                    loadBikeBleErrorInfo()
                }
                // The charge is recomputed on each F103 packet but posted only when it differs
                // from the current value.
                val data = BikeBleHighRefresh.loadSoc(bikeInfo)
                if (data != batterySocLiveData.value) {
                    batterySocLiveData.post(data)
                }
            }
        }
        // a bike bound on the connect screens joins the list (and becomes the selected one)
        EventBus.get("BIKE_BIND_CHANG").observeXCreate(owner) { getBikeList() }
        // First list fetch for this binding; the BIKE_BIND_CHANG observer above repeats it.
        getBikeList()
    }

    /**
     * 车辆信息刷新协程
     */
    private var refreshJob: Job? = null

    /**
     * 蓝牙数据刷新协程
     */
    private var bleJob: Job? = null

    /**
     * After a switch this can briefly be the placeholder detail that has isUpdateUi set to false.
     */
    val bikeInfo get() = bikeInfoLiveData.value

    /**
     * 选中车辆的蓝牙地址
     */
    val bleMacAddress get() = selectedBike?.bleMacAddress

    /**
     * 当前车辆的详细信息，车辆信息
     */
    val bikeInfoLiveData = XLiveData<BikeInfoData?>()

    /**
     * 查询车辆信息,定时轮询
     */

    fun startBikeInfo(isSwitchBike: Boolean = false) {
        // Cancelling first keeps a single poll loop alive, and the flag marks the next load as the
        // first one, which is sent with 0 and saved.
        cancelBikeInfo()
        isLoadUiTime = true
        // Loads at once (or after one second on a switch), then every 30 s, and skips loading
        // while no bike is selected.
        refreshJob = viewModel?.launchDefault {
            while (true) {
                if (isSwitchBike) {
                    delay(1000)
                }
                if (selectedBike != null) {
                    loadBikeInfo()
                }
                delay(30000)
            }
        }
        // The Bluetooth loop was cancelled above, so it is restarted here.
        startBikeBleInfo()
    }

    /**
     * 获取车辆详细信息,云端请求
     */
    private suspend fun loadBikeInfo() {
        // The first argument is 0 for the first load after startBikeInfo and 1 for every later
        // poll.
        val r = ApiMain.api.bikeInfo(
            if (isLoadUiTime) 0 else 1,
            LocPostData.createBle(bleMacAddress),
            HttpUiHandle.forViewModelQuiet(this@EBikeManage.viewModel!!)
        )
        // A failure also ends the first-load phase, so later polls send 1 and never write the
        // stored detail.
        if (!r.isSucceed) {
            isLoadUiTime = false
            return
        }
        // All of this runs off the main thread; the previous detail's const info and the selected
        // list entry are copied in before init and loadData.
        val data = r.dataX
        data.loadGeocode()
        data.copyConstInfo(bikeInfoLiveData.value)
        data.copyData(selectedBike)
        data.init()
        data.loadData()

        //主线程更新UI
        withContext(mainDispatcher()) {
            bikeInfoLiveData.value = data
            remainMileageLiveData.value = data.remainMileageUi()
            batterySocLiveData.value = BikeBleHighRefresh.loadSocHttp(data)
            errorCodeDataLiveData.value = BikeBleUiErrorData.loadHttpData(data)
        }
        // Only the first successful load after a start is saved, and the cacheBikeInfo getter
        // reads it back.
        if (isLoadUiTime) {
            withContext(ioDispatcher()) {
                StoreUtils.putString(SpKey.bikeDetailsKey, GsonHelper.getGson().toJson(r.dataX), "default")
            }
        }
        // The server's motor number and IMEI are checked against those read over Bluetooth.
        data.constInfo?.let {
            //检查电机号和IMEI
            updateSn(it.motorSn, it.imei, bleMacAddress)
        }
        isLoadUiTime = false
    }

    /**
     * 是否已加载过本地缓存的车辆列表
     */
    var isLoadBleBikeList = false

    /**
     * 查询车辆列表
     */
    fun getBikeList(isSwitch: Boolean = false, isDelete: Boolean = false) =
        viewModel?.launch {
            // Stays null after the first call, so later server results are always handled.
            var cacheBikeList: List<Bike>? = null
            if (!isLoadBleBikeList) {
                //加载一次本地的
                cacheBikeList = withContext(ioDispatcher()) {
                    val s = StoreUtils.getString(SpKey.bikeListKey, "", "default")
                    if (s.isNullOrEmpty()) null else GsonHelper.getGson().fromJson<List<Bike>?>(
                        s,
                        TypeToken.getParameterized(List::class.java, Bike::class.java).type
                    )
                }
                isLoadBleBikeList = true
                if (cacheBikeList != null) {
                    // The stored list is shown at once, before the network call returns.
                    handleBikeList(cacheBikeList, isSwitch, isDelete)
                }
            }
            val r = ApiMain.api.bikeList(
                HttpUiHandle.forViewModelQuiet(this@EBikeManage.viewModel!!)
            )
            if (r.isSucceed) {
                val list: List<Bike> = r.dataX.bikes ?: emptyList()
                // The server list is handled when nothing was stored, the sizes differ or an entry
                // is missing; stored [A,B] with server [A,B] is skipped, while server [A,C] is
                // handled, and Bike equality decides.
                if (cacheBikeList == null || cacheBikeList.size != list.size || !cacheBikeList.containsAll(
                        list
                    )
                ) {
                    // An empty list is never stored; handleBikeList removes the stored copy in
                    // that case.
                    if (list.isNotEmpty()) {
                        withContext(ioDispatcher()) {
                            StoreUtils.putString(SpKey.bikeListKey, GsonHelper.getGson().toJson(list), "default")
                        }
                    }
                    handleBikeList(list, isSwitch, isDelete)
                }
            }
        }


    /**
     * 里程变化
     */
    val remainMileageLiveData: XLiveData<Any> by lazy { XLiveData<Any>() }

    /**
     * 电量变化(无蓝牙就是云端的电池电量)
     */
    val batterySocLiveData by lazy { XLiveData<BikeBleHighRefresh.BatteryData?>() }

    /**
     * 错误码变化
     */
    val errorCodeDataLiveData: XLiveData<BikeBleUiErrorData?> by lazy { XLiveData<BikeBleUiErrorData?>() }
    /**
     * Only Bluetooth data updates the errors; when disconnected, the last value, possibly from the
     * cloud, is kept.
     */
    private suspend fun loadBikeBleErrorInfo() {
        if (isBleConnected()) {
            errorCodeDataLiveData.post(BikeBleUiErrorData.loadBleData(bikeInfo))
        }
    }


    /**
     * 刷新蓝牙数据到界面上
     */
    private fun refreshBleDataUiTime() {
        // Both values come from the current bikeInfo; this runs on pause, on a Bluetooth status
        // change and on ODO_RANGE packets.
        remainMileageLiveData.post(BikeBleHighRefresh.loadBleDataMil(bikeInfo))
        batterySocLiveData.post(BikeBleHighRefresh.loadSoc(bikeInfo))
    }

    //是否首次加载车辆信息
    private var isLoadUiTime = true

    //is refresh
    var isRefreshData = true

    /**
     * 加载蓝牙数据
     */
    private fun startBikeBleInfo() {
        // Needs a selected, connected bike; the loop ends when isRefreshData goes false or the
        // link drops, and it is started again by a status change or startBikeInfo.
        if (selectedBike != null && isBleConnected()) {
            bleJob?.cancel()
            bleJob = viewModel?.launchDefault {
                while (true) {
                    if (isRefreshData && isBleConnected()) {
                        withContextDefault {
                            loadBikeBleErrorInfo()
                        }
                        delay(10 * 1000)
                    } else {
                        break
                    }
                }
            }
        }
    }

    /**
     * 取消车辆信息查询,销毁,切换车辆等
     */
    private fun cancelBikeInfo() {
        // Both jobs are cleared, so the next start launches fresh loops.
        refreshJob?.cancel()
        refreshJob = null
        bleJob?.cancel()
        bleJob = null
    }

    /**
     * 蓝牙连接监听
     */
    val connectResultLiveData = XLiveData<Boolean>()


    /**
     * 缓存的档位信息
     */
    private var assisLevel: AssisLevel? = null


    /**
     * 当前蓝牙是否已连接
     */
    fun isBleConnected() = BleManager.get().isConnected(bleMacAddress ?: "")

    /**
     * 与蓝牙读取的电机号和imei号对比，不一致时更新车辆信息
     */
    private fun updateSn(
        oldSn: String?,
        oldImei: String?,
        address: String?
    ) = viewModel?.launch {
        // Nothing happens if the server values are missing or if the current Bluetooth service is
        // not this address.
        if (oldSn.isNullOrEmpty() || oldImei.isNullOrEmpty() ||
            BleManager.get().currentService?.address != address
        ) {
            return@launch
        }
        // Both values are read over Bluetooth, and the method stops if either is empty.
        val blueSn = BleMsgGet.getSerialNumber()
        val blueImei = BleMsgBoxGet.vboxImei()
        if (blueSn.isNullOrEmpty() || blueImei.isNullOrEmpty()) {
            return@launch
        }
        // If either value differs, the server is updated, and on success the local const info is
        // patched so the next check matches.
        if (oldSn != blueSn || oldImei != blueImei) {
            val r = ApiMain.api.updateMotorSn(
                blueSn,
                blueImei,
                HttpUiHandle.forViewModelQuiet(this@EBikeManage.viewModel!!))
            if (r.isSucceed) {
                (bikeInfo?.constInfo)?.let {
                    it.motorSn = blueSn
                    it.imei = blueImei
                }
            }
        }
    }

    /**
     * cachedBikeInfo lives here, so any code can hand over a detail through setCachedBikeInfo, and
     * the cacheBikeInfo getter uses it once.
     */
    companion object {
        //缓存车辆信息
        private var cachedBikeInfo: BikeInfoData? = null

        fun setCachedBikeInfo(bikeInfoData: BikeInfoData?) {
            cachedBikeInfo = bikeInfoData
        }

        /**
         * Created on first access, and the constructor is private.
         */
        val instance by lazy { EBikeManage() }
    }
}
