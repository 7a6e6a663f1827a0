package com.dranerel.ridesafetysdk.domain.stream.machinevision.models

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * Represents a view style for a bar.
 *
 * @property minimumHeight minimum height of the bar.
 * @property minimumWidth minimum width of the bar.
 * @property maximumWidth maximum width of the bar.
 * @property lowColour low level indication colour.
 * @property mediumColour medium level indication colour.
 * @property highColour high level indication colour.
 */
data class BarView(
    @IntRange(from = 0, to = 100)
    val minimumHeight: Int,
    @IntRange(from = 0, to = 100)
    val minimumWidth: Int,
    @IntRange(from = 0, to = 100)
    val maximumWidth: Int,
    @ColorInt
    val lowColour: Int,
    @ColorInt
    val mediumColour: Int,
    @ColorInt
    val highColour: Int,
)
