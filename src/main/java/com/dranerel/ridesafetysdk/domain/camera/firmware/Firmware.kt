/*
 * Declares the camera's firmware and app-management operations, each returning a Call that wraps a
 * typed result rather than the result itself. Firmware work goes through preparing with a size and
 * version, uploading numbered slices, merging a slice range against a checksum, and starting an
 * update. Apps are installed from an uploaded file or from the card, and are started, stopped and
 * uninstalled by package name.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

public interface Firmware {
    public fun checkFirmware(): Call<InstallState>
    public fun installAppsFromCard(): Call<List<InstallAppStatus>>
    public fun mergeFirmwareSlices(checksum: String, firstSlice: Long, lastSlice: Long, name: String?): Call<Boolean>
    public fun prepareFirmware(size: Long, version: String): Call<PrepareState>
    public fun startApp(packageName: String): Call<Boolean>
    public fun stopApp(packageName: String): Call<Boolean>
    public fun uninstallApp(packageName: String): Call<Boolean>
    public fun updateFirmware(checksum: String, name: String?): Call<InitiateUpdateResult>

    /**
     * Only this method declares IOException and NoSuchAlgorithmException, so Java callers must
     * handle them when building the call.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    public fun uploadAndInstallApp(file: File): Call<Response>
    public fun uploadFirmwareSlice(content: ByteArray, slice: Long): Call<Response>
}
