/*
 * Enumerates location source priorities: GPS only, network only, or both.
 */
package com.pelmenix.ebike.common.utils.map.localtion

/**
 * 定位优先级
 */
enum class LocPriority {
    GPS,
    NETWORK,
    GPS_NETWORK,
}
