/*
 * Implements Watermark by passing every call to the Services given at construction. The logo file
 * upload goes through services.http(), and each show, hide and state query goes through
 * services.rpc(). The class keeps no state of its own and adds no checks, so results, threading
 * and errors all come from those two sources. services.http() and services.rpc() are looked up
 * again on each call and never cached here.
 */
package com.dranerel.ridesafetysdk.domain.camera.watermark

import com.dranerel.ridesafetysdk.domain.connection.Services
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

internal class RideSafetyCameraWatermark(private val services: Services) : Watermark {
    /**
     * The checked exceptions declared here come from the HTTP upload and pass straight through, so
     * Java callers must catch or declare them.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun uploadWatermark(file: File) = services.http().uploadWatermark(file)

    override fun hideWatermark() = services.rpc().hideWatermark()

    override fun hideWatermarkLocation() = services.rpc().hideWatermarkLocation()

    override fun hideWatermarkLogo() = services.rpc().hideWatermarkLogo()

    override fun hideWatermarkSensorData() = services.rpc().hideWatermarkSensorData()

    override fun hideWatermarkTimestamp() = services.rpc().hideWatermarkTimestamp()

    override fun showWatermark() = services.rpc().showWatermark()

    override fun showWatermarkLocation() = services.rpc().showWatermarkLocation()

    override fun showWatermarkLogo() = services.rpc().showWatermarkLogo()

    override fun showWatermarkSensorData() = services.rpc().showWatermarkSensorData()

    override fun showWatermarkTimestamp() = services.rpc().showWatermarkTimestamp()

    override fun watermarkLocationState() = services.rpc().watermarkLocationState()

    override fun watermarkLogoState() = services.rpc().watermarkLogoState()

    override fun watermarkSensorDataState() = services.rpc().watermarkSensorDataState()

    override fun watermarkState() = services.rpc().watermarkState()

    override fun watermarkTimestampState() = services.rpc().watermarkTimestampState()
}
