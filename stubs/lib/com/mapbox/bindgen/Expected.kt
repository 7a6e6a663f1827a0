// Stand-in for Mapbox bindgen (not served): a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null

    companion object {
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
    }
}
