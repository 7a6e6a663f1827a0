package com.pelmenix.ebike.libcore.router.service

import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 设备服务接口
 */
interface IDeviceService : IProvider {

    /**
     * 刷新设备连接状态
     */
    fun refreshDevice()

    /**
     * 连接设备
     */
    fun connect()

    /**
     * 断开设备
     */
    fun disconnect()

    /**
     * 获取电池电量
     * @return 电池百分比
     */
    fun getBatteryLevel(): Int

    /**
     * 创建 TPMS 视图
     * @param tpmsRootView TPMS 容器根视图
     * @param type 视图类型
     * @param params 子视图布局参数
     */
    fun createTpmsView(tpmsRootView: ViewGroup, type: Int, params: ViewGroup.LayoutParams): View

    /**
     * 是否显示tpms界面
     * @return Boolean
     */
    fun isTpmsEnabled(): Boolean
}
