package com.dranerel.ridesafetysdk.domain.files.models

/**
 * Defines the file type.
 *
 * @property code The internal string code ID about the file.
 * @property path The directory holding files of this type.
 */
enum class FileType(internal val code: String, internal val path: String) {
    MP4_NORMAL("101", "/continuous_rec"),
    MP4_EVENT("102", "/event_rec"),
    MP4_MANUAL("103", "/manual_rec"),
    PICTURE("200", "/PICTURE");

    companion object {

        /**
         * Looks up the entry for a device code. It throws if no entry matches, for example an
         * unknown code.
         */
        internal operator fun invoke(code: String): FileType = FileType.values().single { it.code == code }
    }
}
