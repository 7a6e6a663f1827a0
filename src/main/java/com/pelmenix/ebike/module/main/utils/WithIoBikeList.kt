/*
 * Runs a suspending block that returns a bike list on Dispatchers.IO and hands the list back to
 * the caller's context.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun withIoBikeList(
    crossinline block: suspend () -> List<BikeListData.Bike>
): List<BikeListData.Bike>  = withContext(Dispatchers.IO){ block() }
