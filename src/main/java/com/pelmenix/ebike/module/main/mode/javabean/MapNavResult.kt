/*
 * Place search response fitted onto the shared HTTP response type, with paging by next_page_token.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.okhttputils.http.response.AbsHttpResponse
import com.welranor.okhttputils.http.response.HttpResponse
import com.google.gson.annotations.SerializedName

data class MapNavResult(
    val next_page_token: String = "",
    val results: List<MapNavPlaceData>? = null,
    //错误消息
    @SerializedName("error_message")
    override var message: String = "",
) : AbsHttpResponse() {
    /**
     * The code is transient and defaults to success, and isSucceed is fixed at true whatever
     * arrives.
     */
    @Transient
    override var code: Int = HttpResponse.SUCCEED
    override val isSucceed: Boolean = true

    /**
     * Read through getStringValue rather than a declared field.
     */
    val status: String
        get() = getStringValue("status")
}
