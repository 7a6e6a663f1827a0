/*
 * Shows riding statistics as a two-column grid, followed by an edit button that spans a whole row.
 * The statistics adapter and the footer button are built lazily, and the RecyclerView is wired to
 * them only on the first onResume. Each new list from viewModel.statisticsItems replaces the
 * adapter data. Changes in loadState trigger refreshes with payload 1, which update values only.
 * Changes in displayUnitType trigger refreshes with payload 2 across all items, which also update
 * unit text.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.flatbutton.FlatButton
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.GridDivider
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingStatisticsFragmentBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingStatisticsBinding
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.viewmodel.RidingStatisticsViewModel

@IViewModel(RidingStatisticsViewModel::class)
@Route(path = "/main/fragment/riding/statistics")
class RidingStatisticsFragment : BaseMvvmFragment<RidingStatisticsViewModel>() {

    /**
     * Fixed value that isLazyLoad hands to the base class.
     */
    private val isLazyLoad: Boolean = true

    override fun isLazyLoad(): Boolean = isLazyLoad

    override fun initView() {

    }


    /**
     * Created on first access, so the adapter starts from whatever viewModel.statisticsItems holds at that
     * moment, which may be null.
     */
    private val adapterLazy = lazy {

        // Binds with payloads go through convertP, which always rewrites the value text and
        // rewrites the unit text only when payload 2 is present. Binds without payloads go through
        // convert, which sets background, title, value, unit and icon.
        CommonAdapter<StatisticsItemData>(
            requireContext(), viewModel.statisticsItems.value,
            MainItemRidingStatisticsBinding::class.java,
            // Partial refresh: payload 2 means the display unit changed
            convertP = { item, payloads ->
                val binding: MainItemRidingStatisticsBinding = binding()
                binding.valueTv.text = item.value
                if (payloads.contains(2)) {
                    binding.danweiTv.text = item.getDanwei()
                }
                true
            },
            convert = { item ->
                val binding: MainItemRidingStatisticsBinding = binding()
                binding.root.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 14f, 0, null, null
                )
                binding.titleTv.text = item.getName()
                binding.valueTv.text = item.value
                binding.danweiTv.text = item.getDanwei()
                item.getIcon()?.let {
                    // The icon is optional; when getIcon returns null, no image is set here.
                    binding.flagIv.setImageResource(it)
                }
            }
        )
    }

    private val footerViewLazy = lazy {
        FlatButton(requireContext()).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(ResUtils.getColor(R.color.text_color))
            gravity = Gravity.CENTER
            UiUtils.setPadding(
                this,
                null,
                DimensUtils.dip2px(10f),
                null,
                DimensUtils.dip2px(10f),
                null,
                0L,
                null
            )
            // Width wraps content and height is fixed at 50dp; the full-row width comes from the
            // span lookup in onResume.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, DimensUtils.dip2px(50))
            // Builds the label text with the edit drawable appended after it as an image span.
            text = SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_riding_edit)).append("").appendImage(ResUtils.getDrawable(R.drawable.main_ic_edit)).create()
            setOnClickListener {
                // Ignore repeated clicks for a short while
                isClickable = false
                RouterJump.openRidingSortEdit(1)
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }


    override fun initData() {
        super.initData()
        // Every statistics row is refreshed with payload 2, so each row picks up the new unit
        // without a full rebind.
        BleCommonLiveData.instance.displayUnitType.observeX(this) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 2)
        }
        // The second argument of setDatas is passed as true on every emission, so each new statistics
        // list goes straight to the adapter.
        viewModel.statisticsItems.observe(this) { list ->
            adapter.setDatas(list, true)
        }
        // -1 refreshes every item, any other value only that position
        viewModel.loadState.observe(this) { index ->
            if (index == -1) {
                // Payload 1 refreshes value text only, because convertP checks only for 2.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
            } else {
                // The position is counted within the statistics adapter. The footer lives in its
                // own adapter and is never touched by this call.
                adapter.notifyItemRangeChanged(index, 1, 1)
            }
        }
    }


    /**
     * Inflated on first access from the fragment's layoutInflater.
     */
    override val binding: MainFragmentRidingStatisticsFragmentBinding by lazy {
        MainFragmentRidingStatisticsFragmentBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.apply {
            // The null check makes the divider and layout manager be added once. Without it, every
            // resume would stack another GridDivider.
            if (adapter == null) {
                addItemDecoration(GridDivider(DimensUtils.dip2px(20), ResUtils.getColor(R.color.translucent)))
                // 编辑按钮作为表格的页脚，占满一行
                val concat = ConcatAdapter(this@RidingStatisticsFragment.adapter, footerAdapter)
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Example with 6 statistics items: positions 0 to 5 take one span each,
                        // giving three rows of two, and position 6, the footer, takes both spans.
                        override fun getSpanSize(position: Int): Int =
                            if (position >= this@RidingStatisticsFragment.adapter.itemCount) 2 else 1
                    }
                }
                adapter = concat
            }
        }
    }

    /**
     * Both delegate to the lazy holders above, so the adapter and button are created on first
     * read. This must happen after the fragment is attached, because both call requireContext.
     */
    val adapter: CommonAdapter<StatisticsItemData> by adapterLazy
    val footerView: FlatButton by footerViewLazy

    /**
     * 只有页脚一个条目的适配器
     */
    private val footerAdapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(footerView) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            /**
             * Always one row. onBindViewHolder does nothing because the button's text, style and
             * click handling are set once when footerView is created.
             */
            override fun getItemCount(): Int = 1
        }
    }
}
