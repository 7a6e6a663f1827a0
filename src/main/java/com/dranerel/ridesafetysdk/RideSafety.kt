/*
 * Hands out the SDK's feature objects; each is built on first request and then shared for the rest
 * of the process. Whichever accessor is called first, the connection is built before the feature,
 * because every feature constructor takes it. stream also gets a machine vision object over the
 * same connection. Building the connection reads Presentation.applicationContext() twice, so that
 * context must be available before the first accessor call.
 */
package com.dranerel.ridesafetysdk

import com.dranerel.ridesafetysdk.data.sources.connection.cache.RideSafetyGatewayCache
import com.dranerel.ridesafetysdk.domain.camera.Camera
import com.dranerel.ridesafetysdk.domain.camera.RideSafetyCamera
import com.dranerel.ridesafetysdk.domain.connection.Connection
import com.dranerel.ridesafetysdk.domain.connection.RideSafetyConnection
import com.dranerel.ridesafetysdk.domain.files.Files
import com.dranerel.ridesafetysdk.domain.files.RideSafetyFiles
import com.dranerel.ridesafetysdk.domain.notification.Notification
import com.dranerel.ridesafetysdk.domain.notification.RideSafetyNotification
import com.dranerel.ridesafetysdk.domain.stream.RideSafetyStream
import com.dranerel.ridesafetysdk.domain.stream.Stream
import com.dranerel.ridesafetysdk.domain.stream.machinevision.RideSafetyMachineVision
import com.dranerel.ridesafetysdk.ui.Presentation
import java.util.UUID

/**
 * Entry point of the SDK. Every feature area shares one [RideSafetyConnection], which holds the RPC
 * and HTTP clients of the connected camera; the application context comes from [Presentation].
 */
object RideSafety {
    /**
     * Identifies this phone in every request id for the lifetime of the process.
     */
    val uuid: String by lazy { UUID.randomUUID().toString() }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still produce a single
     * connection and a single gateway cache.
     */
    private val connection by lazy {
        RideSafetyConnection(
            Presentation.applicationContext(),
            RideSafetyGatewayCache(Presentation.applicationContext())
        )
    }

    private val files by lazy { RideSafetyFiles(connection) }

    private val camera by lazy { RideSafetyCamera(connection) }

    private val notification by lazy { RideSafetyNotification(connection) }

    private val stream by lazy { RideSafetyStream(connection, RideSafetyMachineVision(connection)) }

    /**
     * The accessors return interface types, so callers see only Connection, Files and the others,
     * not the RideSafety implementations.
     */
    fun connection(): Connection = connection

    fun files(): Files = files

    fun camera(): Camera = camera

    fun notification(): Notification = notification

    fun stream(): Stream = stream
}
