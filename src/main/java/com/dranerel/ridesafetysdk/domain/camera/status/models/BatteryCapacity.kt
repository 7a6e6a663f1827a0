/*
 * Wraps a battery capacity Int; as an inline value class, it is usually represented as a plain Int
 * at runtime.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

@JvmInline
internal value class BatteryCapacity(val capacity: Int)
