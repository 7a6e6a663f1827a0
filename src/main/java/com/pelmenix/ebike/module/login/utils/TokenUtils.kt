/*
 * Renews the session by posting the saved refresh token to the refresh-token endpoint. On success
 * it writes the returned token pair back into UserData and saves it. If there is no token, no
 * usable response, or a failure, it returns a locally built not-logged-in response.
 */
package com.pelmenix.ebike.module.login.utils

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.extend.isTokenInvalid
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.syncExecuteWithUi
import com.pelmenix.ebike.libcore.utils.http.toPostParam
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.mode.javabean.UserData

object TokenUtils {

    fun refreshLoginToken(): HttpResponse {
        // Fallback "not logged in" response returned when the refresh cannot be done
        val httpResponse = HttpResponse()
        httpResponse.code = 10401
        httpResponse.message = ResUtils.getString(R.string.ui_showmessage_no_login)
        val refreshToken = UserData.getUserData()?.refreshToken
        // A null or empty refresh token skips the network call entirely.
        if (refreshToken.isNullOrEmpty()) {
            return httpResponse
        }

        val postParam =
            "${HttpManager.getBaseUrl()}/user/login/refresh-token"
                .toPostParam
                .addParam("refreshToken", UserData.getUserData()?.refreshToken)
        val response = postParam.syncExecuteWithUi(null, HttpResponse::class.java) as? HttpResponse
        response ?: return httpResponse
        // Tokens are written only if user data still exists; save() persists both new values.
        return if (response.isSucceed && UserData.getUserData() != null) {
            UserData.getUserData()?.token = response.getStringValue("data", "accessToken")
            UserData.getUserData()?.refreshToken = response.getStringValue("data", "refreshToken")
            UserData.getUserData()?.save()
            response
        } else if (response.isTokenInvalid()) response else httpResponse
    }
}
