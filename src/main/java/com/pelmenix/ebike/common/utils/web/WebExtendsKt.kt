/*
 * Pulls agreement text out of an HTTP response and appends a brandId query parameter taken from
 * the current app type.
 */
package com.pelmenix.ebike.common.utils.web

import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.libcore.utils.flavors.getCurrentAppType

/**
 * 获取完整的协议内容
 */
fun HttpResponse.getAgreementText(key: String, number: Int): String {
    // Key "1" reads terms_of_service when number is 1 and privacy_notice otherwise, key "2" reads
    // data.value, and any other key gives an empty string.
    var data = if (key == "1") {
        getStringValue(
            "data",
            if (number == 1) "terms_of_service" else "privacy_notice"
        )
    } else if (key == "2") {
        getStringValue("data", "value")
    } else {
        ""
    }
    return if (data.isNotEmpty()) data.appendBrandId() else ""
}


fun String.appendBrandId(): String {
    if (isEmpty()) {
        return ""
    }
    val key = "brandId"
    // For example, "a?x=1" becomes "a?x=1&brandId=" followed by the code, and "a" becomes
    // "a?brandId=" followed by the code.
    return this + (if (this.contains("?")) '&' else '?') + "$key=${getCurrentAppType().code}"
}
