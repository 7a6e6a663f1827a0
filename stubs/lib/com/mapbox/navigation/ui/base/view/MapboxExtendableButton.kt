// Stand-in for Mapbox Navigation UI (not served): a round icon button.
package com.mapbox.navigation.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MapboxExtendableButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds only an icon; the library's State also carries text and a duration.
     */
    class State(val icon: Int)

    val iconImage = ImageView(context)

    init {
        addView(iconImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setState(state: State) {
        iconImage.setImageResource(state.icon)
    }
}
