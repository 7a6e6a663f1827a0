/*
 * Sets up Mapbox navigation, but only while MapboxNavigationApp reports it is not yet set up. It
 * also places the map camera at the last known location and maps route maneuver strings to numeric
 * codes. The navigation options carry the SDK token and swap in a custom location engine while a
 * mock location is set.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.core.app.ComponentActivity
import com.welranor.utils.AppUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.utils.internal.toPoint
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationEngine
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

object MapboxUtils {
    private fun buildNavigationOptions(activity: ComponentActivity): NavigationOptions {
        return NavigationOptions.Builder(activity.applicationContext)
            .accessToken(SdkKeyManage.token)
            .apply {
                // The custom engine is chosen only if a mock location exists when the options are
                // built; otherwise the default engine applies.
                if (MockLocationUtils.mockLocation != null) {
                    locationEngine(MapBoxLocationEngine())
                }
            }
            .c(AppUtils.isDebug)
            .build()
    }

    /**
     * 当前位置存在时，将地图相机移动到当前位置
     */
    fun initMapView(mapView: MapView) {
        // 初始化相机位置
        val curLoc = LocationUtils.lastLocation
        // Without a last location, the camera is left as it is.
        curLoc ?: return
        mapView.mapboxMap.run {//run使具里的变量无需反复加map
            // Returns early when a camera state exists and its center is null or passes
            // MyLatLng.check(), so the camera moves only when there is no state or the check
            // fails.
            if (cameraState != null && (cameraState.center == null || MyLatLng(cameraState.center.latitude(), cameraState.center.longitude()).check())) return
            setCamera(//开始时相机位置
                CameraOptions.Builder().center(LocationUtils.lastLocation?.toPoint())
                    .zoom(13.0)
                    .build()
            )
        }
    }

    val modifierNumbers: Map<String, Int> by lazy {
        mapOf(
            "slight left" to 0, "slight right" to 1,
            "sharp left" to 2, "sharp right" to 3,
            "left" to 4, "right" to 5,
            "uturn" to 6, "RIGHT uturn" to 7,
            "straight" to 8, "arrive" to 9
        )
    }
    fun getManeuverType(
        modifier: String?, maneuverType: String?, drivingSide: String?
    ): Int? {
        // The arrive type overrides any modifier. Next, a U-turn with a left driving side,
        // compared after uppercasing, becomes "RIGHT uturn". For example, ("uturn", "turn",
        // "left") gives 7, ("uturn", "turn", "right") gives 6, any modifier with type "arrive"
        // gives 9, and a null or unknown modifier gives null.
        return modifierNumbers[when {
            maneuverType == "arrive" -> "arrive"
            modifier == "uturn" && drivingSide?.uppercase() == "LEFT" -> "RIGHT uturn"
            else -> modifier
        }]
    }

    fun initMapbox(activity: ComponentActivity){
        // The guard stops repeated calls from configuring navigation a second time.
        if (!MapboxNavigationApp.isSetup()) {
            MapboxNavigationApp.setup { buildNavigationOptions(activity) }
            MapboxNavigationApp.c(activity)
        }
    }

}
