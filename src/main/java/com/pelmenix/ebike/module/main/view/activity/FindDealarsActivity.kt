/*
 * Shows dealers on a map, in a horizontal ViewPager2 of cards and in a bottom-sheet list, all fed
 * by viewModel.dealersLiveData. initView sets up the sheet, pager, buttons and map, and
 * viewModel.getData() is called when the map is ready, after camera moves and from onLoadData.
 * Each emission refills both adapters, puts the pager back on the previously selected dealer and
 * syncs the map markers with the new list. selectedDealer and currentPosition are shared by the
 * data observer and onPageSelected, and pendingPosition lets a marker tap ignore pages selected on
 * the way to its target.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.XBottomSheetBehavior
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemFindDealarsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import com.pelmenix.ebike.module.main.viewmodel.FindDealarsViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 查找门店
 *
 */
@IViewModel(FindDealarsViewModel::class)
@Route(path = "/main/activity/finddealars")
class FindDealarsActivity : BaseMvvmActivity<FindDealarsViewModel>() {
    //当前位置
    var currentPosition = 0

    /**
     * 当前选中的网点
     */
    var selectedDealer: FindDealersData? = null
    /**
     * The behavior is read from recyclerView's CoordinatorLayout params, so the layout must attach
     * an XBottomSheetBehavior to that view, or the cast throws on first access.
     */
    val bottomSheetBehavior: XBottomSheetBehavior<View> by lazy {
        val params = binding.recyclerView.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior as XBottomSheetBehavior<View>
    }

    /**
     * 手动点击 marker 时，pending 目标 position
     */
    var pendingPosition: Int? = null

    /**
     * 相机移动后的延迟加载任务
     */
    var cameraJob: Job? = null

    var isScrolling = false

    /**
     * 代码设置 ViewPager 位置时为 true
     */
    var programmaticScroll = false

    /**
     * 默认marker
     */
    val defaultMarker: Array<Bitmap> by lazy {
        // Indexed by FindDealersData.type0(), so types 0 to 2 get their own icon, and every use
        // site falls back to index 0 through getOrElse for any other value.
        arrayOf(
            IMapHelp.Companion.addressBitmap,
            IMapHelp.Companion.imposterBitmap,
            IMapHelp.Companion.franchiseBitmap,
        )
    }

    /**
     * 选中的marker
     */
    val selectedMarker: Array<Bitmap> by lazy { Array(3) { IMapHelp.Companion.addressSeledtedBitmap } }
    override val binding by lazy { MainActivityFindDealarsBinding.inflate(layoutInflater) }

    //默认列表
    val listAdapter by lazy {
        // Tapping a list row hides the whole sheet, which makes the action list button reappear
        // through bottomSheetCallback when the list has data.
        CommonAdapter<FindDealersData>(
            context,
            null,
            MainItemFindDealarsBinding::class.java,
            onItemClick = {
                //点击列表项后收起列表
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        ) { d ->
            DealersBinder(this@FindDealarsActivity)(this, d)
        }
    }
    val pagerAdapter by lazy {
        CommonAdapter<FindDealersData>(
            context,
            null,
            MainItemViewPagerFindDealarsBinding::class.java
        ).apply {
            // DealerItemBinder receives the adapter itself as well as the activity, and the
            // position argument is not passed on.
            convertWithPosition { baseHolder, d, position ->
                DealerItemBinder(this@FindDealarsActivity, this)(baseHolder, d)
            }
            // Tapping a card opens the list at half height, the reverse of a list row click.
            onItemDataClick {
                //点击卡片展开网点列表
                this@FindDealarsActivity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            /**
             * Alpha is reset to 1 here because onSlide may have faded the button to 0 while the
             * sheet was open.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //列表收起后，有数据时重新显示网点列表按钮
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !listAdapter.isEmpty()) {
                    binding.actionListButton.alpha = 1f
                    binding.actionListButton.visibility = View.VISIBLE
                }
            }

            /**
             * Only offsets of 0 or more fade the button, for example an offset of 0.4 gives alpha
             * 0.6. Negative offsets between collapsed and hidden leave the alpha unchanged.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //列表展开过程中网点列表按钮逐渐淡出
                if (slideOffset >= 0f) {
                    binding.actionListButton.alpha = 1f - slideOffset
                }
            }
        }
    }

    //ViewPager 当前页
    val pagerPosition: Int
        get() = binding.viewPage.currentItem

    override fun initData() {
        super.initData()
        viewModel.dealersLiveData.observe(this) { data ->
            listAdapter.setDatas(data, true)
            // An empty result shows a toast and hides the sheet, so no blank list stays open.
            if (listAdapter.isEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.ui_page_find_dealers_empty))
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            pagerAdapter.setDatas(data, true)
            //列表为空时网点列表按钮淡出隐藏
            val actionList = binding.actionListButton
            val isShow = !listAdapter.isEmpty()
            // Any running fade is cleared and the listener is replaced on each emission. The
            // button becomes visible when a fade-in starts and GONE only after a fade-out ends, so
            // it stops taking taps once it has disappeared.
            actionList.clearAnimation()
            actionList.animate().alpha(if (isShow) 1f else 0f)
                .setDuration(300L)
                .setInterpolator(null)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (isShow) {
                            actionList.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!isShow) {
                            actionList.visibility = View.GONE
                        }
                    }
                })
                .start()

            val viewPage = binding.viewPage
            if (viewPage != null) {
                // Page transforms are requested again only after the pager is measured, so they
                // are worked out from real sizes for the new data.
                UiUtils.doOnMeasured(viewPage) { _, _ ->
                    binding.viewPage.getViewPager().requestTransform()
                }
            }

            // selectedDealer 始终是 ViewPager 中正在展示的那一条（由 swipe 或 marker 点击更新）。
            // 若 selectedDealer 已不在本次列表中，回退到 0。
            currentPosition = if (selectedDealer != null) {
                // indexOfFirst returns -1 when the selected dealer's id is no longer in the list,
                // and the check below turns that into 0.
                data.indexOfFirst { it.dealersId == selectedDealer?.dealersId }
            } else {
                // Without a previous selection, the page the pager already shows is kept.
                pagerPosition
            }
            if (currentPosition < 0) {
                currentPosition = 0
            }
            // getOrNull leaves selectedDealer null when the list is empty.
            selectedDealer = data.getOrNull(currentPosition)
            // setCurrentItem jumps without smooth scrolling, and the flag is true only for that
            // call.
            programmaticScroll = true
            binding.viewPage.setCurrentItem(currentPosition, false)
            programmaticScroll = false
            // Markers whose key matches no dealersId in the new data are removed before the others
            // are added or updated.
            val keys = binding.mapView.getMarkerKeys()
            keys.forEach {
                if (data.find { item -> item.dealersId == it } == null) {
                    binding.mapView.removeMarker(it)
                }
            }
            val addresses = binding.mapView
            // Only the dealer at currentPosition gets the selected icon. For example, with
            // currentPosition 2, an item at index 2 with type0() 1 gets selectedMarker[1], one
            // with type0() 5 gets selectedMarker[0], and every other item gets its default icon by
            // the same rule.
            data.forEachIndexed { index, item ->
                addresses.addOrUpdateMarker(
                    key = item.dealersId,
                    data = item,
                    latLng = item.gpsLatlng,
                    bitmap = if (currentPosition == index) {
                        selectedMarker.getOrElse(item.type0()) { selectedMarker[0] }
                    } else {
                        defaultMarker.getOrElse(item.type0()) { defaultMarker[0] }
                    }
                )
            }
        }
        // The emitted position is refreshed in both adapters, which hold the same list in the same
        // order.
        viewModel.favoriteIndexLiveData.observe(this) { position ->
            listAdapter.notifyItemChanged(position)
            pagerAdapter.notifyItemChanged(position)
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            //中间层
            bottomSheetBehavior.run {
                hideThreshold = 0.2f
                // The peek height is 76% of the value ScreenUtils.getScreenHeight() returns; for example 2000 px
                // gives 1520 px.
                peekHeight = (ScreenUtils.getScreenHeight() * 0.76).toInt()
                addBottomSheetCallback(bottomSheetCallback)
            }

            recyclerView.run {
                background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.white, null, 0, 0f, 0f, 0,
                    floatArrayOf(8f, 8f, 0f, 0f), null
                )
                layoutManager = LinearLayoutManager(context)

                addItemDecoration(
                    HorizontalDivider(
                        context, 1, ResUtils.getColor(R.color.gray_e5)
                    )
                )
                adapter = listAdapter
            }
            //ViewPager的属性
            viewPage.run {
                adapter = pagerAdapter

                // 保留同页面和相邻页面，有需要继续调大
                getViewPager().offscreenPageLimit = 3
                // The side padding below is 25dp plus this 16dp, which gives 41dp on each side.
                // With clipToPadding set to false, neighbouring cards are drawn inside that
                // padding.
                val space = DimensUtils.dip2px(16)
                clipChildren = false
                // With no item animator, notifyItemChanged from the favorite observer rebinds the
                // card with no change animation.
                getRecyclerView().itemAnimator = null
                // 左右露底：RecyclerView 左右 padding 为 16dp 边距 + 25dp 露底
                getRecyclerView()?.let {
                    UiUtils.setPadding(it, null, DimensUtils.dip2px(25f) + space, null, space + DimensUtils.dip2px(25f), null, 0L, null)
                }
                getRecyclerView().clipToPadding = false
            }

            actionListButton?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // 500ms 内的重复点击忽略
                    val now = SystemClock.elapsedRealtime()
                    // Each button keeps its own lastClickTime. A tap at 1000 ms opens the sheet
                    // and a tap at 1300 ms is ignored without updating the time, while a tap at
                    // 1600 ms passes because 600 is not below 500.
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    // The button only opens the sheet from the hidden state and does nothing
                    // otherwise.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            })
            actionLocationButton?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // 500ms 内的重复点击忽略
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    // Moving the camera also goes through setOnCameraChange, which can start a
                    // reload.
                    mapView.mapViewHelp.moveCameraLocation()
                }
            })
            mapView.run {
                setOnMarkerClickListener {
                    if (it is FindDealersData) {
                        // The tapped marker's data is looked up with indexOf, so it must equal an
                        // element of the current LiveData list, and a null list gives index 0.
                        var index = (viewModel.dealersLiveData.value?.indexOf(it) ?: 0)
                        // pendingPosition is set only when the target differs from the shown page.
                        // Until that page is selected, onPageSelected ignores every other
                        // position.
                        pendingPosition = if (index != pagerPosition) index else null
                        viewPage.setCurrentItem(index, true)
                    }
                }
                setMinZoom(7f)
                setZoom(11f)
                setOnCameraChange { position ->
                    run {
                        // A null cameraPosition gives a distance of 10000, which always passes the
                        // threshold of 100, so the first camera change schedules a reload.
                        val target = viewModel.cameraPosition
                        val distance = if (target == null) {
                            10000f
                        } else {
                            MapConvert.distance(target.target, position.target)
                        }
                        if (distance > 100) {
                            // The previous job is cancelled before a new one starts, so a run of
                            // camera moves within 500 ms causes a single viewModel.getData() call.
                            cameraJob?.cancel()
                            cameraJob = lifecycleScope.launch(BaseUtils.coroutineExceptionHandler ?: EmptyCoroutineContext) {
                                delay(500L)
                                viewModel.getData()
                            }
                        }
                    }
                }

            }
            // 地图初始化完成回调
            mapView.afterMapReady(false) {
                // The first load waits for the map, so markers are only added once the map is
                // ready.
                lifecycleScope.launch(BaseUtils.coroutineExceptionHandler ?: EmptyCoroutineContext) {
                    viewModel.getData()
                }
            }
            // 设置页面切换监听
            viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var lastPosition: Int? = null
                private var scrolling = false

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state != ViewPager2.SCROLL_STATE_IDLE) {
                        scrolling = true
                    } else {
                        lastPosition = null
                    }
                }


                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // While a marker tap is pending, other positions return early without touching
                    // markers or selection, and the target position clears the pending value and
                    // goes on.
                    if (pendingPosition != null) {
                        if (pendingPosition != position) return
                        pendingPosition = null
                    }
                    LogUtils.d("onPageSelected   position = $position ,getCurrentItem = $pagerPosition")
                    // 恢复上一个选中的 Marker 的图标
                    if (selectedDealer != null && mapView.containsKey(selectedDealer!!.dealersId)) {
                        val previousDealer = selectedDealer!!

                        mapView.addOrUpdateMarker(
                            key = previousDealer.dealersId,
                            data = previousDealer,
                            latLng = previousDealer.gpsLatlng,
                            bitmap = defaultMarker.getOrElse(selectedDealer!!.type0()) { defaultMarker[0] }
                        )
                    }
                    // currentPosition and selectedDealer follow the page, so the next data
                    // emission looks up the same dealer by id.
                    currentPosition = position
                    // 获取当前页对应的门店
                    selectedDealer = pagerAdapter.getItem(position)
                    // The selected icon is applied in a coroutine on lifecycleScope, so it is
                    // skipped once the activity is destroyed.
                    selectedDealer?.let { setSlectedDealer ->
                        lifecycleScope.launch(BaseUtils.coroutineExceptionHandler ?: EmptyCoroutineContext) {
                            // 当前门店的 marker 切换为选中样式
                            mapView.addOrUpdateMarker(
                                key = setSlectedDealer.dealersId,
                                data = setSlectedDealer,
                                latLng = setSlectedDealer.gpsLatlng,
                                bitmap = selectedMarker.getOrElse(setSlectedDealer.type0()) { selectedMarker[0] }
                            )
                        }
                    }
                }
            })


        }

    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Reloading here refreshes the same LiveData, so the observer in initData handles the
        // result just as it does after a camera move.
        viewModel.getData()
    }

}
