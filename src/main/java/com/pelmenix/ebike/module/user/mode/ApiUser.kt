/*
 * Declares the user-module HTTP endpoints as suspend functions: account deletion, feedback
 * threads, profile and settings, emergency contacts, notifications and country codes. Each
 * method's annotations give the HTTP verb and path. The library builds a proxy from them, reached
 * through the shared companion instance. Every call also takes an HttpUiHandle parameter marked
 * @FieldNo. Most results are nullable HttpResponse, HttpResult or HttpPageResultX wrappers.
 */
package com.pelmenix.ebike.module.user.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Field
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Json
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.PathField
import com.welranor.okhttputils.retrofit.Post
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResultX
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.javabean.CountryCodeData
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackData
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageResult
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData

interface ApiUser : ApiBase {

    //注销账号
    @Post
    @Path("/user/del-account")
    suspend fun deleteAccount(verifyCode: String, @FieldNo handle: HttpUiHandle): HttpResponse?

    //点评
    @Post
    @Path("/user/feedback")
    @Json(false)
    suspend fun feedback(
        source: Int, type: String, description: String,
        errorCode: Int? = null,
        errorName: String? = null,
        @Field(isFile = true, isFileArray = true) files: List<String>,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse?

    //点评
    @Post
    @Path("/user/feedback/comments")
    @Json(false)
    suspend fun feedbackReplay(
        feedbackId: String,
        content: String,
        @Field(isFile = true, isFileArray = true) files: List<String>? = null,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<FeedbackHistoryData>

    //点评
    @Get
    @Path("/user/feedback/items")
    suspend fun feedbackItems(@FieldNo handle: HttpUiHandle): HttpResult<List<FeedbackData>>?

    //点评列表
    @Get
    @Path("/user/feedback/history")
    suspend fun feedbackHistory(@FieldNo handle: HttpUiHandle): HttpResult<List<FeedbackHistoryData>>?

    //点评详情
    @Get
    @Path("/user/feedback/comments")
    suspend fun feedbackDetails(
        feedbackId: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<List<FeedbackHistoryData>>?

    @Post
    @Path("/riding/clear")
    suspend fun deleteActivitys(@FieldNo handle: HttpUiHandle): HttpResponse?

    //获取用户信息
    @Get
    @Path("/user/info")
    suspend fun userInfo(@FieldNo handle: HttpUiHandle? = null): HttpResult<UserInfoData>?

    @Get
    @Path("/contact")
    suspend fun sosList(@FieldNo handle: HttpUiHandle): HttpResult<List<SosListData>>?


    @Post
    @Path("/contact")
    suspend fun sosAdd(data: SosListData, @FieldNo handle: HttpUiHandle): HttpResponse?

    @Post
    @Path("/contact/del")
    suspend fun sosDelete(id: String, @FieldNo handle: HttpUiHandle): HttpResult<List<SosListData>>?

    //提交用户信息
    @Path("/user/modify-info")
    suspend fun submitUserInfo(data: UserInfoData, @FieldNo handle: HttpUiHandle? = null): HttpResponse?


    //用户设置、单位
    @Path("/user/modify-settings")
    suspend fun postSetting(data: UserInfoSettingPostData, @FieldNo handle: HttpUiHandle): HttpResult<UserInfoData>?

    //用户信息
    @Get
    @Path("/dictionary/user-about")
    suspend fun website(@FieldNo handle: HttpUiHandle): HttpResponse?

    //消息中心
    @Get
    @Path("/app/notification/page")
    suspend fun myMessage(pageNumber: Int, @FieldNo handle: HttpUiHandle): HttpPageResultX<MyMessageResult>?

    //删除消息中心的消息
    @Post
    @Path("/app/notification/del/{id}")
    suspend fun myMessageDel(@PathField(key = "id") id: String, @FieldNo handle: HttpUiHandle): HttpPageResultX<MyMessageResult>?


    //国家选择
    @Get
    @Path("/contact/countries")
    suspend fun countries(@FieldNo handle: HttpUiHandle): HttpResult<List<CountryCodeData>>?

    companion object {
        // The lazy delegate builds the proxy only on first access and, by default, synchronizes
        // that first build. Every caller afterwards shares the same instance.
        val api: ApiUser by lazy {
            // The proxy comes from whatever Retrofit.get() returns at the moment of first access,
            // and that result is kept for all later calls.
            Retrofit.get().create(ApiUser::class.java)
        }
    }
}
