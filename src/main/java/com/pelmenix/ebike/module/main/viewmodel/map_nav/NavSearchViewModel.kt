/*
 * Holds the state of a place-search screen: the home, work and favorite places, the search history
 * and the current page. Home, work and favorites start from the values saved on MapNavPlaceData.
 * Event bus messages then update them through the private handlers, and those handlers signal the
 * screen through the LiveData fields. onCreate must run with a lifecycle owner available, because
 * it binds every subscription to that owner and loads history once.
 */
package com.pelmenix.ebike.module.main.viewmodel.map_nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.ioDispatcher
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NavSearchViewModel : BaseViewModel() {
    /**
     * 历史记录
     */
    val historyLiveData = MutableLiveData<Any>()

    /**
     * 页码变化回调
     */
    val pageLiveData: XLiveData<Int?> = object : XLiveData<Int?>() {
        // Before a new page is stored, the current non-null value is copied into pageValue. For
        // example, moving from page 2 to 3 leaves pageValue at 2. When the current value is null,
        // pageValue keeps its earlier number.
        override fun setValue(value: Int?) {
            if (getValue() != null) {
                pageValue = getValue()!!
            }
            super.setValue(value)
        }
    }

    /**
     * 变化前的页码
     */
    var pageValue: Int = pageLiveData.getValue() ?: 1

    /**
     * 收藏的地点变化
     */
    val refreshLiveData = MutableLiveData<Any>()

    /**
     * 设置点选的数据
     */
    var selectedPlace: MapNavPlaceData? = null
    private fun onHomeChanged(place: Any?) {
        // A payload that is not MapNavPlaceData, null included, clears homePlace. The empty string
        // posted to refreshLiveData is only a change signal.
        homePlace = place as? MapNavPlaceData
        refreshLiveData.value = ""
    }

    private fun onWorkChanged(place: Any?) {
        // Follows the same rule as the home handler: any other payload clears workPlace before
        // observers are signalled.
        workPlace = if (place is MapNavPlaceData) place else null
        refreshLiveData.value = ""
    }

    private fun onFavorChanged(favors: Any?) {
        // A MutableList payload is kept as is, and any other list is copied, so favorPlaces stays
        // mutable. The ids are rebuilt right after, so favorPlaceIds matches the list.
        favorPlaces = (favors as List<MapNavPlaceData>).let { if (it is MutableList<MapNavPlaceData>) it else it.toMutableList() }
        favorPlaceIds = favorPlaces.map { it.place_id }
    }

    private fun onHistoryChanged(histories: Any?) {
        // Only the List type is checked here. The payload's items are not used, because history is
        // re-read from MapNavPlaceData.saveHistory.
        histories as List<MapNavPlaceData>
        loadSaveHistoryData()
    }

    /**
     * 加载本地收藏的历史记录数据
     */
    fun loadSaveHistoryData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Adds the handler from BaseUtils.coroutineExceptionHandler only when it is non-null and the context has no
        // CoroutineExceptionHandler of its own, so failures in the launched loader go to that
        // handler.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context + BaseUtils.coroutineExceptionHandler!!
        }
        // Returns the Job so callers can cancel or join the load. viewModelScope cancels it when
        // the view model is cleared.
        return viewModelScope.launch(context) {
            delay(0)
            withContext(ioDispatcher()) {
                // postValue is used here because the read runs inside withContext(ioDispatcher()), not on the
                // caller's context.
                historyLiveData.postValue(MapNavPlaceData.saveHistory)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 家的地点变化回调
        EventBus.get("NAV_SEARCH_HOME_CHANGED").observeX(requireLifecycleOwner(), Observer { onHomeChanged(it) })
        // 公司的地点变化
        EventBus.get("NAV_SEARCH_WORK_CHANGED").observeX(requireLifecycleOwner(), Observer { onWorkChanged(it) })
        // 收藏的位置变化
        EventBus.get("NAV_SEARCH_FAVOR_CHANGED").observeX(requireLifecycleOwner(), Observer { onFavorChanged(it) })
        // 历史记录变化
        EventBus.get("NAV_SEARCH_HISTORY_CHANGED").observeX(requireLifecycleOwner(), Observer { onHistoryChanged(it) })
        // 默认加载一次历史位置信息
        loadSaveHistoryData()
    }
    /**
     * 家的位置
     */
    var homePlace: MapNavPlaceData? = MapNavPlaceData.saveHome
        /**
         * Changed only by onHomeChanged after construction.
         */
        private set

    /**
     * 公司的位置
     */
    var workPlace: MapNavPlaceData? = MapNavPlaceData.saveWork
        private set

    /**
     * 收藏的地方
     */
    private var favorPlaces: MutableList<MapNavPlaceData> =
        MapNavPlaceData.saveFavor

    /**
     * 收藏的地点id数据列表
     */
    var favorPlaceIds: List<String> = favorPlaces.map { it.place_id }
        /**
         * Written only together with favorPlaces, so the two stay in step.
         */
        private set
}
