/*
 * Shows a pull-to-refresh, paged news list with an optional featured header card above it, and
 * tapping the header or a row opens that item's newsLink through RouterJump.openH5. NewsViewModel
 * publishes headData and listData, and initData observes both: the header card shows or hides with
 * headData, and the adapter is refilled from listData. The first load and pull-to-refresh call
 * loadData(true), and load-more calls loadData(false). The base list fragment is handed the
 * binding, recycler, divider, load switch and adapter through the overridden members.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentText
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentNewsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNewsBinding
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData
import com.pelmenix.ebike.module.main.viewmodel.NewsViewModel

@IViewModel(NewsViewModel::class)
@Route(path = "/main/fragment/news")
class NewsFragment : BaseSuperListFragment<NewsViewModel>() {

    override val binding: MainFragmentNewsBinding by lazy { MainFragmentNewsBinding.inflate(layoutInflater) }

    override val superRecyclerView: SuperRecyclerView get() = binding.superRecyclerView

    /**
     * Puts a 10dp translucent gap between rows.
     */
    override val itemDecoration: HorizontalDivider by lazy {
        HorizontalDivider(requireContext(), DimensUtils.dip2px(10), ResUtils.getColor(R.color.translucent))
    }
    /**
     * Wraps switchRoot in the default load, empty and error layouts, built on first access.
     */
    override val switchService: LoadSwitchService by lazy {
        LoadSwitch().useDefaultLayouts().wrap(switchRoot, this)
    }

    private val newsImageUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimgbdb3.bendibao.com%2Fhzbdb%2Ftour%2F202010%2F16%2F20201016165722_71869.png&refer=http%3A%2F%2Fimgbdb3.bendibao.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1651485324&t=b6aa54ad4fd2d01a4671aa6b91df90a6"

    /**
     * Starts with no data until listData emits, and a row tap opens that row's newsLink.
     */
    override val adapter: CommonAdapter<NewsListData> by lazy {
        CommonAdapter<NewsListData>(
            requireContext(), null, MainItemNewsBinding::class.java,
            onItemClick = {
                RouterJump.openH5(it.newsLink)
            },
            convert = {
                val binding = binding<MainItemNewsBinding>()
                binding.imageView.background = DrawableUtils.createGradientDrawable(radius = 12f, normalId = R.color.news_bg)
                binding.titleBg.background = DrawableUtils.createGradientDrawable(radiusArr = floatArrayOf(0f, 0f, 12f, 12f), normalId = R.color.black_t50)
                binding.imageView.loadImageWithOptions(it.newsCover, radiusDp = 12f)
                binding.titleTv.text = it.title
                binding.subTitleTv.text = it.date
            }
        )
    }

    override val isPullEnabled: Boolean get() = true

    override fun initView() {
        // The header stays hidden until headData emits a non-null item.
        binding.topContentLayout.visibility = View.GONE
        binding.imageView.background = DrawableUtils.createGradientDrawable(radius = 12f, normalId = R.color.news_bg)
        binding.titleBg.background = DrawableUtils.createGradientDrawable(radiusArr = floatArrayOf(0f, 0f, 12f, 12f), normalId = R.color.black_t50)
        //点击后500毫秒内不可再次点击
        binding.topContentLayout.setOnClickListener {
            binding.topContentLayout.isClickable = false
            // The link is read when the tap happens, so it follows the latest headData, and it may
            // be null if nothing has loaded.
            RouterJump.openH5(viewModel.headData.value?.newsLink)
            binding.topContentLayout.postDelayed({ binding.topContentLayout.isClickable = true }, 500L)
        }
    }

    override fun setupRefreshLayout() {
        // The refresh layout is attached to the recycler before the base setup runs.
        binding.superRecyclerView.setRefreshLayout(binding.refreshLayout)
        super.setupRefreshLayout()
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Any load the switch starts asks the view model for the first page again.
        viewModel.loadData(true)
    }

    override fun initData() {
        super.initData()
        viewModel.headData.observe(this) {
            // A null head item hides the card, and the fields below are filled only for a non-null
            // one.
            binding.topContentLayout.visibility = if (it == null) View.GONE else View.VISIBLE
            it?.let { item ->
                binding.imageView.loadImageWithOptions(item.newsCover, radiusDp = 12f)
                binding.titleTv.text = item.title
                binding.subTitleTv.text = item.date
            }
        }
        viewModel.listData.observe(this) {
            // Each emission replaces the whole list and redraws every row, so a load-more emission
            // must carry all pages shown so far.
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            // An empty result, such as a first page with no items, switches the fragment to its
            // text state.
            if (adapter.isEmpty()) {
                showFragmentText()

            }
        }
    }

    override fun onRefresh() {
        // A pull resets to the first page.
        viewModel.loadData(true)
    }

    override fun onLoadMore() {
        // Scrolling to the end asks for the next page.
        viewModel.loadData(false)
    }
}
