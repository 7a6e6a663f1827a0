package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

import java.util.Locale

/**
 * 通用服务接口
 */
interface ICommonService : IProvider {
    /**
     * 获取当前语言
     */
    fun getLocale(): Locale
}
