/*
 * Holds a user's settings as one row of table UserInfoSettingData, keyed by id, which Gson reads
 * from and writes to the JSON field userId.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.enums.AssignType
import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to 0 except activityTrackingFlag, which defaults to 1.
 */
@Table("UserInfoSettingData")
data class UserInfoSettingData(
    var autoLockFlag: Int = 0,
    var autoUnlockFlag: Int = 0,
    var bikeNotiFlag: Int = 0,
    var newsNotiFlag: Int = 0,
    var activityTrackingFlag: Int = 1,
    var language: String = "",
    @PrimaryKey(AssignType.BY_MYSELF)
    @SerializedName("userId")
    var id: String = "",
)
