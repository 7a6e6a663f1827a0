/*
 * Names the tail light, whose code "1" prefixes the request parameter.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * The light addressed by a light request; the code is the first part of its "type/state"
 * parameter.
 */
enum class LedLightType(internal val code: String) {
    TAIL("1");
}
