/*
 * Builds the list of riding-statistics items shown on screen and keeps their values current. On
 * lazy load it reads the saved item configuration, fills in any of the eight types that are
 * missing, sets default values and then overlays figures from RidingManage. That load runs again
 * when the sort-change event fires; the riding figures are refreshed again when riding stops or
 * riding data changes. While resumed, a poll reads trip and odometer from BleMsgGet every second,
 * and F104 messages update cadence. Refreshes change item values in place rather than replacing
 * the list, and loadState says which group of values changed.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.toLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 骑行统计ViewModel
 */
class RidingStatisticsViewModel : BaseViewModel() {
    /**
     * Holds only items whose isUse is true, in stored order; it is null when the cast in
     * getDefaultData fails.
     */
    val statisticsItems = MutableLiveData<ArrayList<StatisticsItemData>?>()



    /** -1 刷新骑行数据
     *  2 刷新今日骑行数据
     *  3 刷新里程数据
     *  4刷新踏频数据
     * */
    val loadState = MutableLiveData<Int>()


    /**
     * Runs initData, so every observer is bound to requireLifecycleOwner from this point on.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        initData()
    }

    /**
     * The first load is only launched here, not awaited, so the observers below may fire before
     * statisticsItems has a value; their refreshes then find nothing to update.
     */
    private fun initData() {
        //加载配置表
        getDefaultData()
        //刷新骑行配置
        EventBus.get<Any>("RIDING_EDIT_SORT_CHANG").observeX(requireLifecycleOwner()) {
            getDefaultData()
        }
        RidingManage.getInstance().statusLive.observeXCreate(
            requireLifecycleOwner()
        ) {
            // Only the STOP status triggers a refresh here; every other status is ignored.
            if (it == RidingStatus.STOP) {
                getRidingData()
            }
        }
        //刷新骑行数据
        RidingManage.getInstance().ridingDataLive.observeResume(requireLifecycleOwner()) {
            getRidingData()
        }
        //注册蓝牙回调
        initMsgData()
    }

    /**
     * 在viewModelScope中延时启动协程，上下文没有异常处理器时加上全局的异常处理器
     */
    private fun launchJob(delayTime: Long = 0, job: suspend () -> Unit): Job {
        // The context starts empty, so the handler check always passes and the global handler is
        // added whenever BaseUtils supplies one.
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            // When BaseUtils.coroutineExceptionHandler returns a handler, an uncaught failure in a job goes to it
            // instead of the thread's default handler.
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        // Cancelling the returned Job during the delay means job never runs.
        return viewModelScope.launch(context) {
            delay(delayTime)
            job()
        }
    }


    //加载配置表和设置默认值
    fun getDefaultData() = launchJob {
        // Storage is read and parsed on the IO dispatcher, and the result comes back to the
        // launching context, where statisticsItems is set.
        val value = withContext(ioDispatcher()) {
            val json = StoreUtils.getString("RIDING_STATISTICS_SORT", "", "default")
            var vdata: MutableList<StatisticsItemData>? = GsonHelper.getGson().fromJson<ArrayList<StatisticsItemData>>(
                json,
                object : TypeToken<ArrayList<StatisticsItemData>>() {
                }.type
            )
            // When parsing yields null, all eight types from 0 to 7 are created with mode 1; this
            // fresh list is not saved.
            if (vdata == null) {
                //全部生成
                vdata = ArrayList(8)
                for (i in 0 until 8) {
                    vdata.add(StatisticsItemData().also {
                        it.mode = 1
                        it.type = i
                    })
                }
            } else if (vdata.size != 8) {
                //补位数据
                for (i in 0..7) {
                    // Each missing type i is inserted at index i. For example, stored types
                    // [0,1,3,4,5,6,7] get type 2 at index 2. Types 0 to i-1 are present by then,
                    // so the index never exceeds the size. Only this patched list is written back.
                    var item = vdata.find { it.type == i }
                    if (item == null) {
                        item = StatisticsItemData().also {
                            it.mode = 1
                            it.type = i
                        }
                        vdata.add(i, item)
                    }
                }
                //存储起来
                StoreUtils.putString(
                    "RIDING_STATISTICS_SORT",
                    GsonHelper.getGson().toJson(vdata),
                    "default"
                )
            }
            // Filtering produces a new list, so the stored list keeps its disabled items.
            vdata.filter { it.isUse }
        }
        //一次性刷新所有数据
        if (value != null) {
            // If the list is not an ArrayList, items is null and statisticsItems is set to null.
            val items = (if (value is MutableList) value else value.toMutableList()) as? ArrayList<StatisticsItemData>
            items?.forEach {
                // Defaults are applied only to empty values: "0.0" for types 0, 2, 3, 5, 6 and 7,
                // a clock text for type 1, and an integer "0" for type 4.
                if (it.value.isEmpty()) {
                    //默认值设置
                    when (it.type) {
                        0, 2, 3, 5, 6, 7 -> it.value = "0.0"

                        1 -> it.value = "00:00:00"

                        4 -> it.value = "0"
                    }
                }
            }
            statisticsItems.value = items
        }
        // Runs after the list is set, so the riding figures overlay the items just loaded.
        getRidingData()
    }

    /**
     * Updates types 0, 1, 5, 6 and 7 on the IO thread. Distance values pass through
     * convertDistance before formatting.
     */
    private fun getRidingData() = launchJob {
        withContext(ioDispatcher()) {
            //刷新骑行里程
            statisticsItems.value?.find { it.type == 0 }?.value =
                RidingManage.getInstance().getOdoSize().convertDistance().formatNumber()
            //刷新骑行时间
            statisticsItems.value?.find { it.type == 1 }?.value =
                RidingManage.getInstance().getTimeText()
            //刷新骑行踏频
            statisticsItems.value?.find { it.type == 5 }?.value =
                RidingManage.getInstance().restoreData.cadence.formatNumber()
            //刷新骑行爬升
            statisticsItems.value?.find { it.type == 6 }?.value =
                RidingManage.getInstance().restoreData.climbingHeight.formatNumber()
            //平均时速
            statisticsItems.value?.find { it.type == 7 }?.value =
                RidingManage.getInstance().getAvgSpeed().convertDistance().formatNumber()
            // postValue is used because this line runs off the main thread; -1 marks riding
            // figures refreshed.
            loadState.postValue(-1)
        }
    }

    override fun onResume() {
        super.onResume()
        //启动一个轮询定时器，用于从蓝牙中拿取数据
        if (pollJob?.isActive != true) {
            pollJob = launchJob(300) {
                // Each pass launches a separate getBleData job. Cancelling the poll stops the loop
                // but not a fetch already launched.
                while (true) {
                    getBleData()
                    delay(1000)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The job is cleared so the next onResume starts a new poll after the 300 ms delay.
        pollJob?.cancel()
        pollJob = null
    }

    private var pollJob: Job? = null
    private fun getBleData() = launchJob {
        withContext(ioDispatcher()) {
            //刷新trip数据，NaN按0处理
            statisticsItems.value?.find { it.type == 2 }?.value =
                (BleMsgGet.getTrip()?.takeIf { !it.isNaN() } ?: 0f).convertDistance().formatNumber()
            // Trip and odometer are signalled separately, with 2 and then 3.
            loadState.postValue(2)
            //刷新骑行里程，NaN按0处理
            statisticsItems.value?.find { it.type == 3 }?.value =
                (BleMsgGet.getOdo()?.takeIf { !it.isNaN() } ?: 0f).convertDistance().formatNumber()
            loadState.postValue(3)
        }
    }

    private fun initMsgData() {
        //F104 - 踏频
        BleApi.CMD_F104.toLiveData().observeResume(requireLifecycleOwner()) { msg ->
            statisticsItems.value?.find { it.type == 4 }?.value =
                (((msg as BikeMessage).formatValue<BikeMsgF104>()).cadenceRPM ?: 0).toString()
            // A null cadenceRPM shows as "0". The value is set directly because LiveData observers
            // run on the main thread.
            loadState.value = 4
        }
    }


}
