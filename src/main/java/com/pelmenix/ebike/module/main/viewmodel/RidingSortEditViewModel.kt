/*
 * Loads and saves the user's order of riding statistics or riding trend items, chosen by the
 * FLAG_TYPE intent extra. getData reads flagType, so initIntent has to set it before onCreate
 * calls getData. getData reads a stored JSON list, moves items with greater isUse to the front,
 * and falls back to a default list; the result goes into sortData. save sorts sortData the same
 * way, re-posts it, stores it under the same key and announces the change on the event bus.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.TongjiSordData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingSortEditViewModel : BaseViewModel() {
    /**
     * The value 1 selects the statistics key and an 8-item default list. Any other value,
     * including the default 0, selects the trend key and a 4-item list.
     */
    var flagType = 0
        private set

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // If the extra is missing, flagType keeps its current value.
        flagType = intent.getIntExtra("FLAG_TYPE", flagType)
    }

    val sortData = MutableLiveData<ArrayList<TongjiSordData>>()

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            showContent()
            val keyString =
                if (flagType == 1) "RIDING_STATISTICS_SORT" else "RIDING_TREND_SORT_V2"
            val saveString = StoreUtils.getString(keyString, "")

            // If parsing gives null, the apply block is skipped and the check below supplies the
            // defaults.
            val mergedList = GsonHelper.getGson().fromJson<ArrayList<TongjiSordData>>(
                saveString,
                object : TypeToken<ArrayList<TongjiSordData>>() {}.type
            )?.apply {
                if (size > 1) {
                    // The sort is stable, so items in each isUse group keep their stored order.
                    sortByDescending { it.isUse }
                }
            }
            if (mergedList.isNullOrEmpty()) {
                // The default items are TongjiSordData(flagType, n) for n = 0..7 (statistics) or n
                // = 0..3 (trend).
                sortData.value = if (flagType == 1) {
                    arrayListOf(
                        TongjiSordData(flagType, 0),
                        TongjiSordData(flagType, 1),
                        TongjiSordData(flagType, 2),
                        TongjiSordData(flagType, 3),
                        TongjiSordData(flagType, 4),
                        TongjiSordData(flagType, 5),
                        TongjiSordData(flagType, 6),
                        TongjiSordData(flagType, 7)
                    )
                } else {
                    arrayListOf(
                        TongjiSordData(flagType, 0),
                        TongjiSordData(flagType, 1),
                        TongjiSordData(flagType, 2),
                        TongjiSordData(flagType, 3)
                    )
                }
            } else {
                sortData.value = mergedList
            }
        }
    }

    fun save() {
        sortData.value?.apply {
            if (size > 1) {
                sortByDescending { it.isUse }
            }
        }
        // An in-place sort does not notify observers, so reassigning the value makes them redraw.
        sortData.value = sortData.value //只是刷新一下数据
        val key =
            if (flagType == 1) "RIDING_STATISTICS_SORT" else "RIDING_TREND_SORT_V2"
        // This uses the same key that getData reads, so the next load returns this order.
        StoreUtils.putString(key, GsonHelper.getGson().toJson(sortData.value!!), "default")
        // Posts flagType so listeners can tell which of the two lists changed.
        EventBus.get("RIDING_EDIT_SORT_CHANG").post(flagType)
    }
}
