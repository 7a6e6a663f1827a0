/*
 * Holds one entry of a feedback thread, with getters derived from type, readFlag and the current
 * user service.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.libcore.router.RouterManage

//点评历史
data class FeedbackHistoryData(
    /**
     * content : 111111111 11111 111111111 1111111111 1111111111 111
     * id : 697200270387736576
     * name : 69263eb8-885b-0420-7446-65ca6e6425b9.png
     * readFlag : 0
     * replyFlag : 1
     * status : 0
     * type : 2
     */

    var content: String = "",
    var id: String = "",
    var name: String = "",
    var pictures: List<String>? = null,
    var readFlag: Int = 0,
    var replyFlag: Int = 0,
    var status: Int = 0,
    var type: Int = 0,
    var time: String = "",           //时间描述
    var statusDesc: String = "",           //状态的描述
) {
    /**
     * Only type 1 or 3 counts, so the sample's type 2 gives false.
     */
    val isMe: Boolean
        get() = type == 1 || type == 3

    /**
     * Read on every access and never stored; it falls back to "" when userService or its avatarUrl
     * is null.
     */
    val headImg: String
        get() = RouterManage.userService?.avatarUrl ?: ""

    /**
     * Only readFlag 1 counts as read; the sample's 0 gives false.
     */
    val isRead: Boolean
        get() = readFlag == 1
}
