/*
 * Contract for subscribing to, checking and ending a stream of connection notifications.
 */
package com.dranerel.ridesafetysdk.domain.notification

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.FlowableCall

interface Notification {
    /**
     * The model type is fully qualified because this interface's own name hides it.
     */
    fun subscribe() : FlowableCall<com.dranerel.ridesafetysdk.domain.connection.models.Notification<*>>
    fun subscribed() : Call<Boolean>
    fun unsubscribe() : Call<Boolean>
}
