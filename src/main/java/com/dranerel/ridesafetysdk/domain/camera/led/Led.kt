/*
 * The light operations callers reach through the camera feature; each returns a Call that sends
 * nothing until enqueued. Switches and state queries yield a LedState, SosLedState or
 * SosTimerState. ledBrightness takes a minimum and a maximum and yields a Boolean, and
 * uploadPatternConfiguration yields the raw HTTP Response.
 */
package com.dranerel.ridesafetysdk.domain.camera.led

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import okhttp3.Response
import java.security.NoSuchAlgorithmException

/**
 * The camera's lights: the tail light, the SOS light and its timer, and the LED/buzzer patterns.
 */
interface Led {
    fun ledOn(type: LedLightType): Call<LedState>
    fun ledOff(type: LedLightType): Call<LedState>
    fun ledState(type: LedLightType): Call<LedState>
    fun ledBrightness(minimum: Int, maximum: Int): Call<Boolean>
    fun sosLedOn(): Call<SosLedState>
    fun sosLedOff(): Call<SosLedState>
    fun sosLedState(): Call<SosLedState>
    fun sosLedTimer(): Call<SosTimerState>
    fun sosLedTimerOff(): Call<SosTimerState>
    fun autoSosLedOn(): Call<SosLedState>
    fun autoSosLedOff(): Call<SosLedState>
    fun autoSosLedState(): Call<SosLedState>

    /**
     * Java callers must handle NoSuchAlgorithmException. In RideSafetyHttp the checksum is
     * computed as the Call is built, not on enqueue.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun uploadPatternConfiguration(configuration: PatternConfiguration): Call<Response>
    fun updatePatternConfiguration(): Call<Boolean>
}
