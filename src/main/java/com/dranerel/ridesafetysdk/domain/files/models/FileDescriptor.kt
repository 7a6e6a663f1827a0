package com.dranerel.ridesafetysdk.domain.files.models

/**
 * A single file info descriptor.
 *
 * @property name The name of the file.
 * @property path The path on the SD card.
 * @property size File size in bytes.
 * @property time Last modified time of the file.
 * @property duration The duration of the video, if any.
 * @property type File type.
 */
data class FileDescriptor(
    val name: String,
    val path: String,
    val size: Long,
    val time: Long,
    val duration: Long?,
    val type: FileType
)
