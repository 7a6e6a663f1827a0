/*
 * Serializable SOS contact record whose phoneUi formats the number for display.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import java.io.Serializable

data class SosListData(
    var contactName: String = "",
    var countryCode: String = "",
    var countryName: String = "",
    var id: String = "",
    var phoneNumber: String = ""
): Serializable{
    /**
     * For example, code 44 and number 7700 give "+44 7700".
     */
    fun phoneUi(): String {
        return "+$countryCode $phoneNumber"
    }
}
