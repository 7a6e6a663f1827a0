/*
 * Keeps one BLE service object per device address in a process-wide singleton map, so other code
 * can register a connection, look it up by address or by device type, check whether it is ready
 * and disconnect it. addClient is the only method shown that writes to the map. Lookups filter by
 * deviceType and isServiceReady, and the connected-state checks return false at once when
 * BleManager reports Bluetooth disabled. Disconnects are posted through MainHandle.callOnMain.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType

/**
 * BLE客户端连接池
 */
class BleClientPool private constructor() {
  /**
   * Keyed by address: an empty address is never stored, and a later client with the same address
   * takes the place of the earlier one.
   */
  private val clients = mutableMapOf<String, BaseImplBleService>()

  companion object {
    // Kotlin lazy builds the pool once, on the first instance() call, and by default synchronizes
    // that first creation.
    private val instance = lazy { BleClientPool() }
    fun instance() = instance.value
  }

  /**
   * 添加连接的BLE客户端
   */
  fun addClient(device: BleDevice, dev: BaseImplBleService) {
    if (dev.address.isNotEmpty()) {
      // 先处理同地址的旧客户端，再放入新的
      clients[dev.address]?.takeIf { it !== dev }?.disconnect()
      clients[dev.address] = dev
    }
  }

  /**
   * 关闭指定类型的BLE服务
   */
  fun closeService(deviceType: DeviceType) {
    MainHandle.callOnMain {
      // Each match goes through closeService(address), so the adapter check and the main-thread
      // posting also apply to each address.
      getClients(deviceType)?.forEach {
        if (it.address.isNotEmpty()) closeService(it.address)
      }
    }
  }

  /**
   * 关闭指定类型的BLE服务，类型为 [deviceType] ，但排除地址 [veryDevices]
   */
  fun closeService(deviceType: DeviceType, vararg veryDevices: String) {
    MainHandle.callOnMain {
      getClients(deviceType).forEach {
        // Exclusion uses exact string matches: closeService(type, "A") disconnects a client at "B"
        // of that type but leaves the one at "A".
        if (it.address.isNotEmpty() && !veryDevices.contains(it.address)) {
          closeService(it.address)
        }
      }
    }
  }

  /**
   * 关闭指定地址的BLE服务，地址为null时关闭全部
   */
  fun closeService(address: String? = null) {
    // Nothing is done while the manager has no Bluetooth adapter; a strap or tyre sensor is closed
    // whether or not a bike is connected.
    if (BleManager.get().bluetoothAdapter == null) {
      return
    }
    MainHandle.callOnMain {
      // An exception from disconnect is only logged. In the close-all loop it also skips the
      // clients after the one that failed.
      runCatching {
        if (address == null) {
          clients.forEach {
            it.value.disconnect()
          }
        } else if (address.isNotEmpty()) {
          // An empty address closes nothing, unlike null, which closes every client.
          clients[address]?.disconnect()
        }
      }.onFailure {
        LogUtils.d(it.message)
      }
    }
  }

  /**
   * 获取指定类型的连接中的BleClient实例
   */
  fun findConnected(deviceType: DeviceType): BaseImplBleService? {
    // The bike the app connected last (the one being bound, or the selected one) comes first;
    // otherwise the first connected client of the type in map iteration order.
    clients[BleConfig.bleAddress]?.takeIf { it.deviceType == deviceType && it.isServiceReady() }?.let { return it }
    // The fallback returns the first ready client of the type in the map's iteration order.
    return clients.values.firstOrNull {
      it.deviceType == deviceType && it.isServiceReady()
    }
  }

  /**
   * 获取指定地址的BleClient实例
   */
  fun findByAddress(address: String): BaseImplBleService? {
    return clients[address]
  }

  /**
   * 判断指定类型是否连接了
   */
  fun isConnectedType(deviceType: DeviceType): Boolean {
    if (!BleManager.get().isEnabled) {
      return false
    }
    return findConnected(deviceType) != null
  }

  /**
   * 判断指定地址是否连接了
   */
  fun isConnectedDevice(device: String): Boolean {
    // 地址为空或蓝牙不可用
    if (device.isEmpty() || !BleManager.get().isEnabled) {
      return false
    }
    val dev = clients[device] ?: return false
    return dev.isServiceReady()
  }

  /**
   * 判断指定设备的连接是否未结束
   */
  fun isConnectNotEnded(device: String): Boolean {
    // 蓝牙不可用
    if (!BleManager.get().isEnabled) {
      return false
    }
    val dev = clients[device] ?: return false
    // An attempt still in progress counts here, while isConnectedDevice needs isServiceReady.
    return !dev.isConnectEnded()
  }

  /**
   * 打印当前所有连接的蓝牙设备
   */
  fun logClients() {
    val logStr = buildString {
      append("当前连接的BLe 设备")
      clients.forEach {
        append("\n" + it.key + "," + it.value)
      }
    }
    LogUtils.d(logStr)
  }

  /**
   * 获取指定类型的BleClient实例，类型为null时返回全部
   */
  fun getClients(deviceType: DeviceType?): List<BaseImplBleService> {
    return clients.values.filter {
      // When deviceType is null, each client is compared with its own type, so the test is always
      // true and every client is returned.
      it.deviceType == (deviceType ?: it.deviceType)
    }
  }

  /**
   * 是否有已连接的设备
   */
  fun hasConnected(): Boolean {
    if (!BleManager.get().isEnabled) return false
    // Any ready client counts, whatever its device type.
    return clients.values.any { it.isServiceReady() }
  }
}
