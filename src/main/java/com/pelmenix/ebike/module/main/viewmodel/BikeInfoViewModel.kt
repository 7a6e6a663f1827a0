/*
 * Backs a screen that shows rows of details for one bike part: motor, display, or one of three
 * batteries, picked by an intent extra. onCreate checks the Bluetooth link once. When the link is
 * up, getData runs getBleData in a loop every two seconds. Each pass seeds a fixed row list if
 * there is none yet, then starts a batch of parallel read tasks, several of which receive this
 * view model. When the link is down, getHttpData fetches the data once and replaces the whole
 * list. Observers learn of changes through infoList and the itemUpdate and itemInserted index
 * signals.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeComponentInfoDdata
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BikeInfoViewModel : BaseListViewModel() {
    // 信息列表
    val infoList = MutableLiveData<MutableList<BikeOtherInfoData>>()

    /**
     * Set only in onCreate, so later connects or disconnects do not change which source getData
     * uses.
     */
    private var offline = false

    /**
     * getHttpData fills this from codeType of the chosen section, and sets it to null when that
     * section has no codeType.
     */
    var errorCode: Int? = null

    //更新某个下标的值
    val itemUpdate = MutableLiveData<Int>()

    //任意位置插入指定值
    val itemInserted = MutableLiveData<Int>()

    //车辆类型 1 mc 2 display 3 battery
    var bikeType: Int = 1
        /**
         * Only initIntent writes this, so the part type stays fixed after the intent is read.
         */
        private set

    /**
     * Stays false when a pass throws before all its awaits finish, so BindBikeInfoUtils.start
     * waits for the first pass that completes.
     */
    private var bindDone = false

    //获取数据的死循环Job
    private var dataJob: Job? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra keeps the default 1; values outside 1..5 are stored as they are.
        bikeType = intent.getIntExtra("FLAG_TYPE", bikeType)
    }


    /**
     * 添加或更新一条数据
     *
     * @param data   数据
     * @param addIndex -1位置添加集尾
     */
    @Synchronized
    fun upsertInfo(data: BikeOtherInfoData, addIndex: Int) {
        // Needs infoList to be seeded first (by getBleData or getHttpData); if it is null, the !!
        // throws NullPointerException.
        val datas = infoList.value!!
        val data1: BikeOtherInfoData? = datas.firstOrNull { it.id == data.id }
        if (data1 != null) {
            val i = datas.indexOf(data1)
            datas[i] = data
            itemUpdate.postValue(i)
        } else {
            // With six rows, addIndex -1 appends at index 6 and posts 6, while addIndex 2 shifts
            // the old rows 2..5 to 3..6 and posts 2; an addIndex above the size throws
            // IndexOutOfBoundsException from add.
            if (addIndex == -1) {
                datas.add(data)
                itemInserted.postValue(datas.size - 1)
            } else {
                datas.add(addIndex, data)
                itemInserted.postValue(addIndex)
            }
        }
        // Runs after the index signal on both paths, so observers that only watch infoList still
        // see the change.
        notifyDataChanged()
    }

    /**
     * 修改值
     *
     * @param id    id
     * @param value 新的值
     */
    @Synchronized
    fun updateValue(id: Int, value: String, valueColor: Int? = null) {
        // Same seeded-list precondition as upsertInfo; an unknown id throws instead of adding a
        // row.
        val infos = infoList.value!!
        val data1: BikeOtherInfoData = infos.firstOrNull { it.id == id }
            ?: throw NullPointerException("这个ID不存在")
        data1.value = value
        // A null valueColor leaves the row's earlier color as it was.
        valueColor?.let {
            data1.valueColor = it
        }
        val index = infos.indexOf(data1)
        itemUpdate.postValue(index)
        notifyDataChanged()
    }

    /**
     * Unlike the other mutators, this posts no index signal, and an unknown id changes nothing and
     * posts nothing.
     */
    @Synchronized
    fun removeInfo(id: Int) {
        val datas: MutableList<BikeOtherInfoData> = infoList.value!!
        val data1: BikeOtherInfoData? = datas.firstOrNull { it.id == id }
        if (data1 != null) {
            datas.remove(data1)
            infoList.postValue(datas)
        }
    }

    /**
     * 列表内容变了（值或条目）：整个列表再发一次，适配器拿到当前的条目
     */
    private fun notifyDataChanged() {
        // LiveData does not compare values, so reposting the same list object still fires
        // observers; they read the list as it is when the post is delivered, including any later
        // edits.
        infoList.postValue(infoList.value)
    }


    /**
     * 获取数据
     */
    suspend fun getBleData() {

        // Example: bikeType 4 maps to Battery2. For values outside 1..5 neither branch below runs,
        // so the MC fallback is never used in a request and only the bind step can run.
        val type =
            when (bikeType) {
                1 -> {
                    BikeType.MC
                }

                2 -> {
                    BikeType.Display
                }

                3 -> {
                    BikeType.Battery
                }

                4 -> {
                    BikeType.Battery2
                }

                5 -> {
                    BikeType.Battery3
                }

                else -> {
                    BikeType.MC
                }
            }
        // A new object is made for each pass and handed to the tasks that take it; only the first
        // completed pass passes it on to BindBikeInfoUtils.start.
        val data = BikeBindData()
        val cancellationCoroutineExceptionHandler = BaseUtils.coroutineExceptionHandler
        // Adds BaseUtils.coroutineExceptionHandler when it is set. An async coroutine keeps its
        // exception in the Deferred and await rethrows it, so the handler does not see failures
        // from these tasks.
        val context = cancellationCoroutineExceptionHandler?.let { EmptyCoroutineContext + it }
            ?: EmptyCoroutineContext
        if (bikeType == 1 || bikeType == 2) {
            //初始化列表值
            if (bikeType == 1) {
                // The list is seeded only when absent, so values from earlier passes or from HTTP
                // stay. setValue must run on the main thread, which holds when this is reached
                // through getData's launch on viewModelScope.
                if (infoList.value == null) {
                    infoList.value = mutableListOf(
                        BikeOtherInfoData(1, ResUtils.getString(R.string.ui_page_ebike_motor_status), ""),
                        BikeOtherInfoData(2, ResUtils.getString(R.string.ui_page_ebike_motor_sn), ""),
                        BikeOtherInfoData(3, ResUtils.getString(R.string.ui_page_ebike_software_version), ""),
                        BikeOtherInfoData(4, ResUtils.getString(R.string.ui_page_ebike_boot_version), ""),
                        BikeOtherInfoData(5, ResUtils.getString(R.string.ui_page_ebike_hardware_version), ""),
                        BikeOtherInfoData(6, ResUtils.getString(R.string.ui_page_ebike_protocal), ""),
                    )
                }
            } else {
                if (infoList.value == null) {
                    infoList.value = mutableListOf(
                        BikeOtherInfoData(1, ResUtils.getString(R.string.ui_page_ebike_display_status), ""),
                        BikeOtherInfoData(2, ResUtils.getString(R.string.ui_page_ebike_display_sn), ""),
                        BikeOtherInfoData(3, ResUtils.getString(R.string.ui_page_ebike_software_version), ""),
                        BikeOtherInfoData(4, ResUtils.getString(R.string.ui_page_ebike_boot_version), ""),
                        BikeOtherInfoData(5, ResUtils.getString(R.string.ui_page_ebike_hardware_version), ""),
                        BikeOtherInfoData(6, ResUtils.getString(R.string.ui_page_ebike_protocal), ""),
                    )
                }
            }

            //先异步发出所有的请求
            val task = if (bikeType == 1) {
                // Every task starts before any await. They are children of viewModelScope, not of
                // the caller, so cancelling dataJob leaves tasks already started running until
                // they finish.
                listOf(
                    viewModelScope.async(context) { BikeInfoViewModelGetBleData2(data, this@BikeInfoViewModel)() },
                    viewModelScope.async(context) { fetchSn(type, data, this@BikeInfoViewModel) },
                    viewModelScope.async(context) { fetchSoftwareVersion(type, data, this@BikeInfoViewModel) },
                    viewModelScope.async(context) { loadBootVersion(type, data) },
                    viewModelScope.async(context) { loadHardwareVersion(type, data) },
                    viewModelScope.async(context) { loadProtocol(type, data) },
                )
            } else if (bikeType == 2) {
                listOf(
                    viewModelScope.async(context) { loadErrorCode(data) },
                    viewModelScope.async(context) { fetchSn(type, data, this@BikeInfoViewModel) },
                    viewModelScope.async(context) { fetchSoftwareVersion(type, data, this@BikeInfoViewModel) },
                    viewModelScope.async(context) { loadBootVersion(type, data) },
                    viewModelScope.async(context) { loadHardwareVersion(type, data) },
                    viewModelScope.async(context) { loadProtocol(type, data) },
                    viewModelScope.async(context) { BikeInfoViewModelGetBleData15(type, data)() },
                    viewModelScope.async(context) { BikeInfoViewModelGetBleData16(type, data)() },
                )
            } else {
                listOf()
            }
            //再挨个获取所有结果
            task.forEach { it.await() }
        } else if (bikeType == 3 || bikeType == 4 || bikeType == 5) {
            if (infoList.value == null) {
                infoList.value = mutableListOf(
                    BikeOtherInfoData(1, ResUtils.getString(R.string.ui_page_ebike_battery_status), ""),
                    BikeOtherInfoData(2, ResUtils.getString(R.string.ui_page_ebike_battery_voltage), ""),
                    BikeOtherInfoData(3, ResUtils.getString(R.string.ui_page_ebike_battery_current), ""),
                    BikeOtherInfoData(4, ResUtils.getString(R.string.ui_page_ebike_battery_sn), ""),
                    BikeOtherInfoData(5, ResUtils.getString(R.string.ui_page_ebike_software_version), ""),
                    BikeOtherInfoData(6, ResUtils.getString(R.string.ui_page_ebike_boot_version), ""),
                    BikeOtherInfoData(7, ResUtils.getString(R.string.ui_page_ebike_hardware_version), ""),
                    BikeOtherInfoData(8, ResUtils.getString(R.string.ui_page_ebike_protocal), ""),
                    BikeOtherInfoData(9, ResUtils.getString(R.string.ui_page_ebike_battery_manufacturer), ""),
                    BikeOtherInfoData(10, ResUtils.getString(R.string.ui_page_ebike_battery_model), ""),
                    BikeOtherInfoData(11, ResUtils.getString(R.string.ui_page_ebike_manufacutre_date), ""),
                    BikeOtherInfoData(12, ResUtils.getString(R.string.ui_page_ebike_temperature), ""),
                    BikeOtherInfoData(13, ResUtils.getString(R.string.ui_page_ebike_full_capacity), ""),
                    BikeOtherInfoData(14, ResUtils.getString(R.string.ui_page_ebike_capacity_left), ""),
                    BikeOtherInfoData(15, ResUtils.getString(R.string.ui_page_ebike_battery_soc), ""),
                    BikeOtherInfoData(16, ResUtils.getString(R.string.ui_page_ebike_cycle_count), ""),
                    BikeOtherInfoData(17, ResUtils.getString(R.string.ui_page_ebike_battery_last_charge), ""),
                    BikeOtherInfoData(18, ResUtils.getString(R.string.ui_page_ebike_battery_health_degree), ""),
                )
            }
            // Eighteen tasks match the eighteen seeded battery rows. Like the other branches, they
            // belong to viewModelScope rather than to the calling coroutine.
            val task = listOf(
                viewModelScope.async(context) { BikeInfoViewModelGetBleData18(type, data, this@BikeInfoViewModel)() },
                viewModelScope.async(context) { BikeInfoViewModelGetBleData19(type, this@BikeInfoViewModel)() },
                viewModelScope.async(context) { BikeInfoViewModelGetBleData20(type, this@BikeInfoViewModel)() },
                viewModelScope.async(context) { BikeInfoViewModelGetBleData21(type, data, this@BikeInfoViewModel)() },
                viewModelScope.async(context) { readSoftwareVersion(type, data) },
                viewModelScope.async(context) { readBootVersion(type, data) },
                viewModelScope.async(context) { readHardwareVersion(type, data) },
                viewModelScope.async(context) { readProtocol(type, data) },
                viewModelScope.async(context) { readVendor(type, data) },
                viewModelScope.async(context) { readProductModel(type, data) },
                viewModelScope.async(context) { readManufactureTime(type, data) },
                viewModelScope.async(context) { readTemperature(type) },
                viewModelScope.async(context) { fetchBatteryCapacity(type, data, this@BikeInfoViewModel) },
                viewModelScope.async(context) { fetchRemainCapacity(type, this@BikeInfoViewModel) },
                viewModelScope.async(context) { fetchBatteryPercent(type, this@BikeInfoViewModel) },
                viewModelScope.async(context) { fetchCycleCount(type, data, this@BikeInfoViewModel) },
                viewModelScope.async(context) { fetchLastCharge(type, data, this@BikeInfoViewModel) },
                viewModelScope.async(context) { fetchHealthDegree(type, data, this@BikeInfoViewModel) },
            )
            // Awaits go in list order, but all tasks are already running, so a pass takes about as
            // long as its slowest task. The first failed await throws out of getBleData and leaves
            // the remaining results unread.
            task.forEach { it.await() }
        }


        // Checked only after every await has returned, so a pass that throws never reaches the
        // bind step.
        if (!bindDone) {
            bindDone = true
            //只在第一次获取数据后执行
            BindBikeInfoUtils.start(bikeBindData = data)

        }
    }

    /**
     * Reads the offline flag set in onCreate; calling this before onCreate takes the Bluetooth
     * path.
     */
    fun getData() {
        if (offline) {
            getHttpData()
        } else {
            // Cancels the previous loop first, so repeated calls never leave two polling loops
            // running.
            dataJob?.cancel()
            dataJob = null
            val cancellationCoroutineExceptionHandler = BaseUtils.coroutineExceptionHandler
            val context = cancellationCoroutineExceptionHandler?.let { EmptyCoroutineContext + it }
                ?: EmptyCoroutineContext
            dataJob = viewModelScope.launch(context) {

                // The next pass starts two seconds after the last one finishes, not at a fixed
                // rate. delay is a cancellation point, and an exception from getBleData ends the
                // loop for good.
                do {
                    getBleData()
                    delay(2_000L)
                } while (true)
            }
        }
    }

    /**
     * A one-shot fetch. The returned Job lets callers cancel it or wait for it to finish.
     */
    fun getHttpData(): Job {
        val cancellationCoroutineExceptionHandler = BaseUtils.coroutineExceptionHandler
        val context = cancellationCoroutineExceptionHandler?.let { EmptyCoroutineContext + it }
            ?: EmptyCoroutineContext
        return viewModelScope.launch(context) {
            // componentInfo gets bikeType capped at 3 and bikeType minus 2: 1 gives (1, -1), 2
            // gives (2, 0), 3 gives (3, 1), 4 gives (3, 2) and 5 gives (3, 3).
            HttpUiHandle.create(this@BikeInfoViewModel).apply {
                loadSwitchService = this@BikeInfoViewModel.loadSwitchService
            }.let { handle ->
                val httpResult = ApiMain.api.componentInfo(
                    if (bikeType > 3) 3 else bikeType,
                    bikeType - 2,
                    handle
                )
                // A null or failed result leaves infoList and errorCode as they were, which is
                // still null if nothing was loaded before.
                if (httpResult?.isSucceed == true) {
                    // Reading dataX fails with ClassCastException if the data is anything else, and
                    // this runs inside the launched coroutine.
                    val data = httpResult.dataX
                    // Each branch falls back to a default-built section, so a success with a
                    // missing section still gives a full list. A bikeType outside 1..5 changes
                    // nothing here.
                    when (bikeType) {
                        1 -> {
                            data.motorInfo?.let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            } ?: BikeComponentInfoDdata.MotorInfo().let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            }
                        }

                        2 -> {
                            data.displayInfo?.let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            } ?: BikeComponentInfoDdata.DisplayInfo().let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            }
                        }

                        3 -> {
                            data.batteryInfo?.let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            } ?: BikeComponentInfoDdata.BatteryInfo().let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            }
                        }

                        // Batteries 2 and 3 read their own sections but use the same BatteryInfo
                        // default as battery 1.
                        4 -> {
                            data.batteryInfo2?.let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            } ?: BikeComponentInfoDdata.BatteryInfo().let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            }
                        }

                        5 -> {
                            data.batteryInfo3?.let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            } ?: BikeComponentInfoDdata.BatteryInfo().let {
                                infoList.value = it.handleData().toMutableList()
                                errorCode = it.codeType?.code
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The connection state is sampled once here and picks the data source for this view
        // model's whole life.
        offline = !BleManager.get().isConnected()
        getData()
    }
}
