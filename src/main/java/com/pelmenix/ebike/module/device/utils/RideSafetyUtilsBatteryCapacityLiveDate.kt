/*
 * Holds battery capacity integers that subCall posts from SDK notifications.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

internal val batteryCapacityLiveDate by lazy { XLiveData<Int>() }
