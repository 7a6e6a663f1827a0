package com.pelmenix.ebike.common.utils.map

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View

import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

/**
 * 描述：地图帮助类
 *
 */
interface IMapHelp : ICommonMap, SimpleLifecycleObserver {
    /**
     * The map as Any? so one interface can front different map SDKs; callers must know the
     * concrete type to use it.
     */
    val map: Any?
    val view: View

    //地图是否创建完成
    var isMapCreated: Boolean

    //地图定位类型
    var locationType: MapLocationType?

    //默认缩放
    var defaultZoom: Float

    //是否响应触摸
    var isTouchEnable: Boolean

    //地图是否显示 在显示中才可以定位
    val isMapVisible: Boolean

    /**
     * 设置地图是否显示，隐藏时停止定位
     */
    fun setMapVisible(value: Boolean)

    /**
     * 地图创建完成后回调
     * @param isOne 是否只回调一次
     */
    fun whenMapCreated(isOne: Boolean = true, value: (IMapHelp) -> Unit)

    /**
     * 地图加载完成后回调
     * @param isOne 是否只回调一次
     */
    fun whenMapLoaded(isOne: Boolean = true, value: (IMapHelp) -> Unit)

    suspend fun onMapLoadedSuspend(): IMapHelp

    /**
     * 重置地图(缩放、定位、手势)
     */
    fun resetMap()

    /**
     * Returns whether the location type changed, so callers can tell if the request took effect.
     */
    fun changeLocationType(locationType: MapLocationType, zoom: Float? = null): Boolean

    fun setLocationCallback(callback: ((MapLocationType) -> Unit)?)

    fun setOnCameraChange(value: (MyCameraPosition) -> Unit)
    fun setOnCameraMove(value: (MyCameraPosition) -> Unit)

    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean)

    /**
     * 是否自动移动到定位点
     */
    fun setAutoLocateEnabled(value: Boolean)

    /**
     * 当前缩放下 1 米对应的屏幕像素
     */
    suspend fun getPixelPerScale(): Float?

    fun dispatchTouchEvent(ev: MotionEvent): Boolean

    companion object {
        private fun markerBitmap(id: Int): Bitmap = ResUtils.getDrawable(id).let {
            BitmapUtil.drawableToBitmap(it, it.intrinsicWidth, it.intrinsicHeight)
        }

        //网点标记：普通门店、代理商、加盟店，以及选中的门店
        val addressBitmap: Bitmap by lazy { markerBitmap(R.drawable.main_ic_find_dealars_map_marker_def) }
        val imposterBitmap: Bitmap by lazy { markerBitmap(R.drawable.main_ic_find_dealars_map_marker_def2) }
        val franchiseBitmap: Bitmap by lazy { markerBitmap(R.drawable.map_ic_marker_franchise) }
        val addressSeledtedBitmap: Bitmap by lazy { markerBitmap(R.drawable.main_ic_find_dealars_map_marker_select) }
    }
}
