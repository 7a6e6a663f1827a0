/*
 * Read-only view of a device: its address, ports, unique identifier, last pairing time in
 * milliseconds and a nullable About.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

import com.dranerel.ridesafetysdk.domain.camera.status.models.About

interface Device {
    fun about(): About?

    fun address(): String

    fun lastPairedTimeMillis(): Long

    fun ports(): Ports

    fun uniqueIdentifier(): String
}
