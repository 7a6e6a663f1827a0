/*
 * HttpResult wrapper around a page payload. It exposes the records as a mutable list and forwards
 * page info to a PageHelp.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.xrecycleview.PageHelp

open class HttpPageResultX<T> : HttpResult<HttpPageResult<T>>() {
    /**
     * //直接获取Data中的数据
     */
    val dataList: MutableList<T>
        get() {
            // An immutable list is copied with toMutableList, and a missing payload or records
            // list yields a new empty ArrayList.
            return super.data?.data?.let { if (it is MutableList<T>) it else it.toMutableList() } ?: arrayListOf()
        }

    /**
     * 分页数据
     *
     * @param pageHelp
     */
    fun setPageHelp(pageHelp: PageHelp?) {
        // Does nothing while data is null, so page info reaches pageHelp only after a payload
        // exists.
        data?.pageHelp = pageHelp
    }
}
