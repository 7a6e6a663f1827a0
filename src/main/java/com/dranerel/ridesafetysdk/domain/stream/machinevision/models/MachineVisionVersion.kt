/*
 * Wraps an Int version in a distinct type that usually avoids allocating a box.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

@JvmInline
value class MachineVisionVersion(val version: Int)
