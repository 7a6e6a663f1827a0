/*
 * Holds the discovery states that discoveryCall posts while isLog is true.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.welranor.livedatabus.XLiveData

internal val discoveryLiveData by lazy { XLiveData<DiscoveryState>() }
