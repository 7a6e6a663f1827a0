/*
 * Carries the same settings as UserInfoSettingData but without an id, with every field nullable
 * and null by default.
 */
package com.pelmenix.ebike.module.user.mode.javabean

data class UserInfoSettingPostData(
    var autoLockFlag: Int? = null,
    var autoUnlockFlag: Int? = null,
    var bikeNotiFlag: Int? = null,
    var newsNotiFlag: Int? = null,
    var activityTrackingFlag: Int? = null,
    var language: String? = null,
) {

}
