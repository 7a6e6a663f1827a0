/*
 * Lists place search results inside NavSearchActivity and pages through them with the view model.
 * The first load, pull-to-refresh and load-more all call NavSearchResultViewModel.search with the
 * map's current location. Results come back through the results LiveData, which hands them to the
 * adapter and shows a placeholder text when nothing was found. Tapping a row records it in history
 * and marks it on the host's map, while the row's go action starts the place. The fragment must be
 * hosted by NavSearchActivity, because it reads that activity's map and view model.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.status.StatusBarCompat
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentText
import com.pelmenix.ebike.module.main.databinding.MainFragmentNavSearchResultBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavResultBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import com.pelmenix.ebike.module.main.viewmodel.NavSearchResultViewModel

/**
 * 导航搜索结果
 */
@IViewModel(
    NavSearchResultViewModel::class
)
@Route(path = "/main/fragment/nav/searchresult")
class NavSearchResultFragment : BaseSuperListFragment<NavSearchResultViewModel>() {

    override val binding by lazy {
        MainFragmentNavSearchResultBinding.inflate(layoutInflater)
    }

    val activityNav: NavSearchActivity by lazy {
        // This is a hard cast, so attaching the fragment to any other activity throws
        // ClassCastException on first access.
        activity as NavSearchActivity
    }


    /**
     * 获取当前位置
     */
    val currentLocation: MyLatLng?
        get() = activityNav.binding.mapView.location

    /**
     * The adapter starts with no data; rows are filled only by the results observer in initData.
     */
    override val adapter: CommonAdapter<MapNavPlaceData> by lazy {
        CommonAdapter(
            requireContext(),
            null,
            MainItemNavResultBinding::class.java,
            onItemClick = { data ->
                data.saveHistory()
                activityNav.showMarker(data)
            },
            convert = { data ->
                binding<MainItemNavResultBinding>().run {
                    // The icon depends on the host activity's view model as well as on the place.
                    leftIconIv.setImageResource(
                        data.getLeftIconRes(activityNav.viewModel)
                    )
                    contentTv.setText("${data.name}")
                    detailsTv.setText("${data.vicinity}")
                    juliTv.setText(data.getJuli())
                    // actionGo may be absent from the row layout, in which case no listener is
                    // set; the 500 ms delay stops a double tap from starting the place twice.
                    actionGo?.setOnClickListener { view ->
                        // 防止重复点击
                        view.isClickable = false
                        data.start()
                        view.postDelayed({ view.isClickable = true }, 500L)
                    }
                }
            })
    }

    override val superRecyclerView: SuperRecyclerView
        get() = binding.recyclerView

    override fun initView() {
        binding.run {
            // Pads the empty view by the status bar height so its content is not drawn under the
            // status bar.
            StatusBarCompat.addStatusBarPadding(this.emptyView)
        }
    }


    /**
     * A pull-to-refresh restarts the search from the first page. Loading more, in onLoadMore(), passes
     * false so the results are appended.
     */
    override fun onRefresh() {
        viewModel.search(true, currentLocation)
    }


    override fun onLoadMore() {
        viewModel.search(false, currentLocation)
    }

    fun refreshSearch(text: String) {
        // Jumps back to the first row and turns the refresh indicator on.
        scrollToPosition3(0)
        binding.recyclerView.refreshLayout?.setRefreshing(true)
    }

    /**
     * The first load asks for page one at the current location, the same call that a
     * pull-to-refresh makes.
     */
    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        //加载默认
        viewModel.search(true, currentLocation)
    }

    override fun initData() {
        super.initData()
        // When navigation ends, the hosting activity is finished.
        EventBus.get("NAV_END").observeXCreate(this) {
            //结束
            activity?.finish()
        }
        // Each emission switches to the content state before filling the list, then shows the
        // placeholder text if the adapter is empty.
        viewModel.results.observe(this) {
            switchService?.showContent()
            adapter.setDatas(it, true)
            if (adapter.isEmpty()) {
                this.showFragmentText()
            }
        }
    }
}
