/*
 * Holds the chosen map type and shared zoom levels, runs app-wide map setup and hands navigation
 * to an installed map app. mapType is read from storage once, when the object is first used, and a
 * forced type takes priority over the saved one. setMapType changes mapType only while no forced
 * type is stored. navigateToLocation passes the point unchanged to Google Maps and converts it for
 * the other apps. init must run at startup so that AMapUtils.updatePrivacy runs when PROTOCOL_OK
 * is posted.
 */
package com.pelmenix.ebike.common.utils.map

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer

import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.ApkUtils
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.gao.AMapUtils
import com.pelmenix.ebike.common.utils.map.gao.toGaodeCoord

/**
 * 描述：地图工具类
 *
 */
object MapUtils {
    // 强制的地图类型优先，否则用保存的地图类型
    var mapType: Int = StoreUtils.getInt("FORCE_MAP_TYPE", -1, "default").let { forceType ->
        if (forceType == -1) {
            // No forced type is stored (-1), so this falls back to the saved MAP_MODE, with a
            // default of 1.
            StoreUtils.getInt("MAP_MODE", 1, "default")
        } else {
            forceType
        }
    }
        /**
         * The setter is private, so changes go through setMapType, which also saves and broadcasts
         * them.
         */
        private set
    val defaultZoom = 16f
    //地图最大缩放
    val maxZoom = 19f

    //定位时的缩放
    val locationZoom = defaultZoom

    //3D 跟随定位时的缩放
    val locationZoom3d = 18f

    /**
     * 进行导航
     */
    fun navigateToLocation(gpsLatlng: MyLatLng, dname: String) {
        // Apps are tried in a fixed order: Google Maps, Amap, Baidu Map, then Tencent Map. Only
        // the first installed one is launched, and a toast is shown if none is installed.
        if (ApkUtils.isAppInstalled("com.google.android.apps.maps")) {
            val data = Uri.parse(
                "https://www.google.com/maps/dir/?api=1&destination="
                        + gpsLatlng.latitude + "," + gpsLatlng.longitude
            )
            val intent = Intent(Intent.ACTION_VIEW, data)
            intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            IntentUtils.startIntent(intent)
        } else if (ApkUtils.isAppInstalled("com.autonavi.minimap")) {
            // Amap and Tencent Map get the point converted by toGaodeCoord, while Baidu Map gets
            // toBd09.
            val latlng = gpsLatlng.toGaodeCoord()
            val intent = Intent(Intent.ACTION_VIEW)
            val packageName = "com.autonavi.minimap"
            intent.setPackage(packageName)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.setData(
                Uri.parse(
                    ("androidamap://route?sourceApplication="
                            + ResUtils.getString(R.string.my_app_name)
                            + "&sname=我的位置&dlat=" + latlng.latitude + "&dlon=" + latlng.longitude + "&dname=" + dname + "&dev=0&m=0&t=0")
                )
            )
            IntentUtils.startIntent(intent)
        } else if (ApkUtils.isAppInstalled("com.baidu.BaiduMap")) {
            val latlng = gpsLatlng.toBd09()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(
                Uri.parse(
                    ("baidumap://map/direction?origin=我的位置&destination=name:"
                            + dname + "|latlng:" + latlng.latitude + "," + latlng.longitude + "&mode=driving&sy=3&index=0&target=1&coord_type=gcj02")
                )
            )
            IntentUtils.startIntent(intent)
        } else if (ApkUtils.isAppInstalled("com.tencent.map")) {
            val latlng = gpsLatlng.toGaodeCoord()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(
                Uri.parse(
                    ("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=" + dname
                            + "&tocoord=" + latlng.latitude + "," + latlng.longitude + "&policy=1" + "&referer=myapp")
                )
            )
            IntentUtils.startIntent(intent)
        } else {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_map_install))
        }
    }

    fun setMapType(value: Int) {
        // While a forced type is stored, the call is ignored entirely, so the saved mode and
        // mapType stay as they are.
        if (StoreUtils.getInt("FORCE_MAP_TYPE", -1, "default") == -1) {
            val change = mapType != value
            mapType = value
            // The value is saved even when it has not changed, but MAP_CHANG is posted only on a
            // real change.
            StoreUtils.putInt("MAP_MODE", value, "default")
            if (change) {
                LogUtils.d("切换地图啦：${mapType}")
                EventBus.get("MAP_CHANG").post(mapType)
            }
        }
    }

    /**
     * 程序启动时调用：用户同意隐私协议(PROTOCOL_OK)后再同意高德隐私条款
     */
    fun init() {
        // Each value delivered on PROTOCOL_OK calls resetAMap. No owner is passed, and nothing
        // here removes the observer.
        EventBus.get<Any?>("PROTOCOL_OK").observeForeverX(Observer<Any?> { resetAMap() })
    }

    fun resetAMap() {
        AMapUtils.updatePrivacy()
    }
}
