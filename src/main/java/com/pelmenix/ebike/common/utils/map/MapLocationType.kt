package com.pelmenix.ebike.common.utils.map

/**
 * Chooses how the map follows the location: once, continuously, with rotation, or rotated in 3D.
 */
enum class MapLocationType {
    /**
     * 只移动一次
     */
    MOVE_ONE,

    /**
     * 不停移动并但不旋转
     */
    MOVE_MAP,

    /**
     * 不停移动并跟着旋转
     */
    MOVE_MAP_ROTATE,

    /**
     * 不停移动并跟着旋转3d视角
     */
    MOVE_MAP_ROTATE_3D,
}
