/*
 * Provides an init entry point with an empty body.
 */
package com.pelmenix.ebike.common.utils.sdk.mob

object MobUtils {

    fun init() {
    }
}
