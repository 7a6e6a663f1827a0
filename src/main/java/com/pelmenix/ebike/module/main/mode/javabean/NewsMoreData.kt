/*
 * Groups optional link entries for six channels, each entry holding an app URL, a title and a web
 * URL.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.common.utils.other.PelmenixUtils

data class NewsMoreData(
    var facebook: NewsMoreItemData? = null,
    var instagram: NewsMoreItemData? = null,
    var linkedin: NewsMoreItemData? = null,
    var twitter: NewsMoreItemData? = null,
    var website: NewsMoreItemData? = null,
    var youtube: NewsMoreItemData? = null
) {
    data class NewsMoreItemData(var appUrl: String = "", var title: String = "", var url: String = "") {
        /**
         * Passes both the app URL and the web URL to openSchemeOrWeb; the title is not used here.
         */
        fun jump() {
            PelmenixUtils.openSchemeOrWeb(appUrl, url)
        }
    }
}
