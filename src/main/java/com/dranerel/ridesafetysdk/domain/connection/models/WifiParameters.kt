/*
 * Describes a Wi-Fi network; toString joins type, name, password and hidden flag into a WIFI:
 * string.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

data class WifiParameters(
    val ssid: String,
    val password: String,
    val type: NetworkType,
    val hidden: Boolean
) {
    override fun toString(): String =
        "WIFI:T:${type.rawValue.uppercase()};S:${ssid};P:${password};H:${hidden};;"
}
