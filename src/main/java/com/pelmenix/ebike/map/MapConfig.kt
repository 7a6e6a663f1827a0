/*
 * Holds mutable app-wide settings and hooks, each replaceable at runtime, that map code reads
 * instead of fixed values.
 */
package com.pelmenix.ebike.map

import java.util.Locale

object MapConfig {
    var protocolOkCode = "PROTOCOL_OK"
    var exitLoginCode = "EXIT_LOGIN"

    var placeholderText = ""
    var locationIsLog = { true }
    var appLocale: () -> Locale = { Locale.getDefault() }
    var showGpsDialog: (((Boolean) -> Unit)?) -> Unit = {}
    var customMarkerProvider: ((Any?, Any?, Any?) -> Any?)? = null
}
