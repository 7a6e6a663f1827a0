/*
 * Network interface whose annotations supply a base URL, the POST method and a path prefix for
 * generated calls. It also carries a default helper that posts a fixed request with callbacks.
 */
package com.pelmenix.ebike.libcore.mode

import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Url
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.executeWithCallbacks
import com.pelmenix.ebike.libcore.utils.http.toPostParam
import java.io.Serializable

@Url(url = "https://backend.example", method = "POST")
@Path("/api")
interface ApiBase : Serializable {
    companion object {
        const val method = "POST"
    }

    suspend fun test(
        tikit: Int,
        @FieldNo handle: HttpUiHandle? = null,
    ): HttpResponse

    /**
     * Builds a POST parameter from the literal index and runs it through executeWithCallbacks,
     * passing on its call handle, which may be null.
     */
    suspend fun testxCall(
        handle: HttpUiHandle,
        success: (result: HttpResult<String>) -> Unit,
    ): ExecuteCall? {
        // The result is cast to HttpResult<String> unchecked; generics are erased, so the cast
        // cannot fail on the type argument.
        @Suppress("UNCHECKED_CAST")
        return "index".toPostParam.executeWithCallbacks(handle, { success(it as HttpResult<String>) })
    }
}
