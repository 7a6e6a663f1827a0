/*
 * Offers an init hook, called from CommonApp.onCreate, with an empty body.
 */
package com.pelmenix.ebike.common

object CurrentAppInit {
    fun init() {
    }
}
