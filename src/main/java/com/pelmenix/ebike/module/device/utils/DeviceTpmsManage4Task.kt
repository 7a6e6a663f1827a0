/*
 * Suspends on one refresh of DeviceTpmsManage through a private inline wrapper.
 */
package com.pelmenix.ebike.module.device.utils

private suspend inline fun deviceTpmsManage4Task() {
    DeviceTpmsManage.refresh()
}
