/*
 * Exposes the signed-in user's profile, settings and privileges to other modules through a routed
 * service, reading each value from the shared UserInfoData.userInfo at call time. When no user
 * info is loaded, strings fall back to empty, gender to 0 and most flags to false. refreshUserInfo
 * reloads that shared data from the server.
 */
package com.pelmenix.ebike.module.user.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.router.service.IUserService
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData

@Route(path = "/users/service")
class UserServiceIml : IUserService {
    private var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }

    override val nickname: String
        get() = UserInfoData.userInfo?.nickname ?: ""
    override val avatarUrl: String
        get() = UserInfoData.userInfo?.headImg ?: ""
    override val email: String
        get() = UserInfoData.userInfo?.email ?: ""

    /**
     * Flags are integers where 1 means on, so a null user or settings object compares as false;
     * for example, no loaded info gives isPasswordSet false.
     */
    override val isPasswordSet: Boolean
        get() = UserInfoData.userInfo?.passwordFlag == 1
    override val isAutoLock: Boolean
        get() = UserInfoData.userInfo?.userSettings?.autoLockFlag == 1
    override val isAutoUnlock: Boolean
        get() = UserInfoData.userInfo?.userSettings?.autoUnlockFlag == 1

    // Tracking counts as enabled unless the loaded settings turn it off
    override fun isActivityTrackingEnabled(): Boolean {
        val userSettings = UserInfoData.userInfo?.userSettings
        return userSettings == null || userSettings.activityTrackingFlag == 1
    }

    override fun setHasPassword(hasPassword: Boolean) {
        UserInfoData.userInfo?.passwordFlag = 1
    }

    override val isVisitor: Boolean
        get() = UserInfoData.userInfo?.visitorFlag == 1
    /**
     * With no loaded info, gender reads as 0.
     */
    override val gender: Int
        get() = UserInfoData.userInfo?.gender ?: 0

    override val hasHeartRatePrivilege: Boolean
        get() = UserInfoData.userInfo?.userPrivileges?.heartRate == 1

    /**
     * Does nothing when logged out. The request runs in a launched task, so this returns before
     * the data arrives.
     */
    override fun refreshUserInfo() {
        if (RouterManage.isLogin()) {
            taskLaunch {
                val result = ApiUser.api.userInfo(HttpUiHandle.create())
                // A failed or empty response leaves the cached user info unchanged.
                if (result != null && result.isSucceed) {
                    result.data?.save()
                }
            }
        }
    }
}
