/*
 * Enumerates connection-status values: INIT, START, SUCCESS, FAIL and END.
 */
package com.pelmenix.ebike.ble.bluetooth

enum class BleRepatConnectStatus {
    INIT,
    START,
    SUCCESS,
    FAIL,
    END
}
