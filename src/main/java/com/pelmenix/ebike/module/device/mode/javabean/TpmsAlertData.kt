/*
 * Holds four nullable float bounds, all null by default, and is Serializable.
 */
package com.pelmenix.ebike.module.device.mode.javabean

import java.io.Serializable

data class TpmsAlertData(
    var minF: Float? = null,
    var maxF: Float? = null,
    var minR: Float? = null,
    var maxR: Float? = null
) : Serializable
