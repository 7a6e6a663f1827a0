/*
 * Loads a user's riding routes in two modes: a tab mode that fetches month summaries and the whole
 * response, and a paged mode that fetches riding records for the flag type from the intent. The
 * paged mode flattens grouped records into one list and marks which records show a date header.
 * onCreate picks the mode from tabPending. Both loads launch in viewModelScope and add the shared
 * exception handler when one is set.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MyRoutesViewModel : BaseListViewModel() {
    /**
     * Set this before onCreate, which reads it once to choose which load runs.
     */
    var tabPending = true

    val records = MutableLiveData<MutableList<MyRouterData.RidingRecord>>()

    val months = MutableLiveData<MutableList<MyRouterData.Month>>()
    val routerData = MutableLiveData<MyRouterData>()

    var flagType = ""
        private set

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra becomes an empty string, and getData sends that as the flag type.
        flagType = intent.getStringExtra("FLAG_TYPE") ?: ""
    }

    /**
     * With isStart true, paging is reset and existing data cleared before the first page is
     * appended; with false, the next page is appended to the current records.
     */
    fun getData(isStart: Boolean): Job {
        // Attach the app-wide coroutine exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            if (isStart) {
                resetPage()
            }
            val data = HttpUiHandle.create(this@MyRoutesViewModel).setViewModel(this@MyRoutesViewModel)
                .let { ApiMain.api.myRouter(flagType, pageHelp!!.nextPage(), it) }

            if (data.isSucceed) {
                // Hands the view model's page helper to the response page so both refer to the
                // same paging state.
                data.dataX.ridingRecordPage?.pageHelp = pageHelp!!
                if (isStart) {
                    clearData()
                }
                var list = records.value ?: mutableListOf()
                data.dataX.ridingRecordPage?.data?.forEach {
                    val ridingRecords = it.ridingRecords
                    var item = (if (ridingRecords is MutableList) ridingRecords else ridingRecords?.toMutableList())
                        ?: mutableListOf()
                    // Each record takes its group's date, and the first record of every group
                    // starts as a header.
                    item.forEachIndexed { index, ridingRecord ->
                        ridingRecord.localizedDate = it.localizedDate
                        if (index == 0) {
                            ridingRecord.isHeader = true
                        }
                    }
                    //判断上一组数据最后一条的时间和当前这条的第一个数据的时间是否相同，不同则前这条的第一个数据，显示日期头部
                    list.lastOrNull()?.let { last->
                        item.getOrNull(0)?.isHeader=last.localizedDate!=item.getOrNull(0)?.localizedDate
                    }
                    // Example: if the list so far ends on date D and this group also starts on D,
                    // that first record is set to isHeader false, so D is not shown twice across
                    // pages.
                    list.addAll(item)
                }
                records.value = list
            }
        }
    }


    /**
     * Always requests page 1, using data as the flag type. Months and routerData change only on a
     * successful response that has months; otherwise they keep their old values.
     */
    fun getTabData(data: String = ""): Job {
        // Attach the app-wide coroutine exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val it = HttpUiHandle.create(this@MyRoutesViewModel).setViewModel(this@MyRoutesViewModel)
                .let { ApiMain.api.myRouter(data, 1, it) }
            if (it != null) {
                if (it.isSucceed && it.dataX.months != null) {
                    val newds = it.dataX.months!!
                    // Reuses the list when it is already mutable, otherwise copies it.
                    months.value = if (newds is MutableList) newds else newds.toMutableList()
                    routerData.value = it.dataX
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (tabPending) {
            getTabData()
        } else {
            getData(true)
        }
    }
}
