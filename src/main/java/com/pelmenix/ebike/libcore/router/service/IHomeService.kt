package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.welranor.livedatabus.XLiveData

/**
 * 主页服务接口
 */
interface IHomeService : IProvider {

    /**
     * 获取主页标题
     * @return 主页标题字符串
     */
    fun getHomeTitle(): String

    /**
     * Home 首屏是否加载完成
     */
    fun isHomeLoaded(): Boolean

    /**
     * 刷新主页数据
     */
    fun refreshHome()

    /**
     * 获取实时车速
     */
    fun getSpeed(): Float

    /** 骑行状态 LiveData */
    fun getStatusLiveData(): XLiveData<*>

    /**
     * Returns whether a ride is in progress; unlike the neighbouring members it carries no
     * description of its own.
     */
    fun isRiding(): Boolean

    /**
     * 获取版本名称
     * @return 版本名称字符串
     */
    fun getVersionName(): String

    /**
     * Home 页面恢复时调用
     */
    fun onHomeResume()
}
