/*
 * Subclass of the Nordic DFU library's base service that adds no behaviour of its own.
 */
package com.pelmenix.ebike.ble.ota.vbox_ota.nordic

import no.nordicsemi.android.dfu.DfuBaseService

class PelmenixDfuService : DfuBaseService()
