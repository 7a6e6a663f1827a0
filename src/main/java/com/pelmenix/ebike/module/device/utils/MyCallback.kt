/*
 * Adapts optional lambdas to the SDK Callback; each override forwards its argument to the matching
 * lambda and does nothing when that lambda is null.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.Callback

class MyCallback<T>(
    private val onFailure: ((throwable: Throwable) -> Unit)? = null,
    private val onSuccess: ((response: T) -> Unit)? = null
) : Callback<T> {

    override fun onFailure(throwable: Throwable) {
        onFailure?.invoke(throwable)
    }

    override fun onSuccess(response: T) {
        onSuccess?.invoke(response)
    }
}
