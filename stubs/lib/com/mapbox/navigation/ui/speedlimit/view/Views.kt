// Stand-in for Mapbox Navigation UI speed limit (not served): plain views.
package com.mapbox.navigation.ui.speedlimit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class MapboxSpeedLimitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class MapboxSpeedInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
