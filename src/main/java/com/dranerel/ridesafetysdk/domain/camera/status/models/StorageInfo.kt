/*
 * Groups storage figures: a manual percentage and three counts, all plain Ints.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

data class StorageInfo(
    val manualPercentage: Int,
    val eventCount: Int,
    val normalCount: Int,
    val pictureCount: Int
)
