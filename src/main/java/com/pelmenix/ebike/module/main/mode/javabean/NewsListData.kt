/*
 * Holds one news entry's date, cover, link and title, each defaulting to empty.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class NewsListData(
    var date: String = "",
    var newsCover: String = "",
    var newsLink: String = "",
    var title: String = "",
)
