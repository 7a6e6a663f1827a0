/*
 * Declares the login module's HTTP calls as suspend functions, and the okhttputils Retrofit builds
 * one shared implementation of them, exposed as ApiLogin.api. Each method names its route with
 * @Path and takes a trailing handle marked @FieldNo that defaults to null, so callers may leave it
 * out. Login, visitor, Google, Facebook, password, email-binding and register calls return
 * HttpResult<LoginData>. userEmail returns HttpResult<String>, and logout returns a bare
 * HttpResponse.
 */
package com.pelmenix.ebike.module.login.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Header
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Post
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.javabean.LoginData

interface ApiLogin : ApiBase {
    companion object {
        /**
         * Built on first access and then reused, so every caller shares the one instance created
         * from Retrofit.get().
         */
        val api by lazy {
            Retrofit.get().create(ApiLogin::class.java)
        }
    }

    /**
     * 登录
     * @param handle 二次自定义错误处理
     */
    @Path("/user/login")
    suspend fun login(
        userName: String,
        password: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    /**
     * 游客登录
     * @param handle 二次自定义错误处理
     */
    @Path("/user/login/visitor")
    suspend fun visitor(
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    @Path("/third/user/login/google")
    suspend fun googleLoggin(
        idToken: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    @Path("/third/user/login/facebook")
    suspend fun facebookLogin(
        accessToken: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    /**
     * 退出
     * @param handle 二次自定义错误处理
     */
    @Post
    @Path("/user/login/log-out")
    suspend fun logout(
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResponse

    /**
     * 重置密码
     * @param handle 二次自定义错误处理
     */
    @Path("/user/password")
    suspend fun resetPass(
        email: String,
        verifyCode: String,
        newPassword: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    /**
     * 更新密码
     * @param handle 二次自定义错误处理
     */
    @Path("/user/set-password")
    suspend fun updatePassword(
        email: String,
        verifyCode: String,
        oldPassword: String,
        newPassword: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>

    /**
     * 获取绑定邮箱
     * @param handle 二次自定义错误处理
     */
    @Get
    @Path("/user/email")
    suspend fun userEmail(
        userName: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<String>

    /**
     * 更新邮箱验证绑定
     * @param handle 二次自定义错误处理
     */
    @Path("/user/bind-email")
    suspend fun bind(
        email: String,
        verifyCode: String,
        @Header accessToken: String,
        @FieldNo handle: HttpUiHandle? = null,
    ): HttpResult<LoginData>

    /**
     * 注册
     * @param handle 二次自定义错误处理
     */
    @Path("/user/register")
    suspend fun register(
        userName: String,
        email: String,
        password: String,
        verifyCode: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>
}
