/*
 * Only cancelling has a code here, "2"; the companion implements Retrievable and declares no
 * members of its own.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * Parameter of the SOS timer request: reading it ([retrieve]) or cancelling the running timer.
 */
enum class SosTimer(internal val code: String) {
    CANCEL_TIMER("2");

    companion object : Retrievable
}
