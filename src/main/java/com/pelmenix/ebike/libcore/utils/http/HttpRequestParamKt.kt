/*
 * String shortcuts that create a signed GET or POST HttpRequestParam from a URL.
 */
package com.pelmenix.ebike.libcore.utils.http

val String.toGetParam: HttpRequestParam
    get() {
        return HttpRequestParam.get(this)
    }

val String.toPostParam: HttpRequestParam
    get() {
        return HttpRequestParam.post(this)
    }
