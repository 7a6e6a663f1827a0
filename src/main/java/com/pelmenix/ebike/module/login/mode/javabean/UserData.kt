/*
 * Login user model, stored as Gson JSON in a private SharedPreferences file. The companion keeps
 * an in-memory current user, loaded once from KEY_USER. save writes both the current and the
 * last-user keys, while exit removes only the current one, so the last login survives for
 * pre-filling. A user added by cacheData lives only in memory and is marked cached, which keeps
 * isLogin false until save. The exit variants add finishing all activities and opening the login
 * screen.
 */
package com.pelmenix.ebike.module.login.mode.javabean

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.login.R

/**
 * 登录用户：账号和令牌。登录成功后保存，退出登录时清除；
 * 最后登录的账号名另外保存，用于登录页预填
 */
data class UserData(
    /** 用户ID */
    @SerializedName("userId")
    var id: String = "",
    /** 用户账号 */
    var userName: String = "",
    /** 用户昵称 */
    var nickname: String = "",
    /** 邮箱 */
    var email: String = "",
    /** 是否是游客 0:普通用户 1：游客 */
    var visitorFlag: Int = 0,
    /** 访问令牌 */
    var token: String = "",
    /** 刷新令牌 */
    var refreshToken: String = "",
) {
    companion object {
        private const val PREFS = "login_user"
        private const val KEY_USER = "USER_DATA"
        private const val KEY_LAST = "USER_LAST_DATA"

        /**
         * Process-wide and unsynchronized, shared by the companion and by save.
         */
        private var current: UserData? = null
        /**
         * Once true, prefs are never re-read: after exit, getUserData returns null from memory.
         */
        private var loaded = false

        /** 三方首次登录、还未绑定邮箱的用户：只在内存里，不算已登录 */
        private var cached = false

        private val prefs
            get() = AppUtils.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        private fun read(key: String): UserData? {
            // A missing key gives null, and so does malformed JSON (caught below), so a corrupt
            // record reads as logged out.
            val json = prefs.getString(key, null) ?: return null
            return try {
                // The stored "userId" field maps to id through SerializedName.
                Gson().fromJson(json, UserData::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 当前用户（含三方首次登录时缓存的用户），没有时为null
         */
        fun getUserData(): UserData? {
            if (!loaded) {
                loaded = true
                current = read(KEY_USER)
            }
            return current
        }

        /** 最后登录的用户，退出登录后仍保留 */
        fun getUserLastData(): UserData? = read(KEY_LAST)

        /**
         * 三方首次登录：用户先放在内存里，绑定邮箱后再保存
         */
        fun cacheData(data: UserData) {
            // Marks the user as loaded so that a later getUserData will not replace the cached
            // user with the stored one.
            loaded = true
            current = data
            cached = true
        }

        fun isLogin(): Boolean {
            val user = getUserData() ?: return false
            // Needs a saved (non-cached) user with a token: a cached third-party user with a token
            // still gives false.
            return !cached && user.token.isNotEmpty()
        }

        /**
         * 校验登录
         * @param isToLogin 未登录时是否打开登录页
         * @param isShowToast 未登录时是否提示
         */
        fun isLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean {
            if (isLogin()) {
                return true
            }
            // The toast comes before navigation; with both flags false this only returns false.
            if (isShowToast) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_no_login))
            }
            if (isToLogin) {
                RouterJump.openLogin()
            }
            return false
        }

        /**
         * 清除登录状态
         */
        fun exit() {
            // Also true for a cached memory-only user, so the event fires whenever any user was
            // present.
            val wasLogin = getUserData() != null
            current = null
            cached = false
            // apply writes asynchronously; KEY_LAST is left as it is.
            prefs.edit().remove(KEY_USER).apply()
            if (wasLogin) {
                // The exit event carries a null payload.
                EventBus["EXIT_LOGIN"].post(null)
            }
        }

        /**
         * 清除登录状态，关闭全部页面并从这个页面打开登录页
         */
        fun exit(activity: Activity) {
            exit()
            // All activities are finished before navigating; the given activity is used as the
            // navigation context, with single-top and clear-top flags.
            ActivityManager.get().finishAll()
            RouterJump.navigate("/login/activity/main", flags = android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP) {
                it.navigation(activity)
            }
        }

        /**
         * 退出登录，关闭全部页面并打开登录页
         */
        fun exitLogin() {
            exit()
            ActivityManager.get().finishAll()
            RouterJump.openLogin()
        }
    }

    /**
     * 保存为当前登录用户
     */
    fun save(): Boolean {
        // Uses the companion's private state directly and clears cached, so isLogin now depends
        // only on the token.
        loaded = true
        current = this
        cached = false
        val json = Gson().toJson(this)
        // The same JSON goes to both keys; the method returns true regardless, since apply cannot
        // report failure.
        prefs.edit().putString(KEY_USER, json).putString(KEY_LAST, json).apply()
        return true
    }
}
