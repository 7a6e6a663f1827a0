/*
 * Holds the shared configuration, a speed limit that defaults to zero.
 */
package com.pelmenix.ebike.common.mode.javabean

data class CommonConfigData(var speedLimit: Int = 0)
