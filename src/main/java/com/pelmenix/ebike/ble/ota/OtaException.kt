/*
 * Exception carrying a numeric code next to its message, which is exposed through the overridden
 * message property.
 */
package com.pelmenix.ebike.ble.ota

class OtaException(val code: Int, override val message: String?): Exception() {
}
