package com.welranor.okhttputils.http.convert

import com.google.gson.Gson

import okhttp3.Response

/**
 * 功能介绍：所有数据转换的接口
 */
interface Converter<T> {
    /**
     * 拿到原始的响应数据 response,可以对该数据进行对应的解析，
     * 该方法目的就是将服务器返回的数据转换成为我们想要的类型。
     *
     * @param response 原始的响应数据
     * @throws Exception IOException、Exception(自定义错误)
     */
    @Throws(Exception::class)
    fun convertResponse(response: Response, gson: Gson): T
}
