/*
 * Declares the gateway connection contract. The configuration, device and discovery results are
 * FlowableCall streams. Connecting, disconnecting, pairing, unpairing, device removal and QR
 * rendering each return a single Call. connect takes a GatewayConfiguration, such as the one
 * carried by DiscoveryState.Found.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.graphics.Bitmap
import android.util.Size
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters

interface Connection {
    fun configurations(): FlowableCall<List<GatewayConfiguration>>

    fun current(): Call<GatewayConfiguration?>

    fun devices(): FlowableCall<List<Device>>

    fun connect(configuration: GatewayConfiguration): Call<ConnectionState>

    fun disconnect(): Call<ConnectionState>

    fun startDiscovery(): FlowableCall<DiscoveryState>

    fun stopDiscovery(): Call<Unit>

    fun pair(device: GatewayConfiguration): Call<String>

    /**
     * Both overloads yield a Bitmap of the given Size, built from either WifiParameters or a raw
     * String.
     */
    fun qrCode(
        wifiParameters: WifiParameters,
        size: Size
    ): Call<Bitmap>

    fun qrCode(content: String, size: Size): Call<Bitmap>

    fun removeDevice(device: Device): Call<Unit>

    fun unpair(uniqueIdentifier: String): Call<Boolean>
}
