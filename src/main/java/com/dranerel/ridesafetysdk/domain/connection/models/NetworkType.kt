/*
 * Wi-Fi security types with lowercase raw strings, where invoke maps 1 to WEP, 2 to WPA and
 * anything else to null.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

enum class NetworkType(internal val rawValue: String) {
    WEP("wep"),
    WPA("wpa");

    companion object {
        operator fun invoke(wifiInfoSecurityType: Int) = when (wifiInfoSecurityType) {
            1 -> WEP
            2 -> WPA
            else -> null
        }
    }
}
