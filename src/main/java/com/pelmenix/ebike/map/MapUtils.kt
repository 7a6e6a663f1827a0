/*
 * Holds map zoom defaults, starts route navigation in an installed third-party map app, and
 * manages AMapUtils resources together with a bus observer. The observer listens on
 * MapConfig.protocolOkCode, and its first event calls release. Release unregisters the observer,
 * clears it and releases AMapUtils. After that, resume still resumes AMapUtils but no longer
 * registers anything, because the observer is null.
 */
package com.pelmenix.ebike.map

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.ApkUtils
import com.welranor.utils.other.IntentUtils
import com.pelmenix.ebike.map.gao.AMapUtils
import com.pelmenix.ebike.map.gao.toGaodeLatLng

object MapUtils {


    //释放资源
    private fun release() {
        observer?.let {
            EventBus.get(MapConfig.protocolOkCode).unObserve(it)
            observer = null
        }
        AMapUtils.release()
    }

    //恢复或者创建
    fun resume() {
        AMapUtils.resume()
        observer?.let {
            EventBus.get(MapConfig.protocolOkCode).observeForeverX(it)
        }
    }

    //默认的缩放等级
    val defaultZoom = 16f
    val maxZoom = 19f


    //启动导航
    fun navigateTo(gpsLatlng: MyLatLng, dname: String) {

        // Apps are tried in a fixed order: Google Maps, Amap, Baidu Map, then Tencent Map. The
        // first installed one gets the intent, and when none is installed nothing happens.
        if (ApkUtils.isAppInstalled("com.google.android.apps.maps")) {
            // Google Maps gets the raw coordinates and no destination name.
            val uri =
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${gpsLatlng.latitude},${gpsLatlng.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            mapIntent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            mapIntent.addCategory(Intent.CATEGORY_DEFAULT)
            IntentUtils.startIntent(mapIntent)
        } else if (ApkUtils.isAppInstalled("com.autonavi.minimap")) {
            // Amap and Tencent both receive the point converted by toGaodeLatLng, and the
            // destination name is URL-encoded with Uri.encode.
            val minePos = gpsLatlng.toGaodeLatLng()
            var intent = Intent("android.intent.action.VIEW")
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(
                "androidamap://route?sourceApplication=${MapConfig.placeholderText}&sname=我的位置&dlat=${minePos.latitude}&dlon=${minePos.longitude}&dname=${Uri.encode(dname)}&dev=0&m=0&t=0"
            )

            IntentUtils.startIntent(intent)
        } else if (ApkUtils.isAppInstalled("com.baidu.BaiduMap")) {
            //提交的百度坐标
            val minePos = gpsLatlng.convertLatLng()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:${Uri.encode(dname)}|latlng:${minePos.latitude},${minePos.longitude}&mode=driving&sy=3&index=0&target=1&coord_type=gcj02")
            IntentUtils.startIntent(intent)
        } else if (ApkUtils.isAppInstalled("com.tencent.map")) {
            val minePos = gpsLatlng.toGaodeLatLng()
            val intent = Intent(Intent.ACTION_VIEW)
            //提交的腾讯坐标
            intent.data =
                Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=${Uri.encode(dname)}&tocoord=${minePos.latitude},${minePos.longitude}&policy=1&referer=myapp")
            IntentUtils.startIntent(intent)
        }
    }


    /**
     * Bound to onBusEvent; release sets it to null, so that resume stops observing again.
     */
    private var observer: Observer<Any?>? = Observer(this::onBusEvent)

    //接收总线信息
    private fun onBusEvent(o: Any?) {
        release()
    }

}
