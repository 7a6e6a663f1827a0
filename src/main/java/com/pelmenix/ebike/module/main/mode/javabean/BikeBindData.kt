/*
 * Models a bound e-bike and fills it by reading the bike over Bluetooth. Each nested info object
 * starts one coroutine per value through asyncX, and each coroutine writes one field when its read
 * finishes. The deferreds come back as a list, so the fields are only complete once the caller has
 * awaited every entry. BikeBindData.loadData joins the box, display and motor lists.
 * BoxInfo.activite is separate: it runs its device calls one after another and stops early when
 * the first check fails.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.asyncX
import com.welranor.utils.other.coroutines.runInScope
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.value
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Holds three battery slots, the cloud-side identifiers and the box, display and motor details.
 * The default constructors leave every device field null until a load fills it.
 */
data class BikeBindData(
    /**
     * 电池信息
     */
    var batteryInfo: BatteryInfo = BatteryInfo(BikeType.Battery),
    var batteryInfo2: BatteryInfo = BatteryInfo(BikeType.Battery2),
    var batteryInfo3: BatteryInfo = BatteryInfo(BikeType.Battery3),
    /**
     * 车的名称
     */
    var bikeName: String = "",
    /**
     * 车型ID
     */
    var modelId: String = "",
    /**
     * 车ID
     */
    var bikeId: String = "",
    /**
     * 车辅助信息
     */
    var boxInfo: BoxInfo = BoxInfo(),

    /**
     * 车仪表信息
     */

    var displayInfo: DisplayInfo = DisplayInfo(),
    /**
     * 车控制器信息
     */
    var motorInfo: MotorInfo = MotorInfo(),
) {



    /**
     * Gives bleMac and bleMacAdv to the display loader and asks the motor loader for assist data.
     * The batteries are not part of this load.
     */
    suspend fun loadData(bleMac: String, bleMacAdv: String? = null): List<Deferred<*>> {
        return runInScope {
            // With the assist data included, this list holds 0 box, 7 display and 31 motor
            // deferreds, so 38 in total.
            boxInfo.loadData(this) + displayInfo.loadData(
                this,
                bleMac,
                bleMacAdv
            ) + motorInfo.loadData(this, true)
        }
    }

    /**
     * 车辆的蓝牙名称：绑定前云端检查给出新名称时记下，随绑定一起上报
     */
    var bleName: String? = null

    /**
     * 云端给 [device] 分配了新的蓝牙名称：记下，绑定时上报（之后按名称认车）
     */
    fun updateBleName(device: BleDevice, bleName: String) {
        // Only the name is stored; device is not read here.
        this.bleName = bleName
    }

    /**
     * batteryType chooses which pack the type-specific requests ask about, so one class serves all
     * three slots.
     */
    class BatteryInfo(
        var batteryType: BikeType = BikeType.Battery,
        /** 当前电池电量 */
        var batterySoc: Int? = null,
        /** 剩余里程 */
        var remainMileage: Float? = null,
        /** 电池容量 */
        var batteryCapacity: Int? = null,
        /** 生产时间 */
        var manufactureTime: String? = null,
        /** 产品型号 */
        var productModel: String? = null,
        /** 产品SN */
        var sn: String? = null,
        /** 供应商 */
        var vendor: String? = null,
        /** 软件版本号 */
        var softwareVersion: String? = null,
        /** BOOT版本号 */
        var bootVersion: String? = null,
        /** 硬件版本号  */
        var hardwareVersion: String? = null,
        var protocol: String? = null,
        var lastCharge: String? = null,
        var cycleCount: String? = null,
        var healthDegree: String? = null,
        var errorCode: String? = null
    ) {
        /**
         * Returns seven deferreds. SOC and remaining range are requested without batteryType,
         * while the other five pass it.
         */
        fun loadData(scope: CoroutineScope): List<Deferred<Unit>> {
            return listOf(
                    scope.asyncX {
                        batterySoc = BleMsgGet.getBatterySoc()
                    },
                    scope.asyncX {
                        remainMileage = BleMsgGet.getOdoRange()
                    },
                    scope.asyncX {
                        // Each result may be null, and null overwrites any earlier value in the
                        // field.
                        batteryCapacity = BleMsgGet.getBatteryFullCapacity(batteryType)
                    },
                    scope.asyncX {
                        manufactureTime = BleMsgGet.getBatteryDate(batteryType)
                    },
                    scope.asyncX {
                        productModel = BleMsgGet.getBatteryModel(batteryType)
                    },
                    scope.asyncX {
                        sn = BleMsgGet.getSerialNumber(batteryType)
                    },
                    scope.asyncX {
                        vendor = BleMsgGet.getBatteryBrand(batteryType)
                    }
            )
        }

        /**
         * Returns an empty list and starts no requests.
         */
        fun loadDataMini(): List<Deferred<*>> {
            return emptyList()
        }
    }

    /**
     * Data class, so equality and copy cover all nine box fields.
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
         * Runs its calls in a fixed order: the activation check, then the environment switch, then
         * activation. Each device call is allowed two retries.
         */
        suspend fun activite() {
            val code = BleMsgBoxGet.isVboxActivite(retryCount = 2)
            // Any code other than 0 ends the method before env or activeStatus is touched, so both
            // keep their old values.
            if (code != 0) return
            // Development builds send 1 and all other builds send 0. The box environment then
            // follows the HTTP environment the app uses.
            val r = if (HttpManager.isDevelopmentEnv()) 1 else 0
            val envResultMessage = BleMsgSet.switchVboxEnvSuspend(r, retryCount = 2)
            // env takes the reply value only when the reply exists and reports success. Otherwise
            // it becomes null.
            env = envResultMessage?.takeIf { it.isSuccess }?.value
            // Activation is sent whether or not the environment switch succeeded. activeStatus
            // follows the same rule and is null on a missing or failed reply.
            val activeResultMessage = BleMsgSet.activateVbox(retryCount = 2)
            activeStatus = activeResultMessage?.takeIf { it.isSuccess }?.value
        }

        fun loadData(scope: CoroutineScope): List<Deferred<*>> {
            // The IMEI request is started, but the returned list stays empty
            return listOf<Deferred<*>>().also {
                scope.asyncX {
                    imei = BleMsgBoxGet.vboxImei()
                }
            }
        }
    }

    class DisplayInfo(
        var bleMac: String? = null,
        var bleMacAdv: String? = null,
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var branch: String? = null,
        var model: String? = null,
        var errorCode: String? = null,
    ){
        // Starts one request per display detail; each one fills its field when it completes.
        fun loadData(scope: CoroutineScope, bleMac: String? = this.bleMac, bleMacAdv: String? = this.bleMacAdv): List<Deferred<Any>> {
            // These values are stored before any request starts. With no arguments, the defaults
            // write back the current values, so nothing changes.
            this.bleMac = bleMac
            this.bleMacAdv = bleMacAdv
            // Every request passes BikeType.Display, so these fields describe the display and not
            // the motor.
            return listOf(
                scope.asyncX {
                    bootVersion = BleMsgGet.getBootVersion(BikeType.Display)
                },
                scope.asyncX {
                    hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.Display)
                },
                scope.asyncX {
                    protocol = BleMsgGet.getProtocol(BikeType.Display)
                },
                scope.asyncX {
                    sn = BleMsgGet.getSerialNumber(BikeType.Display)
                },
                scope.asyncX {
                    softwareVersion = BleMsgGet.getSoftwareVersion(BikeType.Display)
                },
                scope.asyncX {
                    branch = BleMsgGet.getBranch(BikeType.Display)
                },
                scope.asyncX {
                    model = BleMsgGet.getModel(BikeType.Display)
                },
            )
        }
    }

    /**
     * The three list fields are indexed by assist level in the order ECO, ECO_PLUS, TOUR,
     * TOUR_PLUS, BOOST. They stay null until loadData runs with assist support requested.
     */
    class MotorInfo(
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: Int? = null,
        var nextService: Int? = null,
        var odo: Float? = null,
        var productModel: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var orderNumber: String? = null,
        var speedLimit: Float? = null,
        var voltageType: Int? = null,
        var wheelPerimeter: Int? = null,
        var errorCode: String? = null,
        var sensorSpeedPulses: Int? = null,
        var cadenceSensorPulses: Int? = null,
        var brandName: String? = null,
        var branch: String? = null,
        var model: String? = null,
        var assistSupport: MutableList<Int?>? = null,
        var maxTorque: MutableList<Int?>? = null,
        var maxPower: MutableList<Int?>? = null,
    ) {

        // Resets each list to five empty (null) slots
        fun initAssistSupport() {
            // Creates new lists of size 5, so the index writes for slots 0 to 4 in loadData have a
            // slot to fill. Calling this again throws away any values read before.
            assistSupport = (0 until 5).map { null }.toMutableList()
            maxTorque = (0 until 5).map { null }.toMutableList()
            maxPower = (0 until 5).map { null }.toMutableList()
        }

        /**
         * The list is mutable so the assist requests can be added in apply. It holds 16 base
         * deferreds, plus 15 when isNeedAssistSupport is true.
         */
        fun loadData(scope: CoroutineScope, isNeedAssistSupport: Boolean = false): List<Deferred<Any>> {
            return mutableListOf<Deferred<Any>>(
                scope.asyncX {
                    bootVersion = BleMsgGet.getBootVersion(BikeType.MC)
                },
                scope.asyncX {
                    hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.MC)
                },
                scope.asyncX {
                    // Converts the raw reading to thousands and drops the fraction. For example,
                    // 12345 becomes 12.345 and then 12, and null stays null.
                    nextService = BleMsgGet.getNextServiceTurn()?.let { it / 1000f }?.toInt()
                },
                scope.asyncX {
                    odo = BleMsgGet.getOdo()
                },
                scope.asyncX {
                    protocol = BleMsgGet.getProtocol(BikeType.MC)
                },
                scope.asyncX {
                    sn = BleMsgGet.getSerialNumber(BikeType.MC)
                },
                scope.asyncX {
                    softwareVersion = BleMsgGet.getSoftwareVersion(BikeType.MC)
                },
                scope.asyncX {
                    orderNumber = BleMsgGet.getOrderNumber()
                },
                scope.asyncX {
                    speedLimit = BleMsgGet.getSpeedLimit()
                },
                scope.asyncX {
                    voltageType = BleMsgGet.getVoltageType()
                },
                scope.asyncX {
                    // Keeps only the wheelPerimeter member of the reply, or null when there is no
                    // reply.
                    wheelPerimeter = BleMsgGet.getWheelPerimeter()?.wheelPerimeter
                },
                scope.asyncX {
                    sensorSpeedPulses = BleMsgGet.getSensorSpeedPulses()
                },
                scope.asyncX {
                    cadenceSensorPulses = BleMsgGet.getCadenceSensorPulses()
                },
                scope.asyncX {
                    brandName = BleMsgGet.getBrandName()
                },
                scope.asyncX {
                    branch = BleMsgGet.getBranch(BikeType.MC)
                },
                scope.asyncX {
                    model = BleMsgGet.getModel(BikeType.MC)
                },
            ).apply {
                if (isNeedAssistSupport) {
                    // Must run before the asyncX blocks below start. Those blocks use !! on the
                    // lists and assign by index, so they would fail without sized lists.
                    initAssistSupport()
                    // forEachIndexed links each level to its slot: ECO is 0 and BOOST is 4. Five
                    // levels with three requests each add 15 deferreds.
                    listOf(
                        AssisLevel.ECO,
                        AssisLevel.ECO_PLUS,
                        AssisLevel.TOUR,
                        AssisLevel.TOUR_PLUS,
                        AssisLevel.BOOST,
                    ).forEachIndexed { index, level ->
                        addAll(
                            arrayOf(
                                scope.asyncX {
                                    // The three lists are written concurrently, but each coroutine
                                    // owns a single slot, so no two writes target the same
                                    // element.
                                    assistSupport!![index] =
                                        BleMsgGet.getAssistRatio(level, AssistRatioType.SUPPORT)
                                },
                                scope.asyncX {
                                    maxTorque!![index] =
                                        BleMsgGet.getAssistRatio(level, AssistRatioType.MAX_TORQUE)
                                },
                                scope.asyncX {
                                    maxPower!![index] =
                                        BleMsgGet.getAssistRatio(level, AssistRatioType.MAX_POWER)
                                },
                            ).asList()
                        )
                    }
                }
            }
        }
    }
}
