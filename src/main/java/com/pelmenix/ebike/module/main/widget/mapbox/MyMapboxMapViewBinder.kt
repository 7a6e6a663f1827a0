/*
 * Supplies the map view for the drop-in navigation UI. getMapView builds a MapView from the
 * default resource options for the token in SdkKeyManage and turns the compass off. The l override
 * returns the private enabled field, which is always true.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.content.Context
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.navigation.dropin.map.MapViewBinder
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

//Mapbox 地图视图绑定器
class MyMapboxMapViewBinder : MapViewBinder() {
    /**
     * 由 [l] 返回的开关，固定为 true
     */
    private val enabled = true

    /**
     * 创建并返回Mapbox地图视图实例
     * 使用 SdkKeyManage 提供的 token 创建MapView并禁用指南针控件
     *
     * @param context 上下文对象，用于创建地图视图
     * @return MapView 经过配置的Mapbox地图视图实例
     */
    override fun getMapView(context: Context): MapView =
        MapView(
            context,
            MapInitOptions(
                context,
                ResourceOptionsManager.getDefault(context, SdkKeyManage.token)
                    .resourceOptions,
            ),
        ).apply {
            // 禁用指南针控件
            compass.enabled = false
        }

    override fun l(): Boolean = enabled
}
