/*
 * Turns a response into a String for an AbsCallback by passing String::class.java to
 * HttpUtils.handerResult and casting the result.
 */
package com.welranor.okhttputils.http.callback

import com.welranor.okhttputils.http.HttpUtils
import com.google.gson.Gson

import okhttp3.Response

abstract class StringCallback : AbsCallback<String>() {
    override fun convertResponse(response: Response, gson: Gson): String {
        return HttpUtils.handerResult(String::class.java, response, gson) as String
    }

}
