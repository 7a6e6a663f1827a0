/*
 * Groups one date's notifications; the list may be null.
 */
package com.pelmenix.ebike.module.user.mode.javabean

data class MyMessageResult(
    var date: String = "",
    var notifications: List<MyMessageData>? = null
)
