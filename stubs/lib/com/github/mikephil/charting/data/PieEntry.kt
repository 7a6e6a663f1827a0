/*
 * Stand-in for MPAndroidChart's PieEntry (not served by any registry here): one slice of a pie
 * chart, a value with an optional label. Only the members the app uses.
 */
package com.github.mikephil.charting.data

open class PieEntry @JvmOverloads constructor(var value: Float, var label: String? = null)
