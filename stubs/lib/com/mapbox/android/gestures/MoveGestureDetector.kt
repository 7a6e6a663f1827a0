// Stand-in for the Mapbox gestures library (not served): the detector handed to move listeners.
package com.mapbox.android.gestures

class MoveGestureDetector
