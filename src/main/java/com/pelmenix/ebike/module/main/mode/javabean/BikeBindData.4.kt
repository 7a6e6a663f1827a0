package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.value
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

data class BikeBindData(
    private val timeZoneId: String? = null, //  时区 例: "Asia/Macau"
    private val timeZoneOffset: Int? = null, //  时区 距离UTC时区的时差 分钟

    //用户关联车辆数量  0代表首次绑定
    private val userVehicleNum: Int? = null,

    //1 绑定成功 | 0:绑定失败  2:发送激活码 3:无法升级
    //如果绑定返回1 则属于绑定成功 返回2 则绑定无法成功 需要进行升级操作
    val state: Int? = null,
    // 终端编号，即IMEI编号,
    /**
     * 车辆属性值，bit0 ~ bit3分别代表 是否具有电池锁、防盗器、铁骑士盒子、GPS
    车(电池锁通过电动车盒子的硬件版本类型作相应判断):
    bit0 保留
    bit1 0 - 无电池锁
    1 - 有电池锁
    bit2 0 - 无防盗器
    1 - 有防盗器
    bit3 0 - 无铁骑士盒子
    1 - 有铁骑士盒子
    bit4 0 - 无GPS
    1 - 有GPS
    bit5 0 - 无锁把
    1 - 有锁把
     */
    private val simCard: String? = null,
    private val deviceType: Int? = null,    // 终端类型, 0:安卓, 1:苹果, 2:小程序

    val boxInfo: BoxInfo? = null,
) {

    /**
     * The fields are var and are changed by activite and loadData. Because this is a data class,
     * its equality and hash change after those calls.
     */
    data class BoxInfo(
        var imei: String? = null,
        var iotDevice: Int? = null,
        var iotOrder: String? = null,
        var phone: String? = null,
        var productTime: Int? = null,
        var serviceLife: Int? = null,
        var sn: String? = null,
        var env: Int? = null,
        var activeStatus: Int? = null,
    ) {


        /**
         * Activation runs only when the box reports code 0. The environment switch is sent before
         * the activation command, and each step waits 2 for a reply.
         */
        suspend fun activite() {
            val code = BleMsgBoxGet.getVboxActivite(waitDuration = 2)
            if (code != 0) return
            // The box is set to environment 1 when the app runs against the development server,
            // and to 0 otherwise.
            val r = if (HttpManager.isDevelopmentEnv()) 1 else 0
            val envResultMessage = BleMsgSet.switchVboxEnvSuspend(r, waitDuration = 2)
            // A failed or missing reply sets env to null, overwriting any earlier value. The same
            // applies to activeStatus below.
            env = envResultMessage?.takeIf { it.isSuccess }?.value
            val activeResultMessage = BleMsgSet.activateVbox(waitDuration = 2)
            activeStatus = activeResultMessage?.takeIf { it.isSuccess }?.value
        }

        fun loadData(scope: CoroutineScope): List<Deferred<*>> {
            // The IMEI request is started, but the returned list stays empty
            return listOf<Deferred<*>>().also {
                scope.asyncX {
                    // imei is filled in later by the coroutine, so it may still be null when
                    // loadData returns.
                    imei = BleMsgBoxGet.getVboxImeiText()
                }
            }
        }
    }


    /**
     * This is not a data class, so two instances are equal only if they are the same object.
     */
    class DisplayInfo(
        private var bleMac: String? = null,// 蓝牙Mac地址
        private var bleMacAdv: String? = null,// 蓝牙Mac广播地址
        private var bootVersion: String? = null,// 控制程序版本
        private var hardwareVersion: String? = null,// 硬件版本号
        private var manufactureTime: String? = null,// 生产时间
        private var protocol: String? = null,// 版本协议
        private var sn: String? = null,// SN,
        private var softwareVersion: String? = null,// 软件版本号
        private var vendor: String? = null,// 制造商
        private var branch: String? = null,// 当前使用BLE 分支
        private var model: String? = null,// 型号
        private var errorCode: String? = null,// 故障代码
    )
}
