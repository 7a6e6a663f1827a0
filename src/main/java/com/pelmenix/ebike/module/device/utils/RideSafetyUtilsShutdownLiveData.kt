/*
 * Receives true from subCall whenever a shutdown reason notification arrives.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

internal val shutdownLiveData by lazy { XLiveData<Boolean>() }
