/*
 * Implements Led by forwarding every method unchanged to a client that Services returns, and holds
 * no state beyond that reference. services.rpc() and services.http() are called afresh on each
 * request, so each Call comes from whichever client Services returns at that moment. Only the
 * pattern upload goes over HTTP.
 */
package com.dranerel.ridesafetysdk.domain.camera.led

import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.connection.Services

/**
 * Light switching goes over RPC; a new pattern file is uploaded over HTTP and then applied with
 * an RPC request.
 */
internal class RideSafetyCameraLed(private val services: Services) : Led {
    override fun ledOn(type: LedLightType) = services.rpc().ledOn(type)
    override fun ledOff(type: LedLightType) = services.rpc().ledOff(type)
    override fun ledState(type: LedLightType) = services.rpc().ledState(type)
    override fun ledBrightness(minimum: Int, maximum: Int) = services.rpc().ledBrightness(minimum, maximum)
    override fun sosLedOn() = services.rpc().sosLedOn()
    override fun sosLedOff() = services.rpc().sosLedOff()
    override fun sosLedState() = services.rpc().sosLedState()
    override fun sosLedTimer() = services.rpc().sosLedTimer()
    override fun sosLedTimerOff() = services.rpc().sosLedTimerOff()
    override fun autoSosLedOn() = services.rpc().autoSosLedOn()
    override fun autoSosLedOff() = services.rpc().autoSosLedOff()
    override fun autoSosLedState() = services.rpc().autoSosLedState()
    /**
     * Success of this Call means only a 2xx reply to the upload; nothing here calls
     * updatePatternConfiguration afterwards.
     */
    override fun uploadPatternConfiguration(configuration: PatternConfiguration) =
        services.http().uploadPatternConfiguration(configuration)
    override fun updatePatternConfiguration() = services.rpc().updatePatternConfiguration()
}
