package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户服务接口
 * 用于处理用户信息相关的跨模块调用
 */
interface IUserService : IProvider {

    /**
     * 刷新用户信息
     */
    fun refreshUser()

    /**
     * 是否需要登录
     */
    fun isLoginRequired(): Boolean

    /**
     * 获取用户昵称
     */
    fun getNickname(): String?

    /**
     * 获取用户头像URL
     */
    fun getAvatarUrl(): String?

    /**
     * 获取用户手机号
     */
    fun getPhone(): String?

    /**
     * 获取用户等级
     */
    fun getUserLevel(): Int

    /**
     * 检查个人信息是否完整
     */
    fun isProfileComplete(): Boolean

    /**
     * 实名认证状态
     * @return 是否已实名认证
     */
    fun isAuthenticated(): Boolean

    /**
     * 手机号绑定状态
     * @return 手机号是否已绑定
     */
    fun isPhoneBound(): Boolean

    /**
     * 姓名实名认证状态
     */
    fun isNameVerified(): Boolean

    /**
     * 是否VIP用户
     * @return 是否为VIP会员
     */
    fun isVip(): Boolean


    /**
     * 更新用户密码状态
     * @param hasPassword true=已设置密码，false=未设置密码
     */
    fun setHasPassword(hasPassword: Boolean)
}
