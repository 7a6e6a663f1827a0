// Stand-in for Mapbox Navigation UI maneuver banner (not served): a plain view.
package com.mapbox.navigation.ui.maneuver.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapboxManeuverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
