/*
 * Three constants naming how reads use cached data versus fresh data.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class BleCacheMode{
    /**
     * 不缓存
     */
    NO_CACHE,

    /**
     * 失败答应
     */
    ERROR_CACHE,

    /**
     * 一直先读缓存，再读新数据
     */
    FIRST_CACHE
}
