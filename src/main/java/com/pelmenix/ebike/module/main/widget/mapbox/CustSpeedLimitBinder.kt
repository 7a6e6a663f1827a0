/*
 * Inflates the left-side map layout into the given container with a fade, keeps its view binding,
 * and shows the speed unit, speed and cadence taken from bike messages. The component that bind
 * returns sets the unit and subscribes one shared observer to CMD_F104 live data in its e
 * override, then removes that observer in its b override. Every message calls loadData on a single
 * RidingMapData and writes a label only when its text differs. While binding is null, message
 * handling does nothing.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.ui.base.lifecycle.UIBinder
import com.mapbox.navigation.ui.base.lifecycle.UIComponent
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainMapboxViewLeftBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapData

class CustSpeedLimitBinder : UIBinder {
    var binding: MainMapboxViewLeftBinding? = null
        private set

    override fun bind(viewGroup: ViewGroup): MapboxNavigationObserver {
        //初始化填充布局
        viewGroup.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewGroup.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the same params object makes the view apply the wrap-content size set above.
        viewGroup.layoutParams = viewGroup.layoutParams
        Scene.getSceneForLayout(
            viewGroup,
            R.layout.main_mapbox_view_left,
            viewGroup.context
        ).also { scene ->
            TransitionManager.go(scene, Fade())
        }
        // Must run after the scene change, which puts the layout's children into viewGroup for the
        // binding to find.
        binding = MainMapboxViewLeftBinding.bind(viewGroup)
        return CustSpeedLimitBinderComponent()
    }
    val mapData = RidingMapData()
    /**
     * There is a single observer instance, so the unObserve call in b receives the same object
     * that was passed to observeForeverX.
     */
    val bleObserver by lazy {
        Observer<BikeMessage> { msg -> onBleMessage(msg) }
    }

    // 收到车辆数据后刷新速度单位、速度和踏频，文本不变时不重复设置
    private fun onBleMessage(msg: BikeMessage) {
        binding?.apply {
            mapData.loadData()
            val unit = getUnitHLabel
            if (speedUnitTv.text != unit) speedUnitTv.text = unit
            val speed = mapData.speed
            if (speedTv.text != speed) speedTv.text = speed
            val cadenceRPM = mapData.cadenceRPM
            if (rpmTv.text != cadenceRPM) rpmTv.text = cadenceRPM
        }
    }

    inner class CustSpeedLimitBinderComponent : UIComponent() {
        override fun e(mapboxNavigation: MapboxNavigation) {
            super.e(mapboxNavigation)
            binding?.speedUnitTv?.let { speedUnitTv ->
                val unit = getUnitHLabel
                if (speedUnitTv.text != unit) speedUnitTv.text = unit
            }
            BleApi.CMD_F104.toBikeLiveData().observeForeverX(bleObserver)
        }

        override fun b(mapboxNavigation: MapboxNavigation) {
            super.b(mapboxNavigation)
            BleApi.CMD_F104.toBikeLiveData().unObserve(bleObserver)
        }
    }

}
