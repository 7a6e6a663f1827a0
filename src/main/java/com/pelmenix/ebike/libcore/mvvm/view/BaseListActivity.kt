/*
 * Base activity for a paged list that wires a subclass's RecyclerView, refresh layout and page
 * helper into a BaseListViewModel. beforeInitView sets up the RecyclerView, then binds the refresh
 * layout and page-help listener to the view model. initData later observes the view model's scroll
 * position and clearData, scrolling or clearing the list. Subclasses supply the views and adapter.
 * initRecyclerView attaches the layout manager and adapter only for a BaseAdapter, while clearList
 * handles both BaseAdapter and MultipleAdapter.
 */
package com.pelmenix.ebike.libcore.mvvm.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.loadswitch.OnLoadSwitchClick
import com.welranor.xrecycleview.OnLoaddingListener
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RecyclerViewAutoLoadding
import com.welranor.xrecycleview.RefreshLayout
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel

/**
 * 懒加载列表的基类
 *
 */
abstract class BaseListActivity<VM : BaseListViewModel> : BaseMvvmActivity<VM>(),
    RefreshLayout.OnRefreshListener, OnLoaddingListener, OnLoadSwitchClick {

    //布局管理器
    open val layoutManager: RecyclerView.LayoutManager? by lazy { LinearLayoutManager(this) }

    //适配器
    abstract val adapter: RecyclerView.Adapter<*>?

    //RecyclerView
    abstract val recyclerView2: RecyclerView

    //刷新布局
    abstract val refreshLayout2: RefreshLayout

    //PageHelp
    abstract val pageHelpListener2: PageHelpListener

    override fun beforeInitView() {
        super.beforeInitView()
        // The RecyclerView and its load listener are set up before the view model is bound to the
        // refresh layout and page helper.
        initRecyclerView()
        //连接
        viewModel.bindRefreshLayout(refreshLayout2)
        viewModel.bindPageHelpListener(pageHelpListener2)
    }

    override fun initData() {
        super.initData()
        // Observed with this activity as owner; each emitted position goes straight to
        // scrollToPosition2.
        viewModel.scrollPositionLiveData().observe(this) { position2 ->
            scrollToPosition2(position2)
        }
        // The view model's clearData empties the list shown here.
        viewModel.clearData.observe(this) { clearList() }
    }

    open fun initRecyclerView() {
        // The decoration is added on every call, so running initRecyclerView twice stacks
        // duplicate decorations.
        if (itemDecoration != null) {
            recyclerView2.addItemDecoration(itemDecoration!!)
        }
        // Only an auto-loading RecyclerView gets this activity as its load listener; a plain
        // RecyclerView gets no load-more hook here.
        if (recyclerView2 is RecyclerViewAutoLoadding) {
            (recyclerView2 as RecyclerViewAutoLoadding).setOnLoaddingListener(this)
        }
        // Layout manager and adapter are attached here only for a BaseAdapter; other adapters must
        // be attached by the subclass or in clearList.
        if (adapter is BaseAdapter<*, *> && layoutManager != null) {
            recyclerView2.layoutManager = layoutManager
            recyclerView2.adapter = adapter
        }
    }

    /**
     * The RecyclerView serves as the load-switch root.
     */
    override val switchRoot: View get() = recyclerView2

    open fun scrollToPosition2(position: Int) {
        recyclerView2.scrollToPosition(position)
    }

    open val itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * For a BaseAdapter, clear receives whether items exist: itemCount 5 gives true, 0 gives
     * false. A MultipleAdapter has its sub-adapters removed and is reassigned to the RecyclerView.
     * Any other adapter is left untouched. The list scrolls to position 0 in every case.
     */
    open fun clearList() {
        //刷新数据
        if (adapter is BaseAdapter<*, *>) {
            (adapter as BaseAdapter<*, *>).clear(adapter!!.itemCount != 0)
        } else if (adapter is MultipleAdapter) {
            (adapter as MultipleAdapter).removeAllAdapters()
            recyclerView2.adapter = adapter
        }
        scrollToPosition2(0)
    }
}
