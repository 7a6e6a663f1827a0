/*
 * Builds requests whose URL goes through HttpManager.buildUrl and whose body is signed. After the
 * common params are added, the non-null params are joined and suffixed with the app version and
 * brand code. That string is MD5-hashed and added as sign.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.utils.AppUtils
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.libcore.utils.flavors.AppType

class HttpRequestParam private constructor(url: String) : HttpRequest(HttpManager.buildUrl(url)) {

    companion object {
        /**
         * 带通用 常规参数的get 请求
         */
        fun get(url: String): HttpRequestParam {
            val r = create(url)
            r.method = "GET"
            return r
        }

        /**
         * 带通用 常规参数的post 请求
         */
        fun post(url: String): HttpRequestParam {
            val r = create(url)
            r.method = "POST"
            return r
        }

        fun create(url: String): HttpRequestParam {
            return HttpRequestParam(url)
        }
    }

    /**
     * POST by default; get() overrides it after construction.
     */
    init {
        method = "POST"
    }

    override fun onBuildRequestBodyHasCommonParams() {
        super.onBuildRequestBodyHasCommonParams()
        if (params == null) {
            return
        }
        // For example, params a=1, b=null, c=x become "a=1&c=x&<versionName>&100" for Pelmenix,
        // and its uppercase MD5 becomes sign. Order follows the map's iteration, and when no value
        // is non-null no sign is added.
        val strBuffer = StringBuilder()
        params?.let {
            for ((key, value) in it) {
                if (value != null) {
                    strBuffer.append("$key=$value&")
                }
            }
        }
        if (strBuffer.isNotEmpty()) {
            strBuffer.delete(strBuffer.length - 1, strBuffer.length)
            strBuffer.append("&" + AppUtils.versionName)
            strBuffer.append("&" + AppType.type.code)
            LogUtils.w("Httpsign  $strBuffer")
            addParam("sign", Md5Utils.md5(strBuffer.toString()).uppercase())
        }
    }
}
