/*
 * Factory that returns a new, empty XLiveData of CharSequence on each call.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.livedatabus.XLiveData

private object RemainMileageLiveDataProvider : () -> XLiveData<CharSequence> {
    override fun invoke()  = XLiveData<CharSequence>()
}
