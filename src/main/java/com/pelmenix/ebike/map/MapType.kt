/*
 * Chooses which map provider to use and persists the choice in StoreUtils under the "default"
 * store. A forced type stored under FORCE_MAP_TYPE overrides everything. Otherwise the saved
 * MAP_MODE value seeds currentMapType; it defaults to AMAP on devices whose region country is CN
 * and to GOOGLE elsewhere. detectMapType and setMapType then update the current type, and
 * setMapType announces real changes on the MAP_CHANG event bus channel.
 */
package com.pelmenix.ebike.map

import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.map.gao.toGaodeLatLng
import java.io.Serializable

/**
 * 功能介绍：地图类型，根据设备的地区和当前坐标判断使用哪个地图
 */
enum class MapType(val code: Int) : Serializable {
    GOOGLE(1), AMAP(2), MAPBOX(3), UNKNOWN(-1);

    companion object {
        //设备的地区设置是否中国
        val deviceIsChina: Boolean by lazy {
            // Read once per process, so a later change of the device region is not seen.
            DeviceUtil.instance.getRegion().getCountry().orEmpty().equals("CN", true)
        }

        //当前地图类型
        var currentMapType: MapType = forcedMapType.let { if (it != UNKNOWN) it else savedMapType }
            private set

        //强制地图类型(设置了就只采用这个)
        val forcedMapType: MapType
            get() = fromCode(
                StoreUtils.getInt(
                    "FORCE_MAP_TYPE", UNKNOWN.code, "default"
                )
            )

        //已保存的地图类型
        val savedMapType: MapType
            get() {
                val defaultType = if (deviceIsChina) AMAP else GOOGLE
                val code = StoreUtils.getInt("MAP_MODE", defaultType.code, "default")
                return fromCode(code)
            }

        //根据Code取枚举用于持久化存储
        fun fromCode(code: Int): MapType {
            // Only 1 and 2 map to providers; any other code yields UNKNOWN.
            return when (code) {
                1 -> GOOGLE
                2 -> AMAP
                else -> UNKNOWN
            }
        }

        //自动判断地图类型,传入GPS坐标，判断结果
        fun detectMapType(gpsPos: MyLatLng) {
            if (forcedMapType != UNKNOWN) {
                return
            }
            if (!gpsPos.check()) {
                return
            }
            val gaodePos = gpsPos.toGaodeLatLng()
            //高德坐标在国内则用高德地图，否则用谷歌地图
            val type = if (gaodePos != null && MapConvert.isInChina(gaodePos)) AMAP else GOOGLE
            if (type != currentMapType) {
                setMapType(type)
            }
        }

        fun setMapType(value: MapType) {
            if (forcedMapType != UNKNOWN) {
                return
            }
            val changed = currentMapType != value
            currentMapType = value
            // The code is stored even when it is unchanged; only a real change logs and posts to
            // MAP_CHANG.
            StoreUtils.putInt("MAP_MODE", value.code, "default")
            if (changed) {
                LogUtils.d("切换地图啦：$value")
                EventBus.get("MAP_CHANG").post(value)
            }
        }
    }
}
