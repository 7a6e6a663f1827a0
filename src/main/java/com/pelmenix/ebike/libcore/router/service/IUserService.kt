package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户服务接口
 * 用于处理用户信息相关的跨模块调用
 */
interface IUserService : IProvider {

    /**
     * 用户昵称
     */
    val nickname: String

    /**
     * 用户头像URL
     */
    val avatarUrl: String

    /**
     * 用户邮箱
     */
    val email: String

    /**
     * 是否已设置密码
     */
    val isPasswordSet: Boolean

    /**
     * 离车自动上锁
     */
    val isAutoLock: Boolean

    /**
     * 靠近自动解锁
     */
    val isAutoUnlock: Boolean

    /**
     * 是否记录骑行活动
     */
    fun isActivityTrackingEnabled(): Boolean

    /**
     * 更新用户密码状态
     * @param hasPassword true=已设置密码，false=未设置密码
     */
    fun setHasPassword(hasPassword: Boolean)

    /**
     * 是否游客
     */
    val isVisitor: Boolean

    /**
     * 性别，1 男 2 女
     */
    val gender: Int

    /**
     * 是否有心率功能的权限
     */
    val hasHeartRatePrivilege: Boolean

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo()
}
