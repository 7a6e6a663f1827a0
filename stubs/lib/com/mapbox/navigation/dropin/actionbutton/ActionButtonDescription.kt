// Stand-in for Mapbox Navigation drop-in UI (not served): an extra button and where it goes.
package com.mapbox.navigation.dropin.actionbutton

import android.view.View

class ActionButtonDescription(val view: View, val position: Position = Position.END) {
    enum class Position { START, END }
}
