/*
 * Lets the user pick a navigation point by dragging the map: each user-driven camera move cancels
 * any pending lookup and launches a coroutine in the lifecycle scope that reverse-geocodes the
 * camera target. A non-null result becomes a MapNavPlaceData stored in selectedPlace and shown in
 * pointRoot; a failed or empty lookup hides pointRoot. A "NAV_END" event on the event bus closes
 * the screen.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.databinding.MainActivityNavSelectPointBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 导航选点（用户在地图中拖动后返回选点详情）
 */
@Route(path = "/main/activity/nav/select/point")
class NavSelectPointActivity : BaseActivity() {

    /**
     * Place built from the latest finished lookup; null when that lookup failed or returned
     * nothing.
     */
    var selectedPlace: MapNavPlaceData? = null
    /**
     * Handle to the running lookup, so the next drag can cancel it before starting its own.
     */
    var dataJob: Job? = null

    private val bindingLazy = lazy { MainActivityNavSelectPointBinding.inflate(layoutInflater) }

    override val binding: MainActivityNavSelectPointBinding get() = bindingLazy.value

    override fun initData() {
        super.initData()
        EventBus.get("NAV_END").observeXCreate(this) {
            finish()
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)

        binding.apply {
            locationCV.setOnClickListener {
                mapView.startLocation(MapLocationType.MOVE_ONE)
            }
            // Camera moves not flagged as user touches leave the shown point unchanged.
            mapView.setOnCameraChange { camera ->
                if (camera.isUserTouch) {
                    requestPlaceAt(camera.target)
                }
            }
        }
    }


    private fun requestPlaceAt(target: MyLatLng) {
        // Cancelling first stops an older, slower lookup from overwriting the newer target's
        // result.
        dataJob?.cancel()
        dataJob = null
        // 未指定异常处理器时使用全局的异常处理器
        var context: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so this check always passes; the handler from BaseUtils.coroutineExceptionHandler is
        // added only when it is non-null.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        dataJob = lifecycleScope.launch(context) {
            delay(0)
            // Any exception from the lookup becomes null, which hides the point panel below.
            val reverseResult = runCatching { LocationUtils.getAddressCodingData(target) }.getOrNull()
            // Throws CancellationException if a newer drag cancelled this job during the lookup,
            // so the stale result is dropped.
            ensureActive()
            selectedPlace = reverseResult?.let {
                // The coordinates rounded by formatNumber(3) become the place_id, so two targets that round
                // to the same pair share an id.
                val systemTitle = target.latitude.formatNumber(3) + "\uff0c" + target.longitude.formatNumber(3)
                val geometry = MapNavPlaceData.Geometry(
                    location = MapNavPlaceData.Geometry.Location(
                        lat = target.latitude,
                        lng = target.longitude
                    )
                )
                // The name falls back from title to result to empty; the vicinity falls back from
                // result to target.toFormat().
                MapNavPlaceData(
                    place_id = systemTitle,
                    geometry = geometry,
                    name = it.title.orEmpty().ifEmpty { reverseResult.result ?: "" },
                    vicinity = it.result.orEmpty().ifEmpty { target.toFormat() }
                )
            }
            // 更新当前点
            if (selectedPlace != null) {
                binding.apply {
                    if (pointRoot.visibility != View.VISIBLE) {
                        pointRoot.visibility = View.VISIBLE
                    }
                    // The panel gets the place together with the map view's current location.
                    pointRoot.bind(selectedPlace!!, mapView.location)
                }
            } else {
                val pointRoot = binding.pointRoot
                if (View.GONE != pointRoot.visibility) {
                    pointRoot.visibility = View.GONE
                }
            }
            // Clearing the handle keeps a finished job from being cancelled by the next drag.
            dataJob = null
        }
    }
}
