/*
 * Declares the camera watermark contract. uploadWatermark sends a File and yields the raw OkHttp
 * Response. For the whole watermark and for its location, logo, sensor data and timestamp parts,
 * there is a show, a hide and a state query, and each returns a Call yielding a WatermarkState.
 */
package com.dranerel.ridesafetysdk.domain.camera.watermark

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import okhttp3.Response

interface Watermark {
    /**
     * Java callers must catch or declare these checked exceptions.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun uploadWatermark(file: File): Call<Response>

    fun hideWatermark(): Call<WatermarkState>
    fun hideWatermarkLocation(): Call<WatermarkState>
    fun hideWatermarkLogo(): Call<WatermarkState>
    fun hideWatermarkSensorData(): Call<WatermarkState>
    fun hideWatermarkTimestamp(): Call<WatermarkState>

    fun showWatermark(): Call<WatermarkState>
    fun showWatermarkLocation(): Call<WatermarkState>
    fun showWatermarkLogo(): Call<WatermarkState>
    fun showWatermarkSensorData(): Call<WatermarkState>
    fun showWatermarkTimestamp(): Call<WatermarkState>

    fun watermarkLocationState(): Call<WatermarkState>
    fun watermarkLogoState(): Call<WatermarkState>
    fun watermarkSensorDataState(): Call<WatermarkState>
    fun watermarkState(): Call<WatermarkState>
    fun watermarkTimestampState(): Call<WatermarkState>
}
