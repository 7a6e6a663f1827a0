/*
 * Login response model filled by Gson from the annotated keys: an access/refresh token pair,
 * optional user info and an email, all defaulted.
 */
package com.pelmenix.ebike.module.login.mode.javabean

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("token")
    var token: Token = Token(),
    @SerializedName("userInfo")
    var userInfo: UserData? = null,
    var email: String = "",
) {
    data class Token(
        @SerializedName("accessToken")
        var accessToken: String = "",
        @SerializedName("refreshToken")
        var refreshToken: String = "",
    )
}
