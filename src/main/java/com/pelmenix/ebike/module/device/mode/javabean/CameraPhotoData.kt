/*
 * Pairs a camera photo's SDK file descriptor with its id, URL and time.
 */
package com.pelmenix.ebike.module.device.mode.javabean

import com.dranerel.ridesafetysdk.domain.files.models.FileDescriptor

data class CameraPhotoData(
    val id: Long,
    val file: FileDescriptor,
    val url: String,
    val time: String
)
