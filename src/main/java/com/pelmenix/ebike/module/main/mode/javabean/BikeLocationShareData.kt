/*
 * Holds the link returned for sharing a bike's location.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeLocationShareData(
    //分享的gps链接地址
    val locationUrl: String = "",
)
