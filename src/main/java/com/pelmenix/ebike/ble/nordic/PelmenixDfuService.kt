package com.pelmenix.ebike.ble.nordic

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Binds the DFU library's base service to this app so it can be declared and started.
 */
class PelmenixDfuService : DfuBaseService() {
    /** The upload notification opens no screen of its own. */
    override fun getNotificationTarget(): Class<out Activity>? = null
}
