/*
 * Shows the ride map with speed, cadence, the riding track and a circle keyed to the remaining
 * mileage, all fed from LiveData on RidingNavigationViewModel. A start signal switches the camera
 * to the rotating 3D follow mode and applies the status panel's measured size as a mapRoot margin.
 * A stop signal returns to plain move mode and sets that margin back to 0. Once the map has
 * loaded, startLocation3d waits 10 seconds and then returns the camera to 3D while a ride is
 * running. Each call replaces the pending wait held in locationJob. The navigation button opens
 * the search screen only when Bluetooth is connected or busy.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapHttpData
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingNavigationBinding
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.viewmodel.RidingNavigationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * description ：导航的地图view
 */
@Route(path = "/main/fragment/riding/navigation")
@IViewModel(RidingNavigationViewModel::class)
class RidingNavigationFragment : BaseMvvmFragment<RidingNavigationViewModel>() {
    /**
     * Always true, and only read by isLazyLoad.
     */
    private val enabled = true

    override val binding by lazy { MainFragmentRidingNavigationBinding.inflate(layoutInflater) }
    /**
     * Holds the pending delayed switch to 3D. startLocation3d cancels and replaces it, so at most
     * one switch is waiting.
     */
    private var locationJob: Job? = null

    override fun isLazyLoad(): Boolean = enabled

    override fun initView() {
        binding.locationCV?.setOnClickListener {
            // Disabling clicks for 500 ms drops repeated taps, so startLocation is not fired
            // several times in a row.
            it.isClickable = false
            binding.mapView.startLocation()
            it.postDelayed({ it.isClickable = true }, 500)
        }
        binding.actionNavGo?.let { view ->
            view.visibility =
                if (StoreUtils.getBoolean("CAN_NAV", false, "default")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            view.setOnClickListener {
                it.isClickable = false
                // Search opens if the bike is connected or BleManager is busy. The toast appears
                // only when neither is true.
                if (!RidingManage.getInstance().isBleConnected && !BleManager.get().isBusy) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                } else {
                    RouterJump.openNavSearch()
                }
                it.postDelayed({ it.isClickable = true }, 500)
            }
        }
        // The first location uses MOVE_ONE. Scheduling the 3D return waits until the map has
        // loaded.
        binding.mapView.afterMapReady(false) {
            it.changeLocationType(MapLocationType.MOVE_ONE)
            it.whenMapLoaded { startLocation3d() }
        }
        binding.speedUnitTv.text = getUnitHLabel
    }

    override fun initData() {
        super.initData()
        viewModel.trackPoints.observe(this) {
            LogUtils.d("绘制骑行路线 : ${it.size}")
            // The whole track is redrawn under the key "riding" with every emitted list.
            binding.mapView.drawPolyline("riding", it)
        }
        viewModel.startSignal.observe(this) {
            binding.let { binding ->
                binding.mapView.afterMapReady {
                    // The check skips re-applying the 3D type and zoom when the camera is already
                    // in 3D.
                    if (binding.mapView.mapViewHelp.locationType != MapLocationType.MOVE_MAP_ROTATE_3D) {
                        binding.mapView.mapViewHelp.changeLocationType(
                            MapLocationType.MOVE_MAP_ROTATE_3D,
                            MapUtils.locationZoom3d
                        )
                    }
                }
                // Once the status view is measured, its measured value is passed to setMargin for
                // mapRoot. The stop signal resets the same slot to 0.
                binding.actionStatus?.let { status ->
                    UiUtils.doOnMeasured(status) { key, value ->
                        UiUtils.setMargin(binding.mapRoot, null, null, null, value, 300L, null)
                    }
                }
            }
        }
        viewModel.stopSignal.observe(this) {
            binding.let { binding ->
                binding.mapView.afterMapReady {
                    // Leaves the current mode alone unless it is 3D.
                    if (binding.mapView.mapViewHelp.locationType == MapLocationType.MOVE_MAP_ROTATE_3D) {
                        binding.mapView.mapViewHelp.changeLocationType(
                            MapLocationType.MOVE_MAP,
                            MapUtils.locationZoom
                        )
                    }
                }
                UiUtils.setMargin(binding.mapRoot, null, null, null, 0, 300L, null)
            }
        }
        viewModel.ridingMapData.observe(this) {
            binding.let { binding ->
                val unit = getUnitHLabel
                // Comparing before assigning skips text updates that would change nothing.
                if (binding.speedUnitTv.text != unit) {
                    binding.speedUnitTv.text = unit
                }
                if (binding.speedTv.text != it.speed) {
                    binding.speedTv.text = it.speed
                }
                if (binding.rpmTv.text != it.cadenceRPM) {
                    binding.rpmTv.text = it.cadenceRPM
                }
                binding.mapView.drawCircle(
                    "remainMileage",
                    it.remainMileage,
                    color = ResUtils.getColor(R.color.map_remain_mileage)
                )
            }
        }

        viewModel.httpMapData.observe(this) { data ->
            val mapData = data as RidingMapHttpData
            binding.let { binding ->
                binding.actionNavGo.visibility =
                    if (StoreUtils.getBoolean("CAN_NAV", false, "default") ||
                        mapData.navigation == 1
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

        }
    }


    /**
     * 骑行中且不是3d模式时，10秒后地图重新定位为3d模式
     */
    fun startLocation3d() {
        // Cancelling first makes repeated calls restart the 10-second wait instead of stacking
        // switches.
        locationJob?.cancel()
        locationJob = null
        if (RidingManage.getInstance().isStarted()) {
            if (binding.mapView.mapViewHelp.locationType != MapLocationType.MOVE_MAP_ROTATE_3D) {
                // The context starts empty, so the global handler from BaseUtils is added whenever
                // one exists.
                var context: CoroutineContext = EmptyCoroutineContext
                // 没有异常处理时使用全局的
                if (context[CoroutineExceptionHandler] == null) {
                    BaseUtils.coroutineExceptionHandler?.let { context += it }
                }
                // Running in lifecycleScope ties the wait to the fragment's lifecycle. After 10000
                // ms the camera switches to 3D at locationZoom3d.
                locationJob = lifecycleScope.launch(context) {
                    delay(10000L)
                    binding.mapView.mapViewHelp.changeLocationType(
                        MapLocationType.MOVE_MAP_ROTATE_3D,
                        MapUtils.locationZoom3d
                    )
                }
            }
        }
    }
}
