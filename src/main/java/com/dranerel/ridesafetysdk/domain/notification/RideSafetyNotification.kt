/*
 * Adapts the RPC layer's subscription calls to the notification API. subscribe first asks the RPC
 * service to subscribe and, only if that reports true, hands the caller's callback to listen so
 * later notifications reach it. unsubscribe passes null to listen after the RPC unsubscribe
 * succeeds, and subscribed returns the RPC call unchanged. No state is kept here, and each method
 * fetches services.rpc() afresh.
 */
package com.dranerel.ridesafetysdk.domain.notification

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import com.dranerel.ridesafetysdk.domain.shared.ImmutableFlowableCall

internal class RideSafetyNotification(private val services: Services) : Notification {
    override fun subscribe(): FlowableCall<com.dranerel.ridesafetysdk.domain.connection.models.Notification<*>> {
        return object : ImmutableFlowableCall<com.dranerel.ridesafetysdk.domain.connection.models.Notification<*>>() {
            override fun enqueue(callback: Callback<com.dranerel.ridesafetysdk.domain.connection.models.Notification<*>>) {
                services.rpc().subscribe().enqueue(object : Callback<Boolean> {
                    override fun onSuccess(response: Boolean) {
                        // A false result is reported as an IllegalStateException rather than as a
                        // success value.
                        if (response) {
                            // This enqueue never calls onSuccess itself; the callback receives
                            // each notification through listen.
                            services.rpc().listen(callback)
                        }
                        else {
                            callback.onFailure(IllegalStateException("Cannot subscribe."))
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
            }
        }
    }

    override fun subscribed(): Call<Boolean> {
        return services.rpc().subscribed()
    }

    override fun unsubscribe(): Call<Boolean> {
        return object : ImmutableCall<Boolean>() {
            override fun enqueue(callback: Callback<Boolean>) {
                services.rpc().unsubscribe().enqueue(object : Callback<Boolean> {
                    override fun onSuccess(response: Boolean) {
                        // Runs for true and false responses alike, before the result is reported.
                        services.rpc().listen(null)
                        callback.onSuccess(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
            }
        }
    }
}
