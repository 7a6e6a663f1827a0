/*
 * Posts true to connectState when scanResults is empty or has no value yet.
 */
package com.pelmenix.ebike.module.main.viewmodel

internal suspend fun ConnectBikeViewModel.checkScanEmpty() {
    val needWait = scanResults.value?.isEmpty() ?: true
    if (needWait) {
        connectState.postValue(true)
    }
}
