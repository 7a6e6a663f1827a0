/*
 * Message live data bound to the shared BIKE BleLiveData instance.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

class XBikeLiveData<T> : XBaseMsgLiveData<T>(BleLiveData.getInstance(DeviceType.BIKE))
