/*
 * Connected and Disconnected are singleton states reported by connect and disconnect.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

interface ConnectionState {
    object Connected : ConnectionState

    object Disconnected : ConnectionState
}
