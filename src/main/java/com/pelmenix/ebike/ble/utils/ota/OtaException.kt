/*
 * Exception that carries an integer code alongside its message.
 */
package com.pelmenix.ebike.ble.utils.ota

class OtaException(val code: Int,override val message: String?):Exception() {
}
