/*
 * Stores a user's privileges as one row of table UserPrivilegesData, keyed by id, which Gson maps
 * to the JSON field userId.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.enums.AssignType
import com.google.gson.annotations.SerializedName

/**
 * Unlike id, navigation and heartRate are read-only once built and default to 0.
 */
@Table("UserPrivilegesData")
data class UserPrivilegesData(
    @PrimaryKey(AssignType.BY_MYSELF)
    @SerializedName("userId")
    var id: String = "",
    val navigation: Int = 0,
    val heartRate: Int = 0
)
