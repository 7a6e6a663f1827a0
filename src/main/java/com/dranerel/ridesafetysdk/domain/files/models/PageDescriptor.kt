package com.dranerel.ridesafetysdk.domain.files.models

/**
 * A list of file info descriptors.
 *
 * @property currentPage The current page number.
 * @property pageCount The number of pages available.
 * @property files List of files.
 */
data class PageDescriptor(val currentPage: Int, val pageCount: Int, val files: List<FileDescriptor>)
