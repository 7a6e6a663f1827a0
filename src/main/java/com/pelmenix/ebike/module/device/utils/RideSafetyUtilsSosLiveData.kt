/*
 * Set to true when subCall sees the SOS timer finish, and false on stop or when standby is off.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

internal val sosLiveData by lazy { XLiveData<Boolean>() }
