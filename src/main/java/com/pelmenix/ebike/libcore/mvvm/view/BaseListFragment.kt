/*
 * Fragment base for a paged list, building its default LinearLayoutManager from the fragment
 * context. beforeInitView sets up the RecyclerView, binds the subclass's refresh layout and
 * page-help listener to a BaseListViewModel, and clears the list whenever clearData emits. Unlike
 * the activity version, no scroll-position observer exists here, so scrollToPosition3 is only
 * reached from clearList.
 */
package com.pelmenix.ebike.libcore.mvvm.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapter
import com.welranor.core.mvvm.BaseMvvmFragment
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
abstract class BaseListFragment<VM: BaseListViewModel> : BaseMvvmFragment<VM>(),
    RefreshLayout.OnRefreshListener, OnLoaddingListener, OnLoadSwitchClick {
    //布局管理器
    open val layoutManager: RecyclerView.LayoutManager? by lazy { LinearLayoutManager(context) }

    //适配器
    abstract val adapter: RecyclerView.Adapter<*>?

    //RecyclerView
    abstract val recyclerView3: RecyclerView

    //刷新布局
    abstract val refreshLayout3: RefreshLayout

    //PageHelp
    abstract val pageHelpListener3: PageHelpListener

    /**
     * Adds itemDecoration on each call and registers this fragment as load listener on an
     * auto-loading RecyclerView. It attaches the layout manager and adapter only when the adapter
     * is a BaseAdapter and a layout manager exists.
     */
    open fun initRecyclerView() {
        if (itemDecoration != null) {
            recyclerView3.addItemDecoration(itemDecoration!!)
        }
        if (recyclerView3 is RecyclerViewAutoLoadding) {
            (recyclerView3 as RecyclerViewAutoLoadding).setOnLoaddingListener(this)
        }
        if (adapter is BaseAdapter<*, *> && layoutManager != null) {
            recyclerView3.layoutManager = layoutManager
            recyclerView3.adapter = adapter
        }
    }

    /**
     * The clearData observer uses viewLifecycleOwner, which exists only once the fragment's view
     * is created. That observer is removed when the view is destroyed, so a re-created view
     * registers a fresh one.
     */
    override fun beforeInitView() {
        super.beforeInitView()
        initRecyclerView()
        //连接
        viewModel.bindRefreshLayout(refreshLayout3)
        viewModel.bindPageHelpListener(pageHelpListener3)
        // The view model's clearData empties the list shown here.
        viewModel.clearData.observe(viewLifecycleOwner) { clearList() }
    }

    override val switchRoot: View get() = recyclerView3

    open fun scrollToPosition3(position: Int) {
        recyclerView3.scrollToPosition(position)
    }

    open val itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Same branches as the activity: a BaseAdapter is cleared with a flag telling whether it had
     * items. A MultipleAdapter loses its sub-adapters and is reassigned. The list then returns to
     * position 0.
     */
    open fun clearList() {
        //刷新数据
        if (adapter is BaseAdapter<*, *>) {
            (adapter as BaseAdapter<*, *>).clear(adapter!!.itemCount != 0)
        } else if (adapter is MultipleAdapter) {
            (adapter as MultipleAdapter).removeAllAdapters()
            recyclerView3.adapter = adapter
        }
        scrollToPosition3(0)
    }
}
