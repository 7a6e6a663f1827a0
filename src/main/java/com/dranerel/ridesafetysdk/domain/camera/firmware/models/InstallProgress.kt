/*
 * Wraps an install progress integer, which Kotlin can usually represent as a plain Int at runtime.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

@JvmInline
public value class InstallProgress(public val progress: Int)
