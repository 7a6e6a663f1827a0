/*
 * Shows a rider's routes grouped by month: a header with the total distance and a background
 * picture, a tab strip with one pager page per month, and a date picker that jumps to a month. The
 * view model's routerData and months LiveData drive the UI, and both are observed in initData.
 * onLoadData asks for the month list, and each months emission rebuilds the pager and tabs in
 * applyMonths. selectedDate keeps the last confirmed pick so the picker can reopen on it.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DateUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xtablayout2.XTabLayoutMediator
import com.welranor.xtablayout2.tab.common.adapter.TabCommonViewPagerAdapter
import com.welranor.xviewpager.FragmentUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.pelmenix.ebike.ble.utils.extend.formatDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesViewModel
import java.util.Calendar

@Route(path = "/main/activity/myroutes")
@IViewModel(MyRoutesViewModel::class)
class MyRoutesActivity : BaseMvvmActivity<MyRoutesViewModel>() {

    override val binding: MainActivityMyRoutesBinding by lazy {
        MainActivityMyRoutesBinding.inflate(
            layoutInflater
        )
    }

    override val statusBarEnabled: Boolean = true

    /**
     * Stays null until a date is confirmed in the picker; afterwards it holds that time in
     * milliseconds.
     */
    var selectedDate: Long? = null

    override fun initData() {
        super.initData()

        viewModel.tabPending = true
        viewModel.routerData.observe(this){
            // Joins the localized label, a space, then the formatted total and the unit suffix
            // with no space between them.
            binding.topTitleTv.text = "${ResUtils.getString(R.string.ui_page_ebike_total_routes)} ${it.totalRoutes.formatDistance()}${getUnitString}"
            binding.headerImg.loadImageWithOptions(it.backPicture)
        }
        // Every emission goes through applyMonths, which replaces the whole adapter and tab setup
        // instead of adding pages.
        viewModel.months.observe(this){
            applyMonths(it)
        }

    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.fitStatusBar()
        binding.actionRiliImg?.let { calendarIcon ->
            calendarIcon.setOnClickListener {
                // Block repeated taps until the delay below has passed
                calendarIcon.isClickable = false
                val datePicker = CardDatePickerDialog.p
                    .a(context)
                    .k(ResUtils.getString(R.string.ui_page_tips_select_date))
                    .apply {
                        j = Calendar.getInstance().timeInMillis
                        l = 2
                        b = false
                        c = false
                        d = false
                        // Preselect the previously chosen date
                        if (selectedDate != null) {
                            h = selectedDate!!
                        }
                        k = intArrayOf(0, 1)
                    }
                    .i(ResUtils.getString(R.string.ui_page_tips_cancel))
                    .j(ResUtils.getString(R.string.ui_page_tips_ok)) { timeInMillis ->
                        selectedDate = timeInMillis
                        // Until months has loaded, confirming a date only updates selectedDate and
                        // does nothing else.
                        if (viewModel.months.value != null) {
                            // 格式：yyyy-MM
                            val simpleDate = DateUtils.format(timeInMillis, "yyyy-MM")
                            // Yields -1 when no month matches, and also when months has become
                            // null, because of the elvis fallback.
                            var find = viewModel.months.value?.indexOfFirst {
                                it.simpleDate == simpleDate
                            }?:-1
                            //在已有的月份中找到，则选择他
                            if (find>=0){
                                // Page order equals the order of the months list in applyMonths,
                                // so the list index can be used directly as the pager position.
                                binding.viewPager.currentItem = find
                            }else{
                                //没找到则通过月份直接加载远程数据
                                viewModel.getTabData(simpleDate)
                            }
                        }
                    }
                    .a()
                datePicker.show()
                // Re-enables the icon 500 ms after the dialog is shown, so a quick double tap
                // cannot open two pickers.
                calendarIcon.postDelayed({ calendarIcon.isClickable = true }, 500L)
            }
        }


        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val offsetX = binding.collapseToolbar.height - binding.toolbar!!.height
            PelmenixUtils.onToolbarScrolled(offsetX,offset,binding.toolbar!!,0,0,0,false,statusBarCompat)
        })

        FragmentUtils.removePagerFragments(supportFragmentManager)
    }
    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Called with no month argument here, while the picker passes a yyyy-MM string for a month
        // not yet in the list.
        viewModel.getTabData()

    }

    private fun applyMonths(months:List<MyRouterData.Month>) {
        // Each month becomes one cached page at the same fragment route. Its simpleDate is passed
        // under FLAG_TYPE and its localizedMonth is used as the tab title.
        val fragments = FragmentPagerAdapter.Builder.create(supportFragmentManager)
            .setCache(true)
        months.forEach {
            fragments
                .newItem("/main/fragment/myroutes")
                .addParam("FLAG_TYPE", it.simpleDate)
                .setTitle(it.localizedMonth)
                .ok()
        }

        val adapter = fragments.build()

        binding.viewPager.adapter = adapter
        // The tab adapter wraps the same ViewPager whose adapter was just replaced. The indicator
        // height of 1 dp and corner radius of 2 dp are converted to pixels by dip2px.
        val tabAdapter = TabCommonViewPagerAdapter(binding.viewPager)
        tabAdapter
            .withNormalTextColor(ResUtils.getColor(R.color.gray_92))
            .withSelectTextColor(ResUtils.getColor(R.color.text_color))
            .withSelectBold()
            .withIndicatorColor(ResUtils.getColor(R.color.colorPrimary))
            .withIndicatorMode(1)
            .withIndicatorHeight(DimensUtils.dip2px(1))
            .withIndicatorRadius(DimensUtils.dip2px(2))
        // A new mediator is created on every call, so the tabs are re-linked to the pager for each
        // months emission.
        XTabLayoutMediator.create(binding.xTabLayout, binding.viewPager, tabAdapter)
            .attach(true)
    }
}
