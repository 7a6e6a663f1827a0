/*
 * Fragment base for lists hosted in a SuperRecyclerView, reading the RecyclerView, refresh layout
 * and page-help listener from that widget. initRecyclerView applies the pull toggle, registers
 * refresh and load-more listeners, and then runs the base setup. Once binding is done,
 * beforeInitView starts the first load through the view model's onRefresh.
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
abstract class BaseSuperListFragment<VM: BaseListViewModel> : BaseListFragment<VM>() {
    abstract val superRecyclerView: SuperRecyclerView

    override val recyclerView3: RecyclerView
        get() = superRecyclerView.recyclerView
    override val pageHelpListener3: PageHelpListener
        get() = superRecyclerView.pageHelpListener
    /**
     * The non-null assertion throws if the SuperRecyclerView has no refresh layout. This getter is
     * read in setupRefreshLayout and again while binding.
     */
    override val refreshLayout3: RefreshLayout
        get() = superRecyclerView.refreshLayout!!

    override val switchRoot: View get() = superRecyclerView

    /**
     * 是否可下拉刷新
     */
    open val isPullEnabled: Boolean get() = true

    /**
     * 下拉刷新布局：页面用自己的刷新布局时重写，先交给 [superRecyclerView] 再调用 super；按 [isPullEnabled] 开关下拉
     */
    open fun setupRefreshLayout() {
        (refreshLayout3 as? View)?.isEnabled = isPullEnabled
    }

    /**
     * 列表和分页绑定好后，第一次加载按下拉刷新交给 ViewModel（[BaseListViewModel.onRefresh]）
     */
    override fun beforeInitView() {
        super.beforeInitView()
        // Runs after super, so the refresh layout and page helper are already bound when the first
        // load starts.
        viewModel.onRefresh()
    }

    override fun initRecyclerView() {
        // Applied before listeners are set. A refresh layout that is not a View fails the as? cast
        // and keeps its enabled state.
        setupRefreshLayout()
        //应用到加载上
        superRecyclerView.setOnRefreshListener(this)

        superRecyclerView.setOnLoadMoreListener(this)
        // Base setup runs last, after the wrapper has its refresh and load-more listeners.
        super.initRecyclerView()
    }

}
