/*
 * Lets the user edit their profile, starting from UserInfoData.userInfo. uploadImg sends the
 * chosen image and publishes the returned URL in headImgLiveData, and postData copies that URL
 * onto the profile before submitting it. Network calls run inside launch, each with an
 * HttpUiHandle built from this view model.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.launch
import com.welranor.photo_hander.bean.MediaSelectData
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData

class UserInfoViewModel : BaseViewModel() {
    val userInfo = UserInfoData.userInfo?.copy()

    val headImgLiveData = MutableLiveData<String?>()


    override fun onCreate() {
        super.onCreate()
        // postData relies on userInfo!!, so with no profile the screen closes at once.
        if (userInfo == null) {
            finish()
        }
    }

    fun postData() = launch {
        val handle = HttpUiHandle.create(this@UserInfoViewModel)
        // A null or empty URL keeps the existing headImg.
        headImgLiveData.value?.let {
            if (it.isNotEmpty()) {
                userInfo!!.headImg = it
            }
        }
        val apiUserInfo = ApiUser.api.submitUserInfo(userInfo!!, handle)
        // A null reply or failure leaves the screen open and saves nothing.
        if (apiUserInfo?.isSucceed == true) {
            userInfo.save()
            finish()
        }
    }

    /**
     * 图片上传
     */
    fun uploadImg(img: MediaSelectData?) = launch {
        // This returns early on a null image or missing compressed path, so img!! below cannot
        // fail.
        if (img?.compressPath.isNullOrEmpty()) {
            return@launch
        }
        val handle = HttpUiHandle.create(this@UserInfoViewModel)
        val uploadData = ApiCommon.api.fileUpload(img!!.compressPath, handle)
        if (uploadData?.isSucceed == true) {
            headImgLiveData.value = uploadData.dataX.url
        }
    }

}
