/*
 * Runs a map-based place search and picker whose screen has four states, all held in
 * viewModel.pageLiveData: 1 home, 2 history, 3 search results and 4 selected place. Taps, focus
 * changes and search actions set up in initView go through startSearch, which picks the next
 * state. The observer in initData then shows or hides the view groups and the result fragment to
 * match. showMarker draws a chosen place and moves to state 4, and onBackPressed steps back
 * through the states before it leaves the screen.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.extend.gone
import com.welranor.utils.ui.extend.visible
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.status.StatusBarCompat
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.google.toGoogleLatLng
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityNavSearchBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavResultBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import com.pelmenix.ebike.module.main.viewmodel.map_nav.NavSearchViewModel

/**
 * 搜索/地址选择
 */
@Route(path = "/main/activity/nav/search")
@IViewModel(NavSearchViewModel::class)
class NavSearchActivity : BaseMvvmActivity<NavSearchViewModel>() {
    override fun isImmersive() = true

    override val binding by lazy {
        MainActivityNavSearchBinding.inflate(layoutInflater)
    }
    /**
     * History list adapter, seeded with MapNavPlaceData.saveHistory; tapping a row shows it on the
     * map, writes its name into the search box, then calls saveHistory on the item.
     */
    val adapter by lazy {
        CommonAdapter<MapNavPlaceData>(
            context, MapNavPlaceData.saveHistory, MainItemNavResultBinding::class.java,
            onItemClick = { item ->
                showMarker(item, true)
                item.saveHistory()
            }
        ) { item ->
            binding<MainItemNavResultBinding>().apply {
                // The icon is chosen by the item against this activity's viewModel, so the same
                // item can show different icons.
                leftIconIv.setImageResource(item.getLeftIconRes(this@NavSearchActivity.viewModel))
                contentTv.text = item.name.toString()
                detailsTv.text = item.vicinity.toString()
                // The go button calls item.start() straight away, without placing a marker or
                // changing the page.
                actionGo.setOnSingleClickListener {
                    item.start()
                }
            }
        }.apply adapter@{
            //长按删除历史记录
            onItemDataLongClick { item ->
                MaterialDialog(this@NavSearchActivity).apply {
                    title(R.string.ui_showmessage_tips)
                    message(R.string.main_nav_tips_delete)
                    cancelButton()
                    okButton {
                        // The item's own deleteHistory runs first, then the row is removed from
                        // this adapter's data with the second argument set to true.
                        item.deleteHistory()
                        this@adapter.dataHandle.remove(item, true)
                    }
                }.show()
                true
            }
        }
    }
    /**
     * One fragment instance is kept for the screen's whole life; it is added hidden in initView
     * and only shown or hidden afterwards.
     */
    val resultFragment by lazy {
        NavSearchResultFragment()
    }
    /**
     * Built once at the drawable's intrinsic size and reused for every marker that showMarker
     * places.
     */
    val selectMarkerBitmap by lazy {
        val drawable = ResUtils.getDrawable(R.drawable.main_ic_nav_point)
        BitmapUtil.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun initView() {
        statusBarCompat?.dark(true)
        binding.apply {
            backIv.setOnSingleClickListener {
                onBackPressed()
            }
            StatusBarCompat.addStatusBarPadding(emptyView)
            serarchRoot.background = DrawableUtils.createGradientDrawable(normalId = R.color.white, radius = 30f)
            //搜索输入框
            searchEt.setOnClickListener {
                startSearch(false)
            }
            searchEt.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    startSearch(false)
                }
            }
            editClearIv.setOnClickListener {
                searchEt.setText("")
            }

            // Only updates the clear icon and copies the trimmed text into the result fragment's
            // viewModel; no search starts until a search action is taken.
            searchEt.addTextChangedListener(afterTextChanged = { editable ->
                editClearIv.isVisible = !editable.isNullOrEmpty()
                this@NavSearchActivity.resultFragment.viewModel.inputText = editable.toString().trim()
            })
            //右侧搜索按钮
            actionSearch.setOnSingleClickListener {
                // The keyboard is hidden and focus cleared before the search, so the focus
                // listener does not call startSearch again.
                hideKeyboard()
                startSearch(true)
            }
            //键盘搜索按钮
            searchEt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    startSearch(true)
                }
                // Returning false leaves the editor action to its default handling after the
                // search.
                false
            }

            lishiRv.layoutManager = LinearLayoutManager(context)
            lishiRv.adapter = adapter

            locationCV.setOnClickListener {
                mapView.moveCameraLocation()
            }
            // commitNow attaches the fragment at once, so its viewModel is ready for the text
            // listener and for later show and hide calls; max lifecycle RESUMED lets it resume
            // even while hidden.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.resultFragment, this@NavSearchActivity.resultFragment)
                hide(this@NavSearchActivity.resultFragment)
                setMaxLifecycle(this@NavSearchActivity.resultFragment, Lifecycle.State.RESUMED)
                commitNow()
            }
            //============================================================
            // 家、公司、收藏
            //============================================================
            updateHomeWorkIcons()
            // Does nothing while no home place is stored; updateHomeWorkIcons shows whether one
            // exists.
            homeView.setOnSingleClickListener {
                viewModel.homePlace?.start()
            }
            workView.setOnSingleClickListener {
                viewModel.workPlace?.start()
            }
            favorView.setOnSingleClickListener {
                RouterJump.openNavFavorPoint()
            }
            //============================================================
            // 选中的地址
            //============================================================
            pointRoot.setOnSingleClickListener {
                // Recentres the map on the shown place, and only when that place has coordinates.
                pointRoot.currentPointData?.gpsLatLng?.let {
                    mapView.moveCamera(it, true)
                }
            }
            // A Group has no click of its own, so each view it references is found in the group's
            // parent and given the select-point action; if the parent is not a ConstraintLayout,
            // nothing is wired.
            actionChooseGroup.referencedIds.forEach {
                (actionChooseGroup.parent as? ConstraintLayout?)
                    ?.findViewById<View>(it)?.setOnSingleClickListener {
                        RouterJump.openNavSelectPoint()
                    }
            }
        }
    }

    /**
     * 开启搜索
     * @param isFangdajing 是否点击的放大镜
     */
    private fun startSearch(isFangdajing: Boolean) {
        //搜索框中的文字
        val text = binding.searchEt.text.toString().trim()
        //切换之前的模式
        val mode = viewModel.pageLiveData.value
        LogUtils.d(
            "开始搜索 " +
                    "mode = $mode, " +
                    " isFangdajing = $isFangdajing, " +
                    "currentMode = ${viewModel.pageLiveData.value}"
        )
        // isTag means a search should run. For example, page 1, magnifier, text "cafe" gives page
        // 3 and runs the search; page 1 with empty text gives page 2 and no search. Page 3 without
        // the magnifier and non-empty text sets isTag false and stays on 3, so no new search runs.
        var isTag = false
        if (isFangdajing) {
            when (mode) {
                1 -> {
                    isTag = text.isNotEmpty()
                    //如果是最小页，如果有值，则为高级搜索页，反则是自己页
                    viewModel.pageLiveData.value = if (isTag) 3 else 2
                }
                2, -> {
                    isTag = text.isNotEmpty()
                    //有值才进入高级搜索页
                    if (isTag) {
                        viewModel.pageLiveData.value = 3
                    }
                }
                3, -> {
                    isTag = text.isNotEmpty()
                    //没有值则回到历史记录页
                    if (!isTag) {
                        viewModel.pageLiveData.value = 2
                    }
                }
                else -> {
                    isTag = true
                    viewModel.pageLiveData.value = 2
                }
            }
        } else {
            when (mode) {
                1 -> {
                    isTag = text.isNotEmpty()
                    //如果是最小页，如果有值，则为高级搜索页，反则是自己页
                    if (isTag) {
                        viewModel.pageLiveData.value = 3
                    } else {
                        viewModel.pageLiveData.value = 2
                    }
                }
                2, -> {
                    viewModel.pageLiveData.value = 2
                }
                3, -> {
                    isTag = text.isEmpty()
                    //如果是高级搜索页，如果无值，则回到历史记录页
                    if (isTag) {
                        viewModel.pageLiveData.value = 2
                    }
                }
                else -> {
                    viewModel.pageLiveData.value = 2
                    isTag = true
                }
            }
        }

        //高级搜索 并且是高级搜索页，才开启搜索
        if (isTag && viewModel.pageLiveData.value == 3) {
            // The page check is needed because some branches set isTag true but move to page 2,
            // such as a null or page 4 start.
            resultFragment.refreshSearch(text)
        }
    }

    /**
     * 在地图上显示选中的地址
     */
    fun showMarker(data: MapNavPlaceData, isSetSearchEditView: Boolean = false) {
        LogUtils.d("showMarker${data}，data.gpsLatLng = ${data.gpsLatLng}  google:${data.gpsLatLng?.toGoogleLatLng()}")
        // Without coordinates there is no marker and the page does not change.
        if (data.gpsLatLng == null) return
        hideKeyboard()
        // The name is written only when it is non-empty; setText also fires the text listener,
        // which updates the fragment's inputText.
        if (isSetSearchEditView) {
            data.name?.let {
                if (it.isNotEmpty()) {
                    binding.searchEt.setText(data.name)
                }
            }
        }
        // Non-null here because of the early return above.
        binding.mapView.moveCamera(data.gpsLatLng!!, true)
        // The fixed key "select_address" makes later calls move the same marker, and page 1
        // removes it by that key; the 0.5, 0.5 anchor centres the bitmap on the point.
        binding.mapView.addOrUpdateMarker(
            "select_address",
            data,
            data.gpsLatLng!!,
            selectMarkerBitmap,
            0.5f,
            0.5f,
        )
        viewModel.selectedPlace = data
        binding.pointRoot.bind(data, binding.mapView.location)
        // Set last, after pointRoot is bound, so the page-4 observer shows a panel that is already
        // filled.
        viewModel.pageLiveData.value = 4
    }

    fun hideKeyboard() {
        // Focus is cleared first, so a later tap on the field counts as a new focus and reopens
        // search.
        binding.searchEt.clearFocus()
        KeyboardUtils.hide(binding.searchEt)
    }


    override fun initData() {
        super.initData()
        // A "NAV_END" event on the bus closes this screen.
        EventBus.get<Any?>("NAV_END").observeXCreate(this) {
            finish()
        }
        //1:首页 2:历史记录 3:搜索结果 4:选中地址
        viewModel.pageLiveData.observe(this) {
            // Each state sets its own view visibility; state 2 leaves actionChooseGroup and the
            // marker as they were.
            when (it) {
                1, -> {
                    binding.mapView.removeMarker("select_address")
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.visible()
                    binding.pointRoot.gone()
                    binding.actionChooseGroup.visible()
                    supportFragmentManager.beginTransaction().apply {
                        hide(resultFragment)
                        commitNow()
                    }
                }
                2, -> {
                    binding.pointRoot.gone()
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.visible()
                    binding.actionGroup.visible()
                    // The result fragment is hidden 300 ms later, and only while this activity is
                    // still alive, rather than in the same pass as the view changes.
                    MainHandle.postDelayedIfAlive(this, 300L) {
                        supportFragmentManager.beginTransaction().apply {
                            hide(resultFragment)
                            commitNow()
                        }
                    }
                }
                3, -> {
                    supportFragmentManager.beginTransaction().apply {
                        show(resultFragment)
                        commitNow()
                    }
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.gone()
                    binding.pointRoot.gone()
                }
                4, -> {
                    supportFragmentManager.beginTransaction().apply {
                        hide(resultFragment)
                        commitNow()
                    }
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.gone()
                    binding.pointRoot.visible()
                    binding.actionChooseGroup.gone()
                }
            }
        }
        viewModel.historyLiveData.observe(this) {
            // Each history update replaces all adapter data with the new list.
            adapter.setDatas(it as List<MapNavPlaceData>, true)
        }
        // Any value posted here refreshes the home and work icons; the value itself is ignored.
        viewModel.refreshLiveData.observe(this) { action ->
            updateHomeWorkIcons()
        }
    }

    /**
     * 更新首页 Home和work按钮显示状态
     */
    private fun updateHomeWorkIcons() {
        binding.homeIconIv.apply {
            // isSelected is true when a home place exists, so the icon can show a different
            // drawable state.
            isSelected = viewModel.homePlace != null
        }
        binding.workIconIv.apply {
            isSelected = viewModel.workPlace != null
        }
    }

    /**
     * A null page or page 1 leaves the screen; pages 2 and 3 return to 1; page 4 returns to 3 when
     * viewModel.pageValue is 3, otherwise to 1.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val mode = viewModel.pageLiveData.value
        if (mode == 1 || mode == null) {
            super.onBackPressed()
        } else {
            if (mode == 2 || mode == 3) {
                viewModel.pageLiveData.value = 1
            } else if (mode == 4) {
                if (viewModel.pageValue == 3) {
                    viewModel.pageLiveData.value = 3
                } else {
                    viewModel.pageLiveData.value = 1
                }
            }
        }
    }

    /**
     * localNightMode is set before super.onCreate so the forced day theme is used when the views
     * are first created, and the window background is set to the light colour to match.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //夜间模式下本页面强制使用日间模式
        if (DayNightUtils.isNightMode) {
            window.setBackgroundDrawableResource(com.pelmenix.ebike.common.R.color.activity_backgound_light)
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }
}
