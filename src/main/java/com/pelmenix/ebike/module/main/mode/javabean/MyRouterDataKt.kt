/*
 * Declares an extension on PieDataSet, exposed to Java under this class name.
 */
@file:JvmName("MyRouterDataKt")

package com.pelmenix.ebike.module.main.mode.javabean

import com.github.mikephil.charting.data.PieDataSet

fun PieDataSet.initStyle1() {
    throw NullPointerException()
}
