/*
 * Holds one user's profile as a table row with one-to-one settings and privileges rows, and keeps
 * process-wide cached copies in its companion. The userInfo getter serves its cache only while the
 * cached id matches the logged-in user's id; otherwise it reloads that id through the cascade
 * database. userInfoNoLogin falls back to the first stored row. save() copies the user id into
 * both child rows, replaces the cache, writes the row tree and posts the object on the USER_INFO
 * channel.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import android.graphics.Bitmap
import com.welranor.livedatabus.EventBus
import com.welranor.orm.LiteOrmUtil
import com.welranor.orm.db.annotation.Mapping
import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.assit.QueryBuilder
import com.welranor.orm.db.enums.AssignType
import com.welranor.orm.db.enums.Relation
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.zxing.helper.QRCodeHelper
import com.google.gson.annotations.SerializedName
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import kotlinx.coroutines.withContext

@Table("UserInfoData")
data class UserInfoData(
    /** 用户ID */
    @PrimaryKey(AssignType.BY_MYSELF)
    @SerializedName("userId")
    var id: String = "",

    /** 年龄 */
    var age: String = "",

    /**
     * 性别，1 男 2 女
     */
    var gender: Int = 0,

    /** 头像 */
    var headImg: String = "",

    /** 身高 */
    var height: Int = 0,

    /** 用户账号 */
    var userName: String = "",

    /** 用户昵称 */
    var nickname: String = "",

    /** 体重 */
    var weight: Int = 0,

    /** 用户二维码 */
    var qrCode: String = "",
    /** 密码标识0： 未设置 1：已设置 */
    var passwordFlag: Int = 0,
    /**
     * 邮箱
     */
    var email: String = "",
    /** 是否是游客 0:普通用户 1：游客 */
    var visitorFlag: Int = 0,
    /** 是否有未读消息 0:无未读消息  1:有未读消息*/
    var notificationNotReadFlag: Int = 0,
    /**
     * 用户设置信息
     */
    @Mapping(Relation.OneToOne)
    var userSettings: UserInfoSettingData? = null,
    @Mapping(Relation.OneToOne)
    var userPrivileges: UserPrivilegesData? = null
) {
    companion object {
        private var cachedUserInfo: UserInfoData? = null
        private var cachedUserInfoNoLogin: UserInfoData? = null

        var userInfo: UserInfoData?
            get() {
                // A cache hit needs the same id as the current login. After an account switch, or
                // when there is no login service and the id is null, the row is read again.
                if (cachedUserInfo != null && cachedUserInfo?.id == RouterManage.loginService()?.getUserId()) {
                    return cachedUserInfo
                }
                LogUtils.d("userInfoData = $cachedUserInfo")
                try {
                    // When logged out, this returns null without a query and without clearing the
                    // cached copy.
                    if (RouterManage.isLogin()) {
                        // The query result becomes the new cache, even when it is null.
                        cachedUserInfo = LiteOrmUtil.cascadeInstance()
                            .queryById(RouterManage.loginService()?.getUserId(), UserInfoData::class.java)
                        return cachedUserInfo
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
            set(value) {
                cachedUserInfo = value
            }

        /**
         * 读取数据库中的第一条用户信息，不缓存查询结果
         */
        val userInfoNoLogin: UserInfoData?
            get() = if (cachedUserInfoNoLogin == null || cachedUserInfoNoLogin?.id != RouterManage.loginService()?.getUserId()) {
                try {
                    LiteOrmUtil.singleInstance().query(
                        QueryBuilder(UserInfoData::class.java).limit(0, 1)
                    ).getOrNull(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                cachedUserInfoNoLogin
            }

        fun setUserInfoNoLogin(value: UserInfoData?) {
            cachedUserInfoNoLogin = value
        }
    }

    val sex: String
        get() = if (gender == 1) "男" else if (gender == 2) "女" else ""

    /**
     * Renders the qrCode text as a 200 by 200 bitmap on ioDispatcher().
     */
    suspend fun qrBitmap(): Bitmap? = withContext(ioDispatcher()) {
        QRCodeHelper.createQRCode(qrCode, 200)
    }

    /**
     * Returns false only when an exception is thrown; an unchanged object still returns true.
     */
    fun save(): Boolean {
        try {
            // The children take the parent's id so their one-to-one rows share its key.
            userSettings?.id = id
            userPrivileges?.id = id
            // Data class equality is structural, so an equal copy skips both the write and the
            // event. Reading userInfo here may itself load the row from the database.
            if (userInfo != this) {
                userInfo = this
                LiteOrmUtil.cascadeInstance().save(this)
                // This runs only after the cascade save returned without throwing.
                EventBus.get("USER_INFO").post(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun emailPassword(): String {
        return PelmenixUtils.maskEmail(email)
    }

}
