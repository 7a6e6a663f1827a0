package com.pelmenix.ebike.ble.nordic

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Binds the DFU library's base service to this app so it can be declared and started.
 */
class PelmenixDfuService : DfuBaseService()
