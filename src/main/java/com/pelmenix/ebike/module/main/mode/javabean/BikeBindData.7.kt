package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class BikeBindData {
    class MotorInfo {

        // Reads all motor values in parallel; with isNeedAssistSupport also the assist values of every level
        fun loadData(scope: CoroutineScope, isNeedAssistSupport: Boolean): List<Deferred<Any>> {
            // The returned list holds every pending read, sixteen motor values plus fifteen assist
            // values when requested, so the caller can await them all before using the fields.
            return mutableListOf<Deferred<Any>>(
                scope.asyncX {
                    bootVersion = BleMsgGet.getBootVersion(BikeType.MC)
                },
                scope.asyncX {
                    hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.MC)
                },
                scope.asyncX {
                    // The raw value is divided by 1000 and truncated toward zero, e.g. 12345
                    // becomes 12 and 999 becomes 0; a null reply leaves nextService null.
                    nextService = BleMsgGet.getNextServiceTurn()?.let { it / 1000f }?.toInt()
                },
                scope.asyncX {
                    odo = BleMsgGet.getOdo()
                },
                scope.asyncX {
                    protocol = BleMsgGet.getProtocol(BikeType.MC)
                },
                scope.asyncX {
                    sn = BleMsgGet.getSn(BikeType.MC)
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
                    // Only the perimeter field of the reply is kept; a null reply gives null.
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
                // Without assist support, the assist arrays are left untouched and no assist reads
                // are started.
                if (isNeedAssistSupport) {
                    // Must run before any assist coroutine is started, since those coroutines
                    // dereference assistSupport, maxTorque and maxPower with !! and would throw on
                    // null.
                    initAssistSupport()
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
                                    // Each coroutine writes only its own index, so the three
                                    // arrays can be filled concurrently without overlapping
                                    // writes; index follows the order of the level list above (ECO
                                    // at 0, BOOST at 4).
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
