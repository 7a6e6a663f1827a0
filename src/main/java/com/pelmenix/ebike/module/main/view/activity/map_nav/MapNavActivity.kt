/*
 * Shows a cycling navigation screen built on the Mapbox drop-in navigation view and relays
 * turn-by-turn progress to a connected bike over Bluetooth. When the view model posts a result,
 * its stored endpoints are used to request cycling routes. The router callback then either hands
 * the routes to the navigation view or shows a blocking dialog that closes the screen. Navigation
 * state callbacks tie into the riding session: entering active guidance starts a ride, and
 * dropping to free drive after that stops it and returns home. Two extra map buttons toggle the
 * bike's Bluetooth link and take ride photos, and observed live data drives their selected state
 * and visibility.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.photo_hander.PhotoHander
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteStepProgress
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.dropin.actionbutton.ActionButtonDescription
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener
import com.mapbox.navigation.ui.base.view.MapboxExtendableButton
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationProvider
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMapNavBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.MapboxUtils
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import com.pelmenix.ebike.module.main.viewmodel.map_nav.MapNavViewModel
import com.pelmenix.ebike.module.main.widget.mapbox.CustSpeedLimitBinder
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapBoxBinders
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapboxMapViewBinder
import com.pelmenix.ebike.module.main.widget.mapbox.applyCircleButtonStyles

/**
 * 骑行导航页
 */

@IViewModel(MapNavViewModel::class)
@SuppressLint("MissingPermission")
@Route(path = "/main/activity/mapnav")
class MapNavActivity : BaseMvvmActivity<MapNavViewModel>() {

    override val binding by lazy { MainActivityMapNavBinding.inflate(layoutInflater) }


    /**
     * 导航中的地图视图
     */
    var mapView: MapView? = null
    /**
     * Keeps a reference to whichever map view the navigation view attaches, and applies this
     * screen's location provider and plugin settings to it.
     */
    private val mapViewObserver = object : MapViewObserver() {
        override fun onAttached(mapView: MapView) {
            super.onAttached(mapView)
            this@MapNavActivity.mapView = mapView
            setupMapView(mapView)
        }
    }

    /**
     * 处理重连结果提示
     */
    var reconnectHandle: HttpUiHandle? = null

    /**
     * 蓝牙按钮
     */
    val bleActionButton: MapboxExtendableButton by lazy {
        // Built lazily the first time initView lists it among the custom action buttons;
        // updateBleButtonState later updates this same instance.
        MapboxExtendableButton(
            context,
            null,
            0,
            R.style.Main_MyCustomBleNavigationButtonCircular
        ).apply {
            this.setState(
                MapboxExtendableButton.State(
                    R.drawable.main_ic_mapbox_bluetooth
                )
            )
            // The initial selected state reflects the live connection; afterwards
            // updateBleButtonState drives it from isServiceReady instead.
            iconImage.isSelected = BleManager.get().isConnected()
            setOnSingleClickListener {
                // The tap does nothing unless Bluetooth permission is granted.
                BleUtils.requestPermission { isGranted ->
                    if (isGranted) {
                    if (BleManager.get().isConnected()) {
                        // The current service address, or an empty string when there is no
                        // service, is handed to the reconnect helper as ignored before the link is
                        // closed.
                        BleRepatConnect.instance.ignoredAddress =
                            BleManager.get().currentService?.address ?: ""
                        /**
                         * 关闭链接
                         */
                        BleManager.get().disconnect()
                    } else {
                        // When not connected, binding is cleared and a reconnect is attempted, but
                        // only if the bike list has been loaded and is non-empty.
                        BleRepatConnect.instance.binding = false
                        EBikeManage.instance.bikeListLiveData.value?.let {
                            if (it.isNotEmpty()) {
                                // The progress handle times out after 10000 ms unless
                                // updateBleButtonState ends it first on the next connection-status
                                // change.
                                reconnectHandle = HttpUiHandle.create(context)
                                    .apply { startTimeOut(10000) }
                                BleRepatConnect.instance.connect(
                                    failMessage = ResUtils.getString(R.string.ui_showmessage_reconnect_fail)
                                )
                            }
                        }

                    }
                    }
                }
            }
        }
    }

    /**
     * 拍照按钮
     */
    val cameraActionButton: MapboxExtendableButton by lazy {
        MapboxExtendableButton(
            context,
            null,
            0,
            R.style.Main_MyCustomBleNavigationButtonCircular
        ).apply {
            //设置状态 只显示图片
            iconImage.setImageResource(R.drawable.main_ic_riding_camera_nav)
            setOnSingleClickListener {
                // Opens a single-shot camera capture with compression enabled, and uploads only
                // the first result to the current ride if its compressed path is not blank.
                PhotoHander.create().single().showCamera(true).compress(true).start(this@MapNavActivity) {
                    it?.firstOrNull()?.let { data ->
                        if (data.compressPath.isNotBlank()) {
                            RidingManage.getInstance().uploadImg(data.compressPath)
                        }
                    }
                }
            }
            // Sets only the initial visibility; later changes come from syncCameraButtonVisibility
            // via the ride status observer.
            this.isVisible = !RidingManage.getInstance().isStopped()
        }
    }

    /**
     * 导航界面回调监听
     */
    val navListener: NavigationViewListener by lazy {
        object : NavigationViewListener() {
            override fun onActiveNavigation() {
                super.onActiveNavigation()
                // Records that guidance actually started on this screen, which onFreeDrive checks
                // before it stops the ride.
                getNavigationActive = true
                LogUtils.d("NAV  onActiveNavigation")
                // 开启导航 骑行的开始
                RidingManage.getInstance().start(isNavStart = true)

            }

            override fun onRoutePreview() {
                super.onRoutePreview()
                // In route preview a back control is added that finishes the activity.
                MyMapBoxBinders.onRoutePreviewAddBack(binding.navigationView){
                    this@MapNavActivity.finish()
                }
            }

            override fun onFreeDrive() {
                super.onFreeDrive()
                LogUtils.d("NAV  onFreeDrive")
                //如果是 开始导航了 应该是要结束 骑行的
                if (getNavigationActive) {
                    // Free drive reached before any active guidance is ignored. Otherwise the ride
                    // is stopped, passing true when the ride manager does not report it as
                    // started. On completion the home screen opens with index 1 and 0 is posted to
                    // "RIDING_INDEX".
                    RidingManage.getInstance().stop(!RidingManage.getInstance().isStarted()) {
                        RouterJump.openHome(1)
                        EventBus.get("RIDING_INDEX").post(0)
                    }
                }
            }

            override fun onArrival() {
                super.onArrival()
                LogUtils.d("NAV  onArrival")
            }

            override fun l() {
                super.l()

            }

        }
    }

    /**
     * This file only ever sets the flag and never clears it, so every free-drive transition after
     * the first active guidance goes through the stop branch.
     */
    var getNavigationActive = false

    /**
     * 路线请求
     */
    private val requestRouterHandle: HttpUiHandle by lazy {
        // One handle is shared by the whole route request: initView starts its 20 s timeout, and
        // each of the three router callbacks ends it.
        HttpUiHandle.create(this)
    }

    override fun isImmersive(): Boolean = true
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so Mapbox is initialized before anything the base class does
        // during creation.
        MapboxUtils.initMapbox(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the three registrations made in initView. The progress observer is removed
        // through the current navigation instance, and nothing happens there if none exists.
        binding.navigationView.removeListener(navListener)
        binding.navigationView.unregisterMapObserver(mapViewObserver)
        MapboxNavigationApp.current()?.unregisterRouteProgressObserver(progressObserver)
    }


    override fun initView() {
        statusBarCompat?.lightIcons()
        getToolBar()?.setBack(this)
        // The 20000 ms timeout starts as soon as the view is set up, before initData's observer
        // sends the actual route request.
        requestRouterHandle.startTimeOut(20000)
        binding.navigationView.apply {
            addListener(navListener)
            registerMapObserver(mapViewObserver)
            // A navigation instance must already exist here, otherwise the non-null assertion
            // throws.
            MapboxNavigationApp.current()!!.registerRouteProgressObserver(progressObserver)

            customizeViewOptions {
                this.B(false)
            }

            customizeViewBinders {
                //替换地图和限速视图
                this.mapViewBinder = MyMapboxMapViewBinder()
                this.speedLimitBinder = CustSpeedLimitBinder()

                // Both custom buttons sit at the END position in the order listed: Bluetooth
                // first, then camera.
                this.customActionButtons = listOf(
                    ActionButtonDescription(
                        bleActionButton, ActionButtonDescription.Position.END
                    ),
                    ActionButtonDescription(
                        cameraActionButton, ActionButtonDescription.Position.END
                    ),
                )
            }

            customizeViewStyles {
                applyCircleButtonStyles()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each connection-status change updates the Bluetooth button and ends any pending
        // reconnect handle.
        BleLiveData.bike.connectStatusLiveData.observeX(context) { bleService ->
            updateBleButtonState(bleService)
        }
        // Ride status changes show or hide the camera button.
        RidingManage.getInstance().statusLive.observeXCreate(this) { status ->
            syncCameraButtonVisibility(status)
        }


        // Each emission starts a fresh route request from the view model's stored points, and both
        // must be non-null or the assertion throws.
        viewModel.resultLiveData.observe(this){
            val destination = viewModel.destination!!
            val origin = viewModel.origin!!
            requestRoutes(
                destination,
                origin,
            )
        }
    }

    /**
     * 根据当前骑行状态控制拍照按钮的显示
     */
    private fun syncCameraButtonVisibility(status: RidingStatus?) {
        // The button is visible for every status except STOP, including null.
        cameraActionButton.isVisible = status != RidingStatus.STOP
    }

    private fun setupMapView(mapView: MapView) {
        // A custom location provider is installed only when a mock location is set; otherwise the
        // map keeps its default provider.
        if (MockLocationUtils.mockLocation != null) {
            mapView.location
                .setLocationProvider(MapBoxLocationProvider())
        }
        MapboxUtils.initMapView(mapView)

        // 隐藏 MapboxLogo 界面元素
        val logoPlugin: LogoViewPlugin? =
            mapView.getPlugin<LogoViewPlugin>("MAPBOX_LOGO_PLUGIN_ID")
        // The safe call skips this step when the plugin is not registered under that id; the same
        // holds for attribution below.
        logoPlugin?.enabled = false

        // 隐藏 Attribution 界面元素
        val attributionPlugin: AttributionViewPlugin? =
            mapView.getPlugin<AttributionViewPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")
        attributionPlugin?.enabled = false
    }

    /**
     * The parameters are named origin then destination, but the caller passes destination first,
     * so coordinates receives them in that order; check the call site before relying on the
     * names.
     */
    private fun requestRoutes(
        origin: Point,
        destination: Point,
    ) {
        val mapboxNavigation = MapboxNavigationApp.current()!!
        // Requests the "cycling" profile with default navigation options, device language and
        // voice units, alternative routes and step data. The steps supply the upcoming maneuver
        // that progressObserver reads.
        val routeOptions =
            RouteOptions.builder()
                .applyDefaultNavigationOptions("cycling")
                .applyLanguageAndVoiceUnitOptions(this)
                .coordinates(listOf(origin, destination))
                .alternatives(true)
                .steps(true)
                // 根据实际需求设置更多选项
                .build()
        mapboxNavigation.requestRoutes(
            /* options = */ routeOptions,
            /* callback = */ object : NavigationRouterCallback {
                override fun onCanceled(
                    routeOptions: RouteOptions, routerOrigin: RouterOrigin
                ) {
                    // Ends the request handle before logging and showing the non-cancelable
                    // dialog, whose OK button finishes the screen.
                    requestRouterHandle.postRequestEnd()
                    LogUtils.d("导航：路线规划取消")
                    // lifecycleScope runs the dialog on the main thread, and the work is cancelled
                    // if the activity is destroyed first.
                    lifecycleScope.launch {
                        MaterialDialog(context).show {
                            cancelable(false)
                            message(text = ResUtils.getString(R.string.ui_page_tips_cancel))
                            okButton {
                                finish()
                            }
                        }
                    }
                }


                override fun onRoutesReady(
                    routes: List<NavigationRoute>, routerOrigin: RouterOrigin
                ) {
                    requestRouterHandle.postRequestEnd()
                    // The "NAV_AUTO" flag is read from the "default" store, falling back to false
                    // when unset, and passed to the view API before the routes are.
                    binding.navigationView.api.a(
                        StoreUtils.getBoolean("NAV_AUTO", false, "default")
                    )
                    // Only an error result produces a dialog, and its message falls back to a
                    // generic failure string when the error has none.
                    binding.navigationView.api.b(routes).let {
                        if (it.isError) {
                            lifecycleScope.launch {
                                MaterialDialog(context).show {
                                    cancelable(false)
                                    message(
                                        text = it.error?.message ?: ResUtils.getString(R.string.ui_page_tips_failed)
                                    )
                                    okButton {
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(
                    reasons: List<RouterFailure>, routeOptions: RouteOptions
                ) {
                    requestRouterHandle.postRequestEnd()
                    // Shows the first reason with a non-empty message; if every message is empty,
                    // the generic failure string is used.
                    val error = reasons.firstOrNull {
                        it.message.isNotEmpty()
                    }
                    LogUtils.d("导航：路线规划失败 $error")
                    lifecycleScope.launch {
                        MaterialDialog(context).show {
                            cancelable(false)
                            message(text = error?.message ?: ResUtils.getString(R.string.ui_page_tips_failed))
                            okButton {
                                finish()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 监听导航 然后发指令到蓝牙
     */
    private val progressObserver = RouteProgressObserver { routeProgress ->
        /**
         * type = turn,
         * drivingSide = left,
         * modifier = left,
         * step distance = 443.85,
         * distanceRemaining = 306.46,
         * distanceTraveled = 137.39
         *
         */
        val routeLegProgress = (routeProgress.currentLegProgress)
        // The distance comes from the current step's progress, while the maneuver comes from the
        // upcoming step. The bike therefore receives the next turn together with the distance left
        // before it.
        val currentRouteStepProgress: RouteStepProgress? = routeLegProgress?.currentStepProgress
        val currentStep: LegStep? = routeProgress.currentLegProgress?.upcomingStep
        LogUtils.d(
            "导航进度:1: type = ${currentStep?.maneuver()?.type()},drivingSide = ${currentStep?.drivingSide()},  modifier = ${currentStep?.maneuver()?.modifier()}, step distance = ${currentStep?.distance()},distanceRemaining = ${currentRouteStepProgress?.distanceRemaining},  distanceTraveled = ${currentRouteStepProgress?.distanceTraveled}"
        )
        // MapboxUtils maps the maneuver modifier, type and driving side to a code; a null or 0
        // result is never sent.
        val type = MapboxUtils.getManeuverType(
            currentStep?.maneuver()?.modifier(),
            currentStep?.maneuver()?.type(),
            currentStep?.drivingSide()
        )
        // Commands go out only while Bluetooth is connected, so progress updates while
        // disconnected are dropped, not queued.
        if (BleManager.get().isConnected()) {
            if (type != null && type != 0) {
                // The distance is truncated to whole meters, so a remaining 306.46 is sent as 306,
                // and a missing step progress sends 0.
                BleMsgSet.sendNavigation(
                    type,
                    currentRouteStepProgress?.distanceRemaining?.toInt() ?: 0
                )
            }
        }

    }


    /**
     * 更新蓝牙按钮
     */
    private fun updateBleButtonState(bleService: BaseImplBleService) {
        // Any status change ends the pending reconnect handle, whether or not the connection
        // succeeded. The selected state then follows isServiceReady rather than isConnected.
        reconnectHandle?.postRequestEnd()
        bleActionButton.iconImage.isSelected = bleService.isServiceReady()
    }

}
