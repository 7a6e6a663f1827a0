/*
 * Activity base for lists hosted in a SuperRecyclerView. The RecyclerView, refresh layout and
 * page-help listener that BaseListActivity binds are all read from that one widget, which also
 * becomes the load-switch root.
 */
package com.pelmenix.ebike.libcore.mvvm.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RefreshLayout
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel

/**
 * 基础的出错的列表
 *
 */
abstract class BaseSuperListActivity<VM : BaseListViewModel> : BaseListActivity<VM>() {

    abstract val superRecyclerView: SuperRecyclerView

    override val pageHelpListener2: PageHelpListener
        get() = superRecyclerView.pageHelpListener
    override val recyclerView2: RecyclerView
        get() = superRecyclerView.recyclerView
    /**
     * The non-null assertion throws if the SuperRecyclerView has no refresh layout, and this
     * getter is read while binding in beforeInitView.
     */
    override val refreshLayout2: RefreshLayout
        get() = superRecyclerView.refreshLayout!!

    override val switchRoot: View get() = superRecyclerView

    /**
     * Registers this activity for refresh and load-more on the wrapper before the base setup adds
     * decoration and the adapter.
     */
    override fun initRecyclerView() {
        //应用到加载上
        superRecyclerView.setOnRefreshListener(this)
        superRecyclerView.setOnLoadMoreListener(this)
        super.initRecyclerView()
    }
}
