/*
 * Renders riding trend cards in a vertical container. Each list emitted by the view model is
 * routed by item type to one of four reusable card bindings, which are added to the container when
 * missing and otherwise updated in place. boundItemFlags makes each card's chart get configured
 * only once, while every update refills the texts and pushes new series to the chart. When the
 * loaded signal fires, the container is emptied, so the next emission re-adds the cards in list
 * order and then appends the edit footer. Items whose type is not 0 to 3 are skipped.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.flatbutton.FlatButton
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingTrendBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingTrendBinding
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.viewmodel.RidingTrendViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/main/fragment/riding/trend")
@IViewModel(RidingTrendViewModel::class)
class RidingTrendFragment : BaseMvvmFragment<RidingTrendViewModel>() {
    override fun isLazyLoad(): Boolean = true

    override val binding by lazy {
        MainFragmentRidingTrendBinding.inflate(layoutInflater)
    }
    /**
     * Each of these four card bindings is inflated on first use and then reused for every later
     * emission, so a card keeps its view and chart configuration across updates.
     */
    val bindingSpeed by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingCadence by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingPower by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingHeart by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    /**
     * Holds false for a card that has not had its chart configured and true afterwards; an entry
     * is created on a binding's first bind.
     */
    private val boundItemFlags = mutableMapOf<MainItemRidingTrendBinding, Boolean>()
    override fun initView() {
        // Reading the property forces the lazy inflation of the fragment layout here.
        binding
    }

    override fun initData() {
        super.initData()
        // This removes both the cards and the footer, so the next trendItems emission attaches
        // them again. boundItemFlags is not reset, so re-added charts keep their first
        // configuration.
        viewModel.loaded.observe(this) {
            binding.contentLayout.removeAllViews()
        }
        viewModel.trendItems.observe(this) { dataList ->
            var context: CoroutineContext = EmptyCoroutineContext
            // Attach the global exception handler if one is configured
            if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                // Adding the global handler sends an exception thrown while binding the cards to
                // that handler instead of leaving it uncaught in lifecycleScope.
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
            lifecycleScope.launch(context) {
                delay(0)
                // For example, a list with types 0 and 2 updates only the speed and power cards;
                // the cadence and heart cards are left as they were.
                dataList.forEach { data ->
                    when (data.type) {
                        0 -> {
                            bindingSpeed.bindUi(data)
                        }

                        1 -> {
                            bindingCadence.bindUi(data)
                        }

                        2 -> {
                            bindingPower.bindUi(data)
                        }

                        3 -> {
                            bindingHeart.bindUi(data)
                        }
                    }
                }
                // The footer is added only when it is absent, so repeated emissions never
                // duplicate it.
                if (binding.contentLayout.indexOfChild(footerView) == -1) {
                    binding.contentLayout.addView(footerView)
                }
            }
        }
    }

    /**
     * Fills one card: configures its chart on the first bind, attaches its root if missing, sets
     * the header and colours, fills the three value columns by type, and then hands the series to
     * the chart.
     */
    suspend fun MainItemRidingTrendBinding.bindUi(item: TrendItemData) {
        setupChart(this, item)
        val data = item
        if (binding.contentLayout.indexOfChild(root) == -1) {
            binding.contentLayout.addView(root)
        }
        titleText.textIfChanged = item.getName()
        unitText.textIfChanged = item.getDanwei()
        item.getIcon()?.let {
            flagImage.imageTintList = item.getIconColor()?.let { iconColor ->
                ColorStateList.valueOf(iconColor)
            }
            flagImage.setImageResource(it)
        }
        value1.setTextColor(item.getMainColor())
        value2.setTextColor(item.getMainColor())
        value3.setTextColor(item.getMainColor())

        // Type 2 shows MP and HP, with HP in the second colour. Type 0 takes average and max speed
        // from RidingManage through convertDistance, and every other type uses the item's own avg
        // and max.
        when (item.type) {
            2 -> {
                value1Layout.visibility = View.GONE
                valueTitle2.textIfChanged = "MP"
                valueTitle3.textIfChanged = "HP"
                value2.textIfChanged = item.getMp().toString()
                value3.textIfChanged = item.getHp().toString()
                value3.setTextColor(item.getMainColor2())
            }

            0 -> {
                value2.textIfChanged = (RidingManage.getInstance().getAvgSpeed().convertDistance().formatNumber())
                value3.textIfChanged = (RidingManage.getInstance().getMaxSpeed().convertDistance().formatNumber())
            }

            else -> {
                value2.textIfChanged = data.getAvg().formatNumber()
                value3.textIfChanged = data.getMax().formatNumber()
            }
        }
        // Only type 1 shows the RT column. Types 0 and 3 still get the RT text, but it stays
        // hidden, and type 2 keeps the column titles set above.
        if (item.type == 2) {
            value1Layout.visibility = View.GONE

        } else {
            value1Layout.visibility = if (data.type == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            value1.textIfChanged = (data.getRt().formatNumber())
            valueTitle1.textIfChanged = "RT"
            valueTitle2.textIfChanged = "AVG"
            valueTitle3.textIfChanged = "MAX"
        }
        // Both series are passed on every bind, which is the only chart update after the first
        // configuration.
        chartView.setData(data.datas, data.datas2)
    }

    fun setupChart(binding: MainItemRidingTrendBinding, data: TrendItemData) {
        // A chart is configured only on the first bind of each item binding. Later updates just
        // push new series through setData(), so a later change to yLevel, colours or type is not applied
        // to that chart.
        if (!boundItemFlags.containsKey(binding)) {
            boundItemFlags[binding] = false
        }
        // Once the flag is true, later binds skip this block entirely.
        if (!boundItemFlags[binding]!!) {
            boundItemFlags[binding] = true
            binding.chartView.yLevel = data.getYLevel()
            // Types 2 and 3 get chart model 2, and types 0 and 1 get model 1.
            binding.chartView.model =
                if (data.type == 2 || data.type == 3) {
                    2
                } else {
                    1
                }
            binding.chartView.xGapTime = RidingManage.CHART_SAVE_STEP
            binding.chartView.mainColor = data.getMainColor()
            binding.chartView.mainColor2 = data.getMainColor2()
        }
    }

    /**
     * Created lazily on the first list emission, which requires the fragment to be attached
     * because requireContext is used.
     */
    val footerView by lazy {
        FlatButton(requireContext()).apply {
            setTextSize(14f)
            setTextColor(ResUtils.getColor(R.color.text_color))
            gravity = Gravity.CENTER
            UiUtils.setPadding(this, null, DimensUtils.dip2px(10f), null, DimensUtils.dip2px(10f), null, 0L, null)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DimensUtils.dip2px(50)
            ).apply {
                leftMargin = DimensUtils.dip2px(12)
            }
            text =
                SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_riding_edit)).append("")
                    .appendImage(ResUtils.getDrawable(R.drawable.main_ic_edit)).create()
            // Ignore repeated clicks for 500 ms
            setOnClickListener {
                // The button stays unclickable until the delayed post re-enables it, so a second
                // tap within that window cannot open the sort editor again.
                isClickable = false
                RouterJump.openRidingSortEdit(2)
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }
}

// Only updates the text when it differs from the current one
private var TextView.textIfChanged: CharSequence?
    get() = text
    set(value) {
        // The comparison uses equals, so a plain String and a styled text with the same characters
        // count as different, and the text is set again.
        if (text != value) {
            text = value
        }
    }
