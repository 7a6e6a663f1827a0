/*
 * Loads paged news through ApiMain and splits it into a head item and the list below it. onRefresh
 * calls loadData(true), which resets the page helper, clears the old items and takes the first
 * item of the fresh page as headData. loadData(false) asks the page helper for the next page and
 * appends to listData. A null or unsuccessful response leaves both LiveData values unchanged.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData


import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsViewModel:BaseListViewModel() {
    //数据源
    val listData = MutableLiveData<MutableList<NewsListData>>()

    /**
     * Top item shown on its own. It is set only on refresh and is null when the first page is
     * empty.
     */
    val headData = MutableLiveData<NewsListData?>()

    override fun onRefresh() {
        super.onRefresh()
        loadData(true)
    }

    /**
     * Returns the launched Job so callers can wait on or cancel a load.
     */
    fun loadData(refresh: Boolean): Job {
        //没有指定异常处理器时使用全局的
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0)
            if (refresh) {
                resetPage()
            }
            // pageHelp must be set before any load. Right after resetPage, nextPage gives the
            // first page.
            var data = ApiMain.api.newsList(
                pageHelp!!.nextPage(),
                handle = HttpUiHandle.create(this@NewsViewModel)
                    .setViewModel(this@NewsViewModel)
            )
            data?.let {
                if (data.isSucceed) {
                    // Passes paging info to the page helper so it knows whether more pages follow.
                    data.setPageHelp(pageHelp)
                    if (refresh) {
                        //刷新的时候要移除
                        clearData()
                        listData.value?.clear()
                    }
                    if (refresh) {
                        // For example, a refresh returning five items puts the first in headData,
                        // and the remaining four go to listData.
                        headData.value = data.dataList.getOrNull(0)
                        if (data.dataList.isNotEmpty()) {
                            data.dataList.removeAt(0)
                        }
                    }
                    if (listData.value == null) {
                        // The first load takes the response list directly as the data source.
                        listData.value = data.dataList
                    } else {
                        listData.value?.addAll(data.dataList)
                        // Reassigning after the in-place addAll is what makes observers see the
                        // appended items.
                        listData.value = listData.value
                    }
                }
            }
        }
    }
}
