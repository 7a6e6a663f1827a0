// Stand-in for Mapbox bindgen (not served): how the navigator's records print their fields.
package com.mapbox.bindgen

object RecordUtils {
    @JvmStatic
    fun fieldToString(value: Any?): String = when (value) {
        null -> "null"
        is String -> value
        is Collection<*> -> value.joinToString(", ", "[", "]") { fieldToString(it) }
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${fieldToString(it.key)}: ${fieldToString(it.value)}" }
        else -> value.toString()
    }
}
