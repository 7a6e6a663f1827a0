/*
 * Declares the shared backend endpoints as suspend functions on one interface, and exposes a
 * single generated implementation through the companion's api property. Each function is bound to
 * a server path by @Path, and some are also marked @Get. Callers pass an HttpUiHandle, marked
 * @FieldNo, alongside the plain arguments. Calls return either a typed HttpResult wrapping a bean
 * such as AppUpdateData or FileUploadData, or a raw HttpResponse, and both are nullable.
 */
package com.pelmenix.ebike.common.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Field
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.common.mode.javabean.AppUpdateData
import com.pelmenix.ebike.common.mode.javabean.CommonConfigData
import com.pelmenix.ebike.common.mode.javabean.FileUploadData
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

/**
 * The command and scene calls come in pairs, and each result call takes a Long message id. On
 * those four calls the handle is nullable, while every other call that takes a handle requires one
 * and appStart takes none.
 */
interface ApiCommon : ApiBase {
    /**
     * 档位码
     * @param handle IHttpUIHandle
     */
    @Get
    @Path("/user/common-config")
    suspend fun commonConfig(@FieldNo handle: HttpUiHandle): HttpResult<CommonConfigData>?

    /**
     * 版本更新
     * @param handle IHttpUIHandle
     */
    @Get
    @Path("/app/new-version")
    suspend fun checkUpdata(@FieldNo handle: HttpUiHandle): HttpResult<AppUpdateData>?

    /**
     * 首页数据
     */
    @Path("/app")
    suspend fun appStart(): HttpResponse?

    /**
     * 发送邮件
     * @param handle IHttpUIHandle
     */
    @Path("/email/send")
    suspend fun sendEmail(email: String, emailType: Int, @FieldNo handle: HttpUiHandle): HttpResponse?

    /**
     * 端控命令
     * @param handle IHttpUIHandle
     */
    @Path("/cmd")
    suspend fun vboxCmd(bikeId: String?, cmdName: String, action: String, @FieldNo handle: HttpUiHandle?): HttpResponse?

    /**
     * 端控命令结果
     * @param handle IHttpUIHandle
     */
    @Get
    @Path("/cmd/result")
    suspend fun vboxCmdResult(messageId: Long, @FieldNo handle: HttpUiHandle?): HttpResponse?

    /**
     * 端控场景
     * @param handle IHttpUIHandle
     */
    @Path("/scene")
    suspend fun vBoxScene(sceneKey: String, @FieldNo handle: HttpUiHandle?): HttpResponse?

    /**
     * 端控场景结果
     * @param handle IHttpUIHandle
     */
    @Get
    @Path("/scene/result")
    suspend fun vBoxSceneResult(sceneMessageId: Long, @FieldNo handle: HttpUiHandle?): HttpResponse?

    /**
     * 文件上传
     * @param handle IHttpUIHandle
     */
    @Path("/file/upload")
    suspend fun fileUpload(@Field(isFile = true, key = "file") file: String, @FieldNo handle: HttpUiHandle): HttpResult<FileUploadData>?

    @Get
    @Path("/component/info")
    suspend fun componentInfo(type: Int, @FieldNo handle: HttpUiHandle): HttpResponse?

    @Get
    @Path("/dictionary/h5")
    suspend fun dicH5(type: String, @FieldNo handle: HttpUiHandle): HttpResponse?
    @Get
    @Path("/dictionary/by-item")
    suspend fun byItem(item: String, @FieldNo handle: HttpUiHandle): HttpResponse?

    companion object {
        // Kotlin's lazy delegate builds the implementation on first access and returns that same
        // instance afterwards, so all callers share one object.
        val api: ApiCommon by lazy {
            // Creation happens on the first read of api rather than at class load, so
            // Retrofit.get() must be usable by that point.
            Retrofit.get().create(ApiCommon::class.java)
        }
    }
}
