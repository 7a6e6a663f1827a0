/*
 * One event record; its state says whether it started or was canceled.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

data class Event(
    val number: Int,
    val type: Int,
    val timestamp: Long,
    val state: EventState
)
