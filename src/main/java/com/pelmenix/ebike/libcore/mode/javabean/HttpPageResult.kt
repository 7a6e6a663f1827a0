/*
 * Gson model for one page of records, with the current page number, page count and total.
 * Assigning pageHelp copies current and pages into it.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.welranor.xrecycleview.PageHelp
import com.google.gson.annotations.SerializedName

open class HttpPageResult<T> {
    /**
     * 给这个字段指定数据类型 [T]类型
     */
    @SerializedName("records")
    var data: List<T>? = null
    /**
     * 1 and -1 stay as the values when the JSON omits these fields.
     */
    var current = 1
    var pages = -1
    var total = -1

    /**
     * 分页数据
     *
     * @param pageHelp
     */
    @Transient
    var pageHelp: PageHelp? = null
        set(pageHelp) {
            field = pageHelp
            // Values are copied at assignment only; later changes to current or pages are not
            // forwarded.
            if (pageHelp != null) {
                pageHelp.setPageInfo(current, pages)
            }
        }
}
