/*
 * Runs a paged place search through ApiGoogle for the text held in inputText and publishes the
 * growing list of matches in results. The screen sets inputText, then calls search(true, ...) to
 * start a new keyword and search(false, ...) to fetch the next page. Each call cancels the
 * previous search coroutine, and nextPageToken carries the paging state from one call to the next.
 * After each response, page info goes to the page helper so the list knows whether more pages
 * exist. Three EventBus channels subscribed in onCreate only re-post the current results so
 * observers redraw.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiGoogle
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavSearchResultViewModel : BaseListViewModel() {

    /**
     * Handle of the running search. It is used to skip duplicate first-page requests, and it is
     * cancelled before each new search so only the latest response writes results.
     */
    private var searchJob: Job? = null
    /**
     * Token taken from the last response. It is reset to an empty string on a first search and
     * passed to searchPlace to ask for the following page.
     */
    var nextPageToken: String? = null


    /**
     * Keyword actually being searched. It is copied from inputText only on a first search, so
     * later page requests keep the old keyword even if inputText has changed since.
     */
    var searchKeyword: String? = null
        private set

    val results: MutableLiveData<MutableList<MapNavPlaceData>> = MutableLiveData()

    var inputText: String = ""


    private fun onHomeChanged(value: Any?) {
        // Assigning the same list again makes LiveData notify observers without changing the data.
        results.value = results.value
    }

    private fun onWorkChanged(value: Any?) {
        val workData = value as? MapNavPlaceData
        results.value = results.value
    }

    private fun onFavorChanged(value: Any?) {
        results.value = results.value
    }

    fun search(first: Boolean, userLatLng: MyLatLng?) {
        // Ignores a repeated first-page request for the same keyword while one is still running,
        // for example a second tap on search before the first answer arrives.
        if (inputText == searchKeyword && first && (searchJob != null && searchJob!!.isActive)) {
            return
        }
        if (first) {
            searchKeyword = inputText
            nextPageToken = ""
        }
        LogUtils.d("当前搜索：$searchKeyword")
        searchJob?.cancel()
        //没有指定异常处理器时使用全局的
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        searchJob = viewModelScope.launch(context) {
            delay(0)
            val handle = HttpUiHandle.create(this@NavSearchResultViewModel)
            handle.setViewModel(this@NavSearchResultViewModel)
            handle.setActive(false)
            // A null response ends the coroutine without touching results, the token or page info.
            var searchPlaceData = ApiGoogle.api
                .searchPlace(
                    searchKeyword ?: "",
                    SdkKeyManage.googleWebApiKey,
                    userLatLng?.toFormat2(","),
                    nextPageToken,
                    handle = handle
                ) ?: return@launch
            nextPageToken = searchPlaceData.next_page_token
            // With no results, any existing list is kept and observers only get an empty list in
            // place of null. Paging is marked as one page of one so it stops, and a non-empty
            // service message is shown in a toast.
            if (searchPlaceData.results.isNullOrEmpty()) {
                if (results.value.isNullOrEmpty()) {
                    results.value = arrayListOf()
                }
                pageHelpListener?.pageHelp?.setPageInfo(1, 1)
                if (searchPlaceData.message.isNotEmpty()) {
                    val msg = ResUtils.getString(R.string.okhttp_message_common) +
                            "(" + searchPlaceData.message + ")"
                    SuperToast.show(msg)
                }
            } else {
                // With no token, page info is one of one. With a token, a total of 100 keeps the
                // page helper asking for more.
                if (searchPlaceData.next_page_token.isEmpty()) {
                    pageHelpListener?.pageHelp?.setPageInfo(1, 1)
                } else {
                    pageHelpListener?.pageHelp?.setPageInfo(1, 100)
                }
                // A first page replaces the old entries, while later pages are appended below
                // them.
                if (first) {
                    clearData()
                    results.value?.clear()
                }
                searchPlaceData.results.forEach {
                    LogUtils.d("搜索结果:" + it.name)
                    // Each place is converted with toGps before it is published.
                    it.toGps()
                }
                if (results.value == null) {
                    // Reuses the response list when it is already mutable, otherwise it copies it.
                    results.value = searchPlaceData.results as? MutableList<MapNavPlaceData>
                        ?: searchPlaceData.results.toMutableList()
                } else {
                    results.value?.addAll(searchPlaceData.results)
                }
                //通知更新成员,不然不显示
                results.value = results.value
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // All three observers are bound to lifecycleOwner and registered once, when the model is
        // created.
        EventBus.get("NAV_SEARCH_HOME_CHANGED").observeX(lifecycleOwner) {
            onHomeChanged(it)
        }
        EventBus.get("NAV_SEARCH_WORK_CHANGED").observeX(lifecycleOwner) {
            onWorkChanged(it)
        }
        EventBus.get("NAV_SEARCH_FAVOR_CHANGED").observeX(lifecycleOwner) {
            onFavorChanged(it)
        }
    }
}
