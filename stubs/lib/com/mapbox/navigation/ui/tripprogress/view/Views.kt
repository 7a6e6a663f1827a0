// Stand-in for Mapbox Navigation UI trip progress (not served): plain text views.
package com.mapbox.navigation.ui.tripprogress.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Empty FrameLayout here; Mapbox's view inflates its own layout and has render methods.
 */
class MapboxTripProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class DistanceRemainingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class EstimatedArrivalTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class TimeRemainingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
