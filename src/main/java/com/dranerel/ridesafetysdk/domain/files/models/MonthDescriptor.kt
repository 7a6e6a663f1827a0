package com.dranerel.ridesafetysdk.domain.files.models

import java.time.Month
import java.time.Year

/**
 * A monthly information about recorded video availability.
 *
 * @property year The year of interest.
 * @property month The month of interest.
 * @property days A collection of dates in the month when there are videos on the device.
 */
data class MonthDescriptor(val year: Year, val month: Month, val days: Set<Int>)
