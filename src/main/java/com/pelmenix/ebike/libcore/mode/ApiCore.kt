/*
 * Extends the base interface with a token refresh call and exposes one lazily created instance,
 * generated by the Retrofit helper.
 */
package com.pelmenix.ebike.libcore.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit

interface ApiCore : ApiBase {
    companion object {
        val api: ApiCore by lazy { Retrofit.get().create(ApiCore::class.java) }
    }

    @Path("/user/login/refresh-token")
    suspend fun refreshToken(refreshToken: String): HttpResponse
}
