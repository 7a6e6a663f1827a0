/*
 * Implements Firmware by passing each call straight to one of two clients taken from the shared
 * Services object, with no logic of its own. Each method asks services.rpc() or services.http()
 * for its client on every invocation, so no client is held in this class.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.connection.Services
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

public class RideSafetyCameraFirmware(
    private val services: Services,
) : Firmware {

    /**
     * All arguments, including a null name, are forwarded unchanged, and firstSlice is not checked
     * against lastSlice here.
     */
    override fun mergeFirmwareSlices(checksum: String, firstSlice: Long, lastSlice: Long, name: String?): Call<Boolean> {
        return services.rpc().mergeFirmwareSlices(checksum, firstSlice, lastSlice, name)
    }

    override fun prepareFirmware(size: Long, version: String): Call<PrepareState> {
        return services.rpc().prepareFirmware(size, version)
    }

    override fun startApp(packageName: String): Call<Boolean> {
        return services.rpc().startApp(packageName)
    }

    override fun stopApp(packageName: String): Call<Boolean> {
        return services.rpc().stopApp(packageName)
    }

    override fun uninstallApp(packageName: String): Call<Boolean> {
        return services.rpc().uninstallApp(packageName)
    }

    override fun updateFirmware(checksum: String, name: String?): Call<InitiateUpdateResult> {
        return services.rpc().updateFirmware(checksum, name)
    }

    /**
     * The two upload methods use the HTTP client instead of RPC, so callers receive the raw OkHttp
     * Response rather than a model type.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun uploadAndInstallApp(file: File): Call<Response> {
        return services.http().uploadAndInstallApp(file)
    }

    override fun uploadFirmwareSlice(content: ByteArray, slice: Long): Call<Response> {
        // This maps onto the HTTP client's uploadFotaSlice, with the content bytes and slice index
        // passed through unchanged.
        return services.http().uploadFotaSlice(content, slice)
    }

    override fun checkFirmware(): Call<InstallState> {
        return services.rpc().checkFirmware()
    }

    override fun installAppsFromCard(): Call<List<InstallAppStatus>> {
        return services.rpc().installAppsFromCard()
    }
}
