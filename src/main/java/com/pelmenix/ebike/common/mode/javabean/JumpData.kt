package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.utils.jump.RouterJump
import java.io.Serializable

/**
 * 跳转指引（开屏图、推送）：path 为app内的路由，url 为网页
 */
data class JumpData(
    var path: String = "",
    var url: String = "",
    var title: String = "",
    var params: Map<String, String>? = null,
) : Serializable {
    /**
     * 有路由时打开app页面，否则有网页地址时打开网页
     */
    fun jump() {
        if (path.isNotEmpty()) {
            RouterJump.navigate(path, params)
        } else if (url.isNotEmpty()) {
            RouterJump.openH5(url, title)
        }
    }
}
