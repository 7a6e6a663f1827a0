/*
 * Carries a navigation flag as an Int, defaulting to 0.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class RidingMapHttpData (
    //是否导航中
    val navigation: Int = 0
)
