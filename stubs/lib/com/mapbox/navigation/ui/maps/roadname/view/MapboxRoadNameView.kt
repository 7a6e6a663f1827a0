// Stand-in for Mapbox Navigation UI road name label (not served): a plain text view.
package com.mapbox.navigation.ui.maps.roadname.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MapboxRoadNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
