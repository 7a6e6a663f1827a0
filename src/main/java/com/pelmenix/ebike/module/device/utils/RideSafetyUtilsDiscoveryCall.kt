/*
 * Tracks SDK discovery. Any state other than Stopped sets isDiscovering to true, and a Found state
 * saves its gateway configuration and reconnects unless connectLiveData already reads 0. A failure
 * stops discovery, clears the flag so stopDiscoveryIfNeeded can start discovery again, and passes
 * false with the failure text to owners that are not destroyed.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.Lifecycle
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.ktx.awaitUnit
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.device.R

internal val discoveryCall by lazy {
    MyCallback<DiscoveryState>(
        onFailure = {
            it.printStackTrace()
            taskLaunchMain(0) {
                // A failing stop is ignored, so the flag reset and the owner notification still
                // run.
                runCatching {
                    RideSafety.connection().stopDiscovery().awaitUnit()
                }
                isDiscovering = false
                onResult.forEach { (u, v) ->
                    if (u.lifecycle.currentState != Lifecycle.State.DESTROYED)
                        v.invoke(
                            false, ResUtils.getString(R.string.ui_page_tips_failed)
                        )

                }
            }

        },
        onSuccess = {
            if (it !is DiscoveryState.Stopped) {
                isDiscovering = true
            }
            if (isLog) discoveryLiveData.post(it)
            when (it) {
                is DiscoveryState.Found -> {
                    gatewayConfiguration = it.configuration
                    runCatching {
                        taskLaunchMain(0) {
                            // For example, 0 skips reconnecting, 1 reconnects, and null
                            // (connecting) also reconnects, so every Found state that arrives
                            // while connecting calls reconnect again.
                            if (connectLiveData.value != null) {
                                if (connectLiveData.value == 1) {
                                    reconnect()
                                }
                            } else {
                                reconnect()

                            }
                        }

                    }
                }

                is DiscoveryState.Lost -> {}

                else -> {}
            }
        },
    )
}
