package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/*
 * [BikeInfoViewModel.getBleData] 的各个读取任务：每个任务读一项，更新对应的行（行 id 见 getBleData 的默认列表）
 */

// 电机（bikeType 1）：状态、SN、软件、启动程序、硬件、协议
internal suspend fun bleTask2(data: BikeBindData, vm: BikeInfoViewModel) = BikeInfoViewModelGetBleData2(data, vm)()
internal suspend fun bleTask3(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchSn(type, data, vm)
internal suspend fun bleTask4(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchSoftwareVersion(type, data, vm)
internal suspend fun bleTask5(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadBootVersion(type, data)
internal suspend fun bleTask6(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadHardwareVersion(type, data)
internal suspend fun bleTask7(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadProtocol(type, data)

// 仪表（bikeType 2）：同上几行，另读分支和型号
internal suspend fun bleTask9(data: BikeBindData, vm: BikeInfoViewModel) = vm.loadErrorCode(data)
internal suspend fun bleTask10(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchSn(type, data, vm)
internal suspend fun bleTask11(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchSoftwareVersion(type, data, vm)
internal suspend fun bleTask12(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadBootVersion(type, data)
internal suspend fun bleTask13(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadHardwareVersion(type, data)
internal suspend fun bleTask14(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.loadProtocol(type, data)
internal suspend fun bleTask15(type: BikeType, data: BikeBindData) = BikeInfoViewModelGetBleData15(type, data)()
internal suspend fun bleTask16(type: BikeType, data: BikeBindData) = BikeInfoViewModelGetBleData16(type, data)()

// 电池（bikeType 3~5）：18 行
internal suspend fun bleTask18(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = BikeInfoViewModelGetBleData18(type, data, vm)()
internal suspend fun bleTask19(type: BikeType, vm: BikeInfoViewModel) = BikeInfoViewModelGetBleData19(type, vm)()
internal suspend fun bleTask20(type: BikeType, vm: BikeInfoViewModel) = BikeInfoViewModelGetBleData20(type, vm)()
internal suspend fun bleTask21(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = BikeInfoViewModelGetBleData21(type, data, vm)()
internal suspend fun bleTask22(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readSoftwareVersion(type, data)
internal suspend fun bleTask23(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readBootVersion(type, data)
internal suspend fun bleTask24(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readHardwareVersion(type, data)
internal suspend fun bleTask25(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readProtocol(type, data)
internal suspend fun bleTask26(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readVendor(type, data)
internal suspend fun bleTask27(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readProductModel(type, data)
internal suspend fun bleTask28(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = vm.readManufactureTime(type, data)
internal suspend fun bleTask29(type: BikeType, vm: BikeInfoViewModel) = vm.readTemperature(type)
internal suspend fun bleTask30(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchBatteryCapacity(type, data, vm)
internal suspend fun bleTask31(type: BikeType, vm: BikeInfoViewModel) = fetchRemainCapacity(type, vm)
internal suspend fun bleTask32(type: BikeType, vm: BikeInfoViewModel) = fetchBatteryPercent(type, vm)
internal suspend fun bleTask33(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchCycleCount(type, data, vm)
internal suspend fun bleTask34(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchLastCharge(type, data, vm)
internal suspend fun bleTask35(type: BikeType, data: BikeBindData, vm: BikeInfoViewModel) = fetchHealthDegree(type, data, vm)
