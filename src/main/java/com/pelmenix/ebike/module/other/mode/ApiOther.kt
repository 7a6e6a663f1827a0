/*
 * Declares this module's HTTP calls on an interface whose shared implementation is created from
 * Retrofit.get(). appSplash issues a GET to the splash-screen path and returns nullable
 * SplashData. testx builds a GET from a string and runs it with awaitExecute under an
 * HttpUiHandle.
 */
package com.pelmenix.ebike.module.other.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.awaitExecute
import com.pelmenix.ebike.libcore.utils.http.toGetParam
import com.pelmenix.ebike.module.other.mode.javaben.SplashData

interface ApiOther : ApiBase {
    @Get
    @Path("/app/splash-screen/v2")
    suspend fun appSplash(): HttpResult<SplashData>?

    suspend fun testx(handle: HttpUiHandle): HttpResponse {
        return "index".toGetParam.awaitExecute(handle, HttpResponse::class.java) as HttpResponse
    }

    companion object {
        /**
         * Created on first access and then reused by every caller.
         */
        val api: ApiOther by lazy { Retrofit.get().create(ApiOther::class.java) }
    }
}
