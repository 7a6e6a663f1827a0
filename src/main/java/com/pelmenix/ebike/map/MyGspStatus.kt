package com.pelmenix.ebike.map

import java.io.Serializable

//GSP状态
data class MyGspStatus(
    //可视星数量
    var satelliteCount: Int = 0,
    //定位星数量
    var satelliteCountUsedInFix: Int = 0
) :
    Serializable
