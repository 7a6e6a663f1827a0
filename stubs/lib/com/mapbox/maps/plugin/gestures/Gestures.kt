// Stand-in for the Mapbox Maps gestures plugin (not served): move listeners on the map.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapboxMap

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    moveListeners.add(listener)
}
