/*
 * HttpCall invokes exactly one of these per request, on OkHttp's callback thread.
 */
package com.dranerel.ridesafetysdk

/**
 * Receives the outcome of a [Call] or each value of a [FlowableCall].
 */
interface Callback<T> {
    fun onFailure(throwable: Throwable)

    fun onSuccess(response: T)
}
