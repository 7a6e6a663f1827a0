package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.Callback

/**
 * Both callbacks are optional; a missing handler silently drops that outcome instead of failing.
 */
class MyCallback<T>(
    private val errorCallback: ((throwable: Throwable) -> Unit)? = null,
    private val successCallback: ((response: T) -> Unit)? = null
) : Callback<T> {

    override fun onFailure(throwable: Throwable) {
        errorCallback?.invoke(throwable)
    }

    override fun onSuccess(response: T) {
        successCallback?.invoke(response)
    }
}
