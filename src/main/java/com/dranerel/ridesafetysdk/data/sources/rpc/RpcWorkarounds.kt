/*
 * Caches the device region and a virtual tail light state in the app's default shared preferences,
 * and builds calls that fail straight away. populate enqueues two calls independently, and each
 * successful result is written through a preference-backed delegated property, so it stays
 * readable across restarts. The preferences are fetched when the object is first touched.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.ui.Presentation

object RpcWorkarounds {
    /**
     * Resolved on first use of the object through Presentation.applicationContext(), so that
     * context must be available before anything here is accessed.
     */
    private var preferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(Presentation.applicationContext())

    /**
     * Returns a Call whose enqueue reports the given throwable to the callback at once, on the
     * caller's thread; addListener and cancel do nothing.
     */
    fun <Type> immediateFailure(throwable: Throwable): Call<Type> = object: Call<Type> {
        override fun addListener(listener: (Type) -> Unit) {

        }

        override fun enqueue(callback: Callback<Type>) {
            callback.onFailure(throwable)
        }

        override fun cancel() {

        }
    }

    // Caches the device's region and tail light state in the preferences once the calls succeed.
    fun populate(regionCall: Call<DeviceRegion>, tailLightStateCall: Call<LedState>) {
        // The two calls are enqueued one after the other without waiting, so either result may be
        // stored first.
        regionCall.enqueue(object: Callback<DeviceRegion> {
            override fun onFailure(throwable: Throwable) {
                immediateFailure<DeviceRegion>(throwable)
            }

            override fun onSuccess(response: DeviceRegion) {
                realRegion = response
            }

        })

        tailLightStateCall.enqueue(object : Callback<LedState> {
            override fun onSuccess(response: LedState) {
                virtualTailLightState = response
            }

            override fun onFailure(throwable: Throwable) {
                immediateFailure<LedState>(throwable)
            }

        })
    }

    const val OFF_REGION = "2"

    /**
     * Stored under the key device_region, with GERMANY passed as the default to
     * DelegatedPreferences.
     */
    var realRegion by DelegatedPreferences(preferences, "device_region", DeviceRegion.GERMANY)
    var virtualTailLightState by DelegatedPreferences(preferences, "virtual_tail_light_state", LedState.OFF)
}
