/*
 * Holds a mutable, possibly null dealer list with a search radius.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class FindDealersListResult(
    var dealersList: MutableList<FindDealersData>? = null,
    var radius: Int = 0
) {
}
