package com.pelmenix.ebike.map

//地图轨迹的类型
enum class MapLocationType {
    //移动Marker,不移动地图,地图上北
    MOVE_ONE,
    //移动Marker,移动地图,地图上北
    MOVE_MAP,
    //移动Marker,移动地图,旋转地图
    MOVE_MAP_ROTATE,
    //3D导航模式，地图缩放
    MOVE_MAP_ROTATE_3D
}
