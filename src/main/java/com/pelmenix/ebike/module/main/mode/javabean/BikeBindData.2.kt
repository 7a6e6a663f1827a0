package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 车辆绑定后的详细数据
 */
class BikeBindData {
    //蓝牙协议
    var minVersion = ""//最低安卓版本
    var maxVersion = ""//目标安卓版本
    var maxPeakCurrent = 0//最大峰值电流（A）
    var maxCurrentResetTime = 0//最大电流恢复时间
    var oldSpeedLever = 0//老的档位
    var nowSpeedLever = 0//当前档位

    var lockDescribe = ""//锁车描述
    var isLockCar = false//是否开了电子锁

    var maxSpeedLever = 0//最大档速度
    var vendorCode = 0//车辆厂商

    var bikeId = ""//车辆ID
        get() {
            // The registered device for the current address is checked first, then the bind-device
            // list; the first deviceId found overrides the stored value.
            val re = (ConfigData.getDeviceByAddress(BleConfig.bleAddress) ?: ConfigData.getBikeBindDeviceByAddress(BleConfig.bleAddress))?.deviceId
            // The stored field is used only when neither lookup yields a deviceId.
            return (re ?: field) ?: ""
        }
    var code = ""//车牌号
    var pin = ""//锁车pin 密码
    var imei = ""//机器码
    var iccId = ""//手机卡
    var online = false//在线

    /**
     * 一些车辆和蓝牙信息
     */
    var baseInfo = BaseInfo()

    /**
     * 电机信息
     */
    var motorInfo = MotorInfo()

    /**
     * 电池信息
     */
    var batteryInfo = BatteryInfo(BikeType.E200S, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    var cruiseCurrent = 0//巡航电流
    var isPedalKm = false//是否脚踏模式超过限制时以KM标识(只在M1的时候有用)

    /**
     * M1设备上传
     */
    var powerSupply1 = 0//电池电压	0~100V, 分辨率0.01V	    手机-主动请求
    /**
     * The battery level as a percentage from 0 to 100.
     */
    var powerSupply2 = 0//单位%（0~100之间）	            手机-主动请求
    var backLightTem = 0//后灯温度	0~60℃，分辨率1°C	        手机-主动请求

    /**
     * 电池信息 e 200 s
     */
    class BatteryInfo(
            var batteryType: BikeType,
            var batterySoc: Int?,
            var remainMileage: Float?,//续航
            var batteryCapacity: Int?,
            var manufactureTime: String?,
            var productModel: String?,
            var sn: String?,
            var vendor: String?,
            var softwareVersion: String?,
            var bootVersion: String?,
            var hardwareVersion: String?,
            var protocol: String?,
            var lastCharge: String?,//最后一次充电时间
            var cycleCount: String?,//充电周期
            var healthDegree: String?,//健康度
            var errorCode: String?  //错误编码
    ) {

        /**
         * Starts one coroutine per field, so the seven reads run concurrently in the scope;
         * callers should await all returned Deferreds before reading the fields, which stay null
         * until then.
         */
        fun loadData(scope: CoroutineScope): List<Deferred<Unit>> {
            return listOf(
                    scope.asyncX {
                        batterySoc = BleMsgGet.getBatterySoc()
                    },
                    scope.asyncX {
                        // The odometer range is stored as the remaining mileage; it does not take
                        // batteryType.
                        remainMileage = BleMsgGet.getOdoRange()
                    },
                    scope.asyncX {
                        // Capacity, manufacture time, model, sn and vendor depend on batteryType,
                        // so it must be set before loadData is called.
                        batteryCapacity = BleMsgGet.getBatteryCapacity(batteryType)
                    },
                    scope.asyncX {
                        manufactureTime = BleMsgGet.getManufactureTime(batteryType)
                    },
                    scope.asyncX {
                        productModel = BleMsgGet.getProductModel(batteryType)
                    },
                    scope.asyncX {
                        sn = BleMsgGet.getSn(batteryType)
                    },
                    scope.asyncX {
                        vendor = BleMsgGet.getVendor(batteryType)
                    }
            )
        }
    }

}
