/*
 * Hosts turn-by-turn walking navigation to the bike inside a drop-in navigation view. Once the
 * view model reports it is ready, a route from its current point to its target point is requested.
 * The resulting routes are handed to the view; a cancelled or failed request, or routes the view
 * rejects, ends in a blocking dialog that closes the screen. While guiding, each route-progress
 * update is logged and, when the Bluetooth link is up, turned into a maneuver code and distance
 * for the vehicle. Observers and listeners are registered in initView and removed in onDestroy,
 * and the navActive flag decides whether a later free-drive state closes the screen.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.dropin.ViewOptionsCustomization
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener
import com.mapbox.navigation.ui.maps.puck.LocationPuckOptions
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationProvider
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMapNavBinding
import com.pelmenix.ebike.module.main.utils.MapboxUtils
import com.pelmenix.ebike.module.main.viewmodel.map_nav.FindBikeNavViewModel
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapBoxBinders
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapboxMapViewBinder
import com.pelmenix.ebike.module.main.widget.mapbox.applyCircleButtonStyles
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The annotation binds FindBikeNavViewModel as this screen's view model, and the route path lets
 * the screen be opened through the router.
 */
@IViewModel(FindBikeNavViewModel::class)
@SuppressLint("MissingPermission")
@Route(path = "/main/activity/mapnav/findbike")
class FindBikeNavActivity : BaseMvvmActivity<FindBikeNavViewModel>() {
    /**
     * Inflated on first access, so every later use shares one layout.
     */
    override val binding by lazy {
        MainActivityMapNavBinding.inflate(layoutInflater)
    }
    /**
     * When the navigation view attaches its map, the map is stored and then configured, in that
     * order.
     */
    private val mapViewObserver = object : MapViewObserver() {
        override fun onAttached(mapView: MapView) {
            super.onAttached(mapView)
            setMapView(mapView)
            configureMap(mapView)

        }
    }

    /**
     * Lazily created so the same listener instance is passed to addListener in initView and to
     * removeListener in onDestroy.
     */
    val navListener by lazy {
        object : NavigationViewListener() {
            override fun onActiveNavigation() {
                super.onActiveNavigation()
                setNavActive(true)
                LogUtils.d("NAV  onActiveNavigation")
            }

            override fun onArrival() {
                super.onArrival()
                LogUtils.d("NAV  onArrival")
            }

            override fun onFreeDrive() {
                super.onFreeDrive()
                LogUtils.d("NAV  onFreeDrive")
                // Free drive closes the screen only after navigation has been active. A free-drive
                // state that comes before any route is shown leaves the screen open.
                if (isNavActive()) {
                    finish()
                }
            }

            override fun onRoutePreview() {
                super.onRoutePreview()
                // The route preview gets a back action that closes the screen.
                MyMapBoxBinders.onRoutePreviewAddBack(binding.navigationView) {
                    finish()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun l() {
                super.l()
            }

        }
    }

    /**
     * Set to true on active navigation and only read by onFreeDrive; no shown code sets it back to
     * false.
     */
    private var navActive = false
    fun setNavActive(navActive: Boolean) {
        this.navActive = navActive
    }

    fun isNavActive(): Boolean {
        return navActive
    }

    private var mapView: MapView? = null
    fun setMapView(mapView: MapView) {
        this.mapView = mapView
    }

    private fun configureMap(mapView: MapView) {
        // 初始化 Map View
        if (MockLocationUtils.mockLocation != null) {
            val locationProvider = MapBoxLocationProvider()
            mapView.location.setLocationProvider(locationProvider)
        }
        MapboxUtils.initMapView(mapView)
        // The logo and attribution plugins are looked up by ID and disabled; the safe call skips
        // any plugin that is not found.
        mapView.getPlugin<LogoViewPlugin>("MAPBOX_LOGO_PLUGIN_ID")?.enabled = false
        mapView.getPlugin<AttributionViewPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")?.enabled =
            false
    }

    /** 请求路线规划，然后开始导航 **/
    private val requestRouterHandle by lazy { HttpUiHandle.create(this) }
    /**
     * The callbacks below each call postRequestEnd first, which closes the request handle started
     * in initView before any UI is shown.
     */
    private fun requestRoutesFrom(point: Point, targetPoint: Point) {
        // 获取当前导航实例
        val mapboxNavigation = MapboxNavigationApp.current()!!

        // 创建路线规划请求
        val routeOptions = RouteOptions.builder()
            .applyDefaultNavigationOptions("walking")
            .applyLanguageAndVoiceUnitOptions(this)
            .coordinates(listOf(point, targetPoint))
            .alternatives(true)
            .steps(true)
            .build()
        // 发起路线规划请求
        mapboxNavigation.requestRoutes(
            routeOptions, object : NavigationRouterCallback {
                override fun onCanceled(
                    routeOptions: RouteOptions, routerOrigin: RouterOrigin
                ) {
                    requestRouterHandle.postRequestEnd()
                    LogUtils.d("导航：路线规划取消")
                    // 未指定异常处理器时使用全局的协程异常处理器
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // Because launchContext starts empty, this check only tests whether a global
                    // handler exists. If one does, it is added to the launch context; otherwise
                    // the launch has no handler of its own.
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        launchContext += BaseUtils.coroutineExceptionHandler!!
                    }
                    // The dialog cannot be dismissed by tapping outside it, so its OK button,
                    // which finishes the activity, is the only way out.
                    lifecycleScope.launch(launchContext) {
                        MaterialDialog(context).apply {
                            cancelable(false)
                            message(text = ResUtils.getString(R.string.ui_page_tips_cancel))
                            this.okButton {
                                this@FindBikeNavActivity.finish()
                            }
                            this.show()
                        }
                    }
                }

                override fun onRoutesReady(
                    routes: List<NavigationRoute>, routerOrigin: RouterOrigin
                ) {
                    requestRouterHandle.postRequestEnd()
                    // 更新 UI 中的路线信息
                    binding.navigationView.api.a(
                        StoreUtils.getBoolean(
                            "NAV_AUTO",
                            false,
                            "default"
                        )
                    )
                    // The result of handing the routes to the view is checked. On error, the
                    // dialog shows its message, or the generic failure text when the message is
                    // null.
                    val isSuccess = binding.navigationView.api.b(routes)
                    if (isSuccess.isError) {
                        // 未指定异常处理器时使用全局的协程异常处理器
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            launchContext += BaseUtils.coroutineExceptionHandler!!
                        }
                        lifecycleScope.launch(launchContext) {
                            MaterialDialog(context).apply {
                                cancelable(false)
                                message(
                                    text = isSuccess.error?.message
                                        ?: ResUtils.getString(R.string.ui_page_tips_failed)
                                )
                                this.okButton {
                                    this@FindBikeNavActivity.finish()
                                }
                                this.show()
                            }
                        }
                    }
                }

                override fun onFailure(
                    reasons: List<RouterFailure>, routeOptions: RouteOptions
                ) {
                    requestRouterHandle.postRequestEnd()
                    // 处理路线规划失败情况
                    val reason =
                        reasons.firstOrNull { it.message.isNotEmpty() }
                    LogUtils.d("导航：路线规划失败 ${reason}")
                    // 未指定异常处理器时使用全局的协程异常处理器
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        launchContext += BaseUtils.coroutineExceptionHandler!!
                    }
                    lifecycleScope.launch(launchContext) {
                        MaterialDialog(context).apply {
                            cancelable(false)
                            message(
                                text = reason?.message ?: ResUtils.getString(R.string.ui_page_tips_failed)
                            )
                            this.okButton {
                                this@FindBikeNavActivity.finish()
                            }
                            this.show()
                        }
                    }
                }
            })
    }

    /**
     * Each emission of readyState starts a new route request. Both points must already be set,
     * since the !! on a null throws.
     */
    override fun initData() {
        super.initData()
        viewModel.readyState.observe(this) {
            requestRoutesFrom(viewModel.currentPoint!!, viewModel.targetPoint!!)
        }
    }

    override fun initView() {
        statusBarCompat?.immersive(true)
        getToolBar()?.setBack(this)

        // Starts the request handle's timeout with 20000 before the route request can begin; the
        // router callbacks close it with postRequestEnd.
        requestRouterHandle.startTimeOut(20000)
        binding.apply {
            navigationView.addListener(navListener)
            navigationView.registerMapObserver(mapViewObserver)
            // 注册路线进度监听器
            MapboxNavigationApp.current()!!.registerRouteProgressObserver(routeProgressObserver)
            navigationView.customizeViewOptions {
                B(false)
                C(
                    ViewOptionsCustomization.c(context)
                        .q(context)
                        .b(true).f(true).c(true).a()
                )
            }
            navigationView.customizeViewBinders {
                // Replaces the default map view binder with the app's own binder.
                mapViewBinder = MyMapboxMapViewBinder()
            }
            navigationView.customizeViewStyles {
                z(
                    PointAnnotationOptions().apply {
                        // The bike marker drawable is drawn into a bitmap at its intrinsic size.
                        // The BOTTOM anchor places the icon's bottom edge on the coordinate.
                        val drawable = ResUtils.getDrawable(R.mipmap.main_ic_map_bike_location)
                        withIconImage(
                            BitmapUtil.drawableToBitmap(
                                drawable,
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                        )
                        withIconAnchor(IconAnchor.BOTTOM) // 设置图标原点（可选）
                    },
                )
                applyCircleButtonStyles()
                // One puck, showing only a top image, is passed to each of the builder's six
                // setters.
                val newUserPuck = LocationPuck2D(
                    topImage = ResUtils.getDrawable(R.drawable.main_mapbox_user_puck_icon),
                )
                B(
                    LocationPuckOptions.Builder(context)
                        .d(newUserPuck)
                        .f(newUserPuck)
                        .e(newUserPuck)
                        .a(newUserPuck)
                        .g(newUserPuck)
                        .b(newUserPuck)
                        .build()
                )
            }
        }
    }

    override val isFullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Mapbox setup is called ahead of super.onCreate, so it happens before the base class's
        // creation step.
        MapboxUtils.initMapbox(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each removal undoes its registration from initView. The safe call skips the progress
     * observer when no navigation instance remains.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.navigationView.removeListener(navListener)
        binding.navigationView.unregisterMapObserver(mapViewObserver)
        MapboxNavigationApp.current()?.unregisterRouteProgressObserver(routeProgressObserver)
    }

    /**
     * Back always finishes the screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
    // 路线进度监听器
    private val routeProgressObserver = RouteProgressObserver { routeProgress ->
        onRouteProgress(routeProgress)
    }

    // 路线进度更新：输出日志，蓝牙已连接时把转向信息发送给车辆
    private fun onRouteProgress(routeProgress: RouteProgress) {
        // Logs the upcoming step's maneuver type, driving side, modifier and distance, plus the
        // current step's distance remaining and traveled. Any part may print null when leg or step
        // progress is missing.
        LogUtils.d(
            "导航进度:1: type = " + routeProgress.currentLegProgress?.upcomingStep?.maneuver()?.type() + ",drivingSide = " + routeProgress.currentLegProgress?.upcomingStep?.drivingSide() + ",  modifier = " + routeProgress.currentLegProgress?.upcomingStep?.maneuver()?.modifier() + ", step distance = " + routeProgress.currentLegProgress?.upcomingStep?.distance() + ",distanceRemaining = " + routeProgress.currentLegProgress?.currentStepProgress?.distanceRemaining + ",  distanceTraveled = " + routeProgress.currentLegProgress?.currentStepProgress?.distanceTraveled
        )
        // The upcoming step's modifier, type and driving side, each possibly null, are mapped to a
        // maneuver code.
        val directionValue = MapboxUtils.getManeuverType(
            routeProgress.currentLegProgress?.upcomingStep?.maneuver()?.modifier(),
            routeProgress.currentLegProgress?.upcomingStep?.maneuver()?.type(), routeProgress.currentLegProgress?.upcomingStep?.drivingSide()
        )
        // Nothing is sent unless Bluetooth is connected and the code is neither null nor 0. The
        // distance is the current step's remaining distance truncated to an integer, so 12.7
        // becomes 12, with 0 when it is unavailable.
        if (BleManager.get().isConnected()) {
            if (directionValue != null && directionValue != 0) {
                BleMsgSet.sendNavigation(
                    directionValue, routeProgress.currentLegProgress?.currentStepProgress?.distanceRemaining?.toInt() ?: 0
                )
            }
        }
    }
}
