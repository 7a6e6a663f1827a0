package com.pelmenix.ebike.libcore.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.xrecycleview.PageHelp
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RefreshLayout

/**
 * 列表的ViewModel：持有列表页的下拉刷新和分页，请求时由 HttpUiHandle 用它们显示进度
 */
abstract class BaseListViewModel : BaseViewModel() {
    /** 下拉刷新布局 */
    var refreshLayout: RefreshLayout? = null
        private set

    /** 分页加载 */
    var pageHelpListener: PageHelpListener? = null
        private set

    /** 分页信息，绑定分页加载后才有 */
    val pageHelp: PageHelp?
        get() = pageHelpListener?.pageHelp

    /** 列表要滚动到的位置 */
    val scrollPosition = MutableLiveData<Int>()

    fun scrollPositionLiveData(): LiveData<Int> = scrollPosition

    fun bindRefreshLayout(layout: RefreshLayout) {
        refreshLayout = layout
    }

    fun bindPageHelpListener(listener: PageHelpListener) {
        pageHelpListener = listener
    }

    /** 是否正在下拉刷新 */
    fun isRefreshing(): Boolean = refreshLayout?.isRefreshing() == true

    /** 分页回到第一页 */
    fun resetPage() {
        pageHelp?.reset()
    }

    /** 下拉刷新 */
    open fun onRefresh() {
    }
}
