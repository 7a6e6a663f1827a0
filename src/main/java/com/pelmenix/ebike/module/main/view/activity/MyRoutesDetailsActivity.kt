/*
 * Shows the details of one recorded ride: a map with the route line, start and end markers and
 * picture markers, a two-column grid of title/value items, heart-rate zone rows, and four line
 * charts for heart rate, speed, cadence and elevation. initView sets up the toolbar, lists, chart
 * axes, colors and row labels once, before any data exists. onLoadData asks the view model to
 * fetch, and the observer registered in initData rewrites every section on each emission of
 * detailLiveData. The share action is created lazily on the first emission and added to the
 * toolbar only once. Tapping it starts the request UI and then shows the preview dialog from a
 * coroutine.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.glideutils.GlideUtils
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.formatDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.loadRoundedImage
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsDataBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsHrmBinding
import com.pelmenix.ebike.module.main.databinding.MainViewMyRouterMarkerBinding
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsDataList
import com.pelmenix.ebike.module.main.utils.loadBikeImage
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesDetailsViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 *describe：我的路线详情页面
 **/
@Route(path = "/main/activity/myroutesdetails")
@IViewModel(MyRoutesDetailsViewModel::class)
class MyRoutesDetailsActivity : BaseMvvmActivity<MyRoutesDetailsViewModel>() {

    /**
     * Inflated lazily on first access; initView, the observer and loadMakView all write through
     * this same binding.
     */
    override val binding by lazy { MainActivityMyRoutesDetailsBinding.inflate(layoutInflater) }

    /**
     * 数据
     */
    val dataAdapter by lazy {
        // Each grid cell shows one item's title and value; when the item is null, both texts are
        // set to null.
        CommonAdapter<MyRouterDetailsDataList>(context, null, MainItemMyRoutesDetailsDataBinding::class.java) { t ->
            binding<MainItemMyRoutesDetailsDataBinding>().run {
                titleTv.text = t?.title
                valueTv.text = t?.value
            }
        }
    }

    /**
     * 心率区间数据
     */
    val hrmAdapter by lazy {
        // The five labels run from the highest range down and pair with itemColors by index, so
        // row 0 gets ">170 BPM" and the first color.
        val itemTxt = listOf(">170 BPM", "152-170 BPM", "133-151 BPM", "114-132 BPM", "95-113 BPM")
        val itemColors = listOf(
            ResUtils.getColor(R.color.color_FE0235),
            ResUtils.getColor(R.color.color_FF9F10),
            ResUtils.getColor(R.color.color_71EB26),
            ResUtils.getColor(R.color.color_13A7EC),
            ResUtils.getColor(R.color.color_888888),
        )
        // The bound item is ignored: text and color depend only on layoutPosition, so a sixth row
        // would get null text and color 0 from getOrNull/getOrElse.
        CommonAdapter<MyRouterDetailsData.HeartRateZones>(context, null, MainItemMyRoutesDetailsHrmBinding::class.java) { _ ->
            // 按位置取区间文字与颜色
            binding<MainItemMyRoutesDetailsHrmBinding>().run {
                titleTv.text = itemTxt.getOrNull(layoutPosition)
                titleTv.setTextColor(itemColors.getOrElse(layoutPosition) { 0 })
            }
        }
    }

    /**
     * Runs once before data arrives, so only fixed layout, axis levels, colors and row labels are
     * set here; values come from the observer in initData.
     */
    override fun initView() {
        val bar = getToolBar()
        if (bar != null) {
            bar.setBack(context)
            // This title from the "FLAG_TITLE" extra is replaced by the ride's localizedDate on
            // the first emission.
            bar.setTitleText(intent.getStringExtra("FLAG_TITLE"))
        }
        binding.run {
            mapView.setLook()
            dateRecyclerView.run {
                isNestedScrollingEnabled = false
                // Two columns, so the dataList items fill the grid row by row, two per row.
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(
                    HorizontalDivider(
                        context,
                        DimensUtils.dip2px(29),
                        ResUtils.getColor(R.color.translucent)
                    )
                )
                adapter = dataAdapter
            }
            hrmZonesRv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = hrmAdapter
                addItemDecoration(
                    HorizontalDivider(
                        context, DimensUtils.dip2px(4),
                        ResUtils.getColor(R.color.translucent)
                    )
                )
            }

            // Falls back to an empty URL when userService or its avatarUrl is null, with
            // ic_default_header as the placeholder.
            headerIv.loadRoundedImage(RouterManage.userService?.avatarUrl ?: "", R.drawable.ic_default_header)

            run {
                // Multiples of 20 from 60 to 200 give eight axis levels: 60, 80, 100, 120, 140,
                // 160, 180, 200.
                val levels = (60..200).filter { it % 20 == 0 }
                heartRateChartView.chartView.run {
                    yLevel = levels
                    setColors(ResUtils.getColor(R.color.color_FFD10672), intArrayOf(
                        ResUtils.getColor(R.color.color_AAD22007),
                        ResUtils.getColor(R.color.color_AAD22295),
                    ))
                }
                heartRateChartView.run {
                    // Rows 1 and 2 are labelled here, and the observer fills the same indices with
                    // setValueText(1, avg) and setValueText(2, max); the speed and cadence charts
                    // use the same pairing.
                    updateValueRow(1, text = "AVG")
                    updateValueRow(2, text = "MAX")
                }
            }
            run {
                // Multiples of 10 from 0 to 60 give seven levels: 0, 10, 20, 30, 40, 50, 60.
                val levels = (0..60).filter { it % 10 == 0 }
                speedChartView.chartView.run {
                    yLevel = levels
                    setColors(ResUtils.getColor(R.color.color_FFB93941), intArrayOf(
                        ResUtils.getColor(R.color.color_AAB93941),
                        ResUtils.getColor(R.color.color_AAD19A09),
                    ))
                }
                speedChartView.run {
                    updateValueRow(1, text = "AVG")
                    updateValueRow(2, text = "MAX")
                    // The unit label comes from getUnitHLabel, while the observer passes speed
                    // samples through convertDistance and the average and maximum through
                    // formatDistance.
                    setDanwei(getUnitHLabel)
                }
            }
            run {
                // Six levels: 0, 20, 40, 60, 80, 100.
                val levels = (0..100).filter { it % 20 == 0 }
                cadenceChartView.chartView.run {
                    yLevel = levels
                    setColors(ResUtils.getColor(R.color.color_FF740683), intArrayOf(
                        ResUtils.getColor(R.color.color_AA740683),
                        ResUtils.getColor(R.color.color_AAD10672),
                    ))
                }
                cadenceChartView.run {
                    updateValueRow(1, text = "AVG")
                    updateValueRow(2, text = "MAX")
                }
            }
            run {
                // Eight levels in steps of 5, from 0 to 35.
                val levels = (0..35).filter { it % 5 == 0 }
                elevationChartView.chartView.run {
                    yLevel = levels
                    setColors(ResUtils.getColor(R.color.color_FF08A0C3), intArrayOf(
                        ResUtils.getColor(R.color.color_AA08A0C3),
                        ResUtils.getColor(R.color.color_AA6BD18A),
                    ))
                }
                elevationChartView.run {
                    // Elevation has only row 1, which the observer fills with totalElevation.
                    updateValueRow(1, text = "Total")
                }
            }
            loadBikeImage(haibaoBikeImg)
        }
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Each getData() call fetches the detail again, and the detailLiveData observer redraws the
        // whole page.
        viewModel.getData()
    }

    /**
     * 📍 标注起点（初始经纬度）
     */
    val markerStart by lazy(markerStartBitmapProvider)

    /**
     * 📍 标注终点（结束经纬度）
     */
    val markerEnd by lazy(markerEndBitmapProvider)
    override fun initData() {
        super.initData()
        val data = viewModel.detailLiveData
        // The activity is the lifecycle owner, so the observer runs once per emission while the
        // activity is active, and every section is rewritten from that single detail object.
        data.observe(this@MyRoutesDetailsActivity) {
            binding.run {
                getToolBar()?.run {
                    setTitleText(it.localizedDate)
                    // The indexOf check keeps repeat emissions from adding the share action a
                    // second time; the first pass here is also what creates the lazy shareAction.
                    if (indexOf(shareAction) < 0) addAction(shareAction)
                }
                speedTv.text = it.speedUI()
                haibaoTopTv.text = it.headerFirst
                haibaoTopTv2.text = it.headerSecond
                // setDatas is called with true here and for the heart-rate zones, and each emission
                // passes the full new list.
                dataAdapter.setDatas(it.dataList, true)
                // A null gpsPoints skips the markers, the map centering and the polyline entirely.
                it.gpsPoints?.run {
                    // Start and end markers need at least two points, and the same "start" and
                    // "end" keys are passed on every emission.
                    if (size > 1) {
                        // 📍 标注起点（初始经纬度）
                        mapView.addOrUpdateMarker("start", latLng = this[0], bitmap = markerStart)

                        // 📍 标注终点（结束经纬度）
                        mapView.addOrUpdateMarker("end", latLng = this.last(), bitmap = markerEnd)
                    }
                    // showCenterPoint runs whenever gpsPoints is non-null, even when there are fewer
                    // than two points.
                    mapView.showCenterPoint(this, false)
                    // The polyline always uses the key "riding_details", colored from the detail's
                    // colors.
                    mapView.drawPolyline("riding_details", this, colors = it.colors)
                }
                // Both branches add a marker for each route with a non-blank picture: when
                // iconUploadFlag is not 1, the markers wait for afterMapReady; when it is 1, they
                // are added at once.
                if (it.iconUploadFlag != 1) {
                    mapView.afterMapReady { _ ->
                        it.routes?.forEach { item ->
                            if (item.picture.isNotBlank()) {
                                loadMakView(item)
                            }
                        }
                    }
                } else {
                    it.routes?.forEach { item ->
                        if (item.picture.isNotBlank()) {
                            loadMakView(item)
                        }
                    }
                }

                // The zone list is reversed before display, so its last element lands in row 0
                // under the ">170 BPM" label; a null list is passed through as null.
                hrmAdapter.setDatas(it.heartRateZones?.reversed(), true)

                // 没有心率的时候，隐藏心率图表
                if (it.hasHrm()) {
                    // Visibility is only written when it differs, so repeat emissions leave an
                    // already visible or hidden group alone.
                    if (hrmGroup.visibility != View.VISIBLE) {
                        hrmGroup.visibility = View.VISIBLE
                    }
                    heartRateChartView.chartView.run {
                        // All four charts take tripTime as their x-axis length, with samples
                        // converted to Float and a null list becoming empty.
                        xTimeAll = it.tripTime
                        showData = it.heartRates?.map { it.toFloat() } ?: emptyList()
                    }
                    heartRateChartView.setValueText(1, it.avgHeartRate)
                    heartRateChartView.setValueText(2, it.maxHeartRate)
                } else {
                    if (hrmGroup.visibility != View.GONE) {
                        hrmGroup.visibility = View.GONE
                    }
                }
                speedChartView.chartView.run {
                    xTimeAll = it.tripTime
                    // Speed samples go through convertDistance, unlike the other charts, which
                    // only call toFloat.
                    showData = it.speeds?.map { it.convertDistance() } ?: emptyList()
                }
                speedChartView.setValueText(1, it.avgSpeed.formatDistance())
                speedChartView.setValueText(2, it.maxSpeed.formatDistance())
                cadenceChartView.chartView.run {
                    xTimeAll = it.tripTime
                    showData = it.candences?.map { it.toFloat() } ?: emptyList()
                }
                cadenceChartView.setValueText(1, it.avgCandence)
                cadenceChartView.setValueText(2, it.maxCandence)
                elevationChartView.chartView.run {
                    xTimeAll = it.tripTime
                    showData = it.elevations?.map { it.toFloat() } ?: emptyList()
                }
                elevationChartView.setValueText(1, it.totalElevation)
                var context: CoroutineContext = EmptyCoroutineContext
                // The context starts empty, so this check always passes and the handler from
                // BaseUtils.coroutineExceptionHandler is added whenever it is non-null.
                if (context[CoroutineExceptionHandler] == null) {
                    BaseUtils.coroutineExceptionHandler?.let { handler -> context += handler }
                }
                // Runs on lifecycleScope, so the redraw is cancelled with the activity; the
                // heart-rate chart is only invalidated when hasHrm() is true, matching the
                // visibility rule above.
                lifecycleScope.launch(context) {
                    delay(0)
                    // 数据设置完成后刷新图表
                    if (it.hasHrm()) {
                        heartRateChartView.chartView.invalidate()
                    }
                    speedChartView.chartView.invalidate()
                    cadenceChartView.chartView.invalidate()
                    elevationChartView.chartView.invalidate()
                }
            }
        }
    }

    /**
     * 添加路线标注
     */
    private fun loadMakView(item: MyRouterDetailsData.Route) {
        // Each route gets its own newly inflated marker view, so callbacks from the image loads
        // never share a view.
        val c = MainViewMyRouterMarkerBinding.inflate(layoutInflater)
        c.root.run {
            // The marker is 37 by 43 dp, converted to pixels before the view is snapshotted into a
            // bitmap.
            val w = DimensUtils.dip2px(37)
            val h = DimensUtils.dip2px(43)
            // Fixed pixel size from DimensUtils.dip2px(37) by dip2px(43). A freshly inflated root may have
            // no layoutParams, so wrap-content params are created before the size is set.
            val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(-2, -2)
            layoutParams.height = h
            layoutParams.width = w
            this.layoutParams = layoutParams
        }
        // The key embeds the route's toLatLng() text, so each position has its own marker, and two
        // routes at the same position share a key, with the later call replacing the earlier
        // marker.
        binding.mapView.addOrUpdateMarker("Router Img ${item.toLatLng()}", latLng = item.toLatLng(), bitmap = BitmapUtil.viewToBitmap(c.root, 1f), anchorX = 0.5f, anchorY = 1f)
        // The callback snapshots c.root again, now with the picture, and replaces the placeholder
        // bitmap under the same key.
        // 图片加载完成后用新的标注图替换
        c.imgIv.loadImage(item.picture, requestOptions = GlideUtils.defaultOptions(), requestListener = RouteMarkerRequestListener(c, this, item))
    }

    /**
     * 分享预览按钮
     */
    val shareAction by lazy {
        // getToolBar() is force-unwrapped here, and shareAction is first used inside the observer. A
        // missing toolbar throws at that point, even though initView() and the observer null-check the
        // bar.
        val action = ImageAction(getToolBar()!!, R.drawable.ic_share)
        // setClickInterval(1000) is applied before the click callback is set.
        action.setClickInterval(1000)
        // The click handler creates a new dialog and a new request UI handle on every tap.
        action.onActionClick { _, _ ->

            val shareDialog = SharePreviewDialog(context)
            // postRequestStart runs now, and the matching postRequestEnd runs inside the coroutine
            // below.
            val handle = HttpUiHandle.create(context)
            handle.postRequestStart()
            // The handler dismisses this tap's dialog if the coroutine throws.
            var context: CoroutineContext = EmptyCoroutineContext + CoroutineExceptionHandler { _, _ ->
                // 出错时关闭预览弹窗
                shareDialog.dismiss()
            }
            // The context already holds the handler that dismisses the dialog, so this check is
            // always false and the BaseUtils.coroutineExceptionHandler handler is never added here.
            if (context[CoroutineExceptionHandler] == null) {
                BaseUtils.coroutineExceptionHandler?.let { handler -> context += handler }
            }
            lifecycleScope.launch(context) {
                delay(0)
                // The request-start UI ends before the dialog shows, whether or not it is shown.
                handle.postRequestEnd()
                // The dialog is skipped when the activity is already finishing, so nothing is
                // shown over a closing window.
                if (!isFinishing) {
                    shareDialog.show()
                }
            }
        }
    }
}
