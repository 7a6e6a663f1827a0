/*
 * Holds a country's dialing code and name, and gives its label in a selection list.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

//国家区号
data class CountryCodeData(
    /**
     * countryCode : 93
     * countryName : 阿富汗
     */

    var countryCode: String = "",
    var countryName: String = "",
) : IBaseSelectList {
    /**
     * A code of 93 gives "+93(", then the name, then ")".
     */
    override fun showText(): String {
        return "+$countryCode($countryName)"
    }
}
