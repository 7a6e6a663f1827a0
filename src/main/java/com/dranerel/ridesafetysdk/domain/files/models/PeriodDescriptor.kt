package com.dranerel.ridesafetysdk.domain.files.models

import java.time.LocalDate

/**
 * A list of file info descriptors for specific date.
 *
 * @property currentDate The date for which files are listed.
 * @property files List of files.
 */
data class PeriodDescriptor(val currentDate: LocalDate, val files: List<FileDescriptor>)
