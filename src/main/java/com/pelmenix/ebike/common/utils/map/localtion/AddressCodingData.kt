/*
 * Holds a geocoded address as mutable text fields; the empty companion object lets extension
 * functions be attached to the type.
 */
package com.pelmenix.ebike.common.utils.map.localtion

data class AddressCodingData(
    var title: String,
    var result: String,
    var country: String,
    var province: String,
    var city: String,
    var area: String,
    var thoroughfare: String,
    var postalCode: String
) {
    companion object
}
