/*
 * Keeps the ordered list of riding trend chart entries (types 0 to 3) and their data series. The
 * list comes from a stored JSON sort order, or from four default entries when nothing usable is
 * stored. Observers registered on lazy load do four things: reload the list on the sort-change
 * event, re-emit it when the display unit changes, clear every series on STOP, and apply chart
 * data only while riding status is START.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.toLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmRateMessage
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingTrendViewModel : BaseViewModel() {
    val trendItems = MutableLiveData<ArrayList<TrendItemData>>()
    val loaded = MutableLiveData<Boolean>()

    /**
     * Type 0 gets speeds, 1 gets cadences, 2 gets motor power plus human power as its second
     * series, and 3 gets heart rates. An entry missing from the filtered list is skipped by the
     * null-safe calls.
     */
    private fun updateTrendData(data: RidingRestoreData) {
        trendItems.value?.firstOrNull() { it.type == 0 }?.datas = data.speeds
        trendItems.value?.firstOrNull() { it.type == 1 }?.datas = data.candences
        trendItems.value?.firstOrNull() { it.type == 2 }?.datas = data.motorPowerOuts
        trendItems.value?.firstOrNull() { it.type == 2 }?.datas2 = data.humanPowers
        trendItems.value?.firstOrNull() { it.type == 3 }?.datas = data.heartRates
        // The series are changed in place, so the same list is posted again so that observers
        // redraw.
        trendItems.postValue(trendItems.value)
    }

    private fun registerObservers() {
        // The list is loaded before any observer is attached, so later updates have entries to
        // write into.
        loadDefaultData()

        EventBus.get("RIDING_EDIT_SORT_CHANG").observeX(requireLifecycleOwner()) {
            loadDefaultData()
        }

        BleCommonLiveData.instance.displayUnitType.observeX(requireLifecycleOwner()) {
            refreshTrendList()
        }

        RidingManage.getInstance().statusLive.observeXCreate(requireLifecycleOwner()) {
            if (it == RidingStatus.STOP) {
                //清空数据
                LogUtils.d("图表页面接收到停止")
                // Entries stay in place and only their series are emptied, which keeps the chart
                // layout after a stop.
                trendItems.value?.forEach {
                    it.datas = arrayListOf()
                    it.datas2 = arrayListOf()
                }
                trendItems.postValue(trendItems.value)
            }
        }

        RidingManage.getInstance().chartLive.observeResume(requireLifecycleOwner()) {
            LogUtils.d("图表页面接收到数据")
            // Chart data is ignored unless status is START, so data arriving after a stop cannot
            // refill the cleared series.
            if (RidingManage.getInstance().statusLive.value == RidingStatus.START) {
                updateTrendData(it)
            }
        }

        HrmRateMessage.default.toLiveData().observeResume(requireLifecycleOwner()) {
            val rateMessage = it as HrmRateMessage
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Observers are attached here rather than at construction because they need
        // requireLifecycleOwner().
        registerObservers()
    }

    fun loadDefaultData(): Job {
        val job: suspend () -> Unit = {
            val sort: ArrayList<TrendItemData>? =
                GsonHelper.getGson().fromJson(
                    StoreUtils.getString("RIDING_TREND_SORT_V2", ""),
                    object : TypeToken<ArrayList<TrendItemData>>() {}.type
                )
            val datas: ArrayList<TrendItemData> =
                if (sort.isNullOrEmpty()) {
                    // This default is used when the stored string is empty, or parses to null or
                    // an empty list. It gives four entries of mode 2 with types 0, 1, 2 and 3.
                    ArrayList<TrendItemData>(4).apply {
                        for (i in 0 until 4) {
                            add(TrendItemData().apply {
                                mode = 2
                                type = i
                            })
                        }
                    }
                } else sort

            if (trendItems.value.isNullOrEmpty().not()) {
                // Each loaded entry calls copy with the currently shown entry of the same type. A
                // loaded entry with no current match is left as parsed.
                datas.forEach {
                    val d = trendItems.value
                        ?.firstOrNull { d -> d.type == it.type }
                    d?.let { v -> it.copy(v) }
                }
            }

            val trendItemData = datas
                .filter { it.isUse }

            loaded.value = true
            trendItems.value = trendItemData as ArrayList<TrendItemData>
        }
        // Attach the app-wide exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so this check always passes. The handler is added only when
        // BaseUtils holds one.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    private fun refreshTrendList() {
        // Assigning the same list again makes LiveData notify observers, so the chart can redraw
        // in the new display unit.
        trendItems.value = trendItems.value
    }
}
