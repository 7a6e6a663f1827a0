/*
 * Keeps the front and rear tyre-pressure sensors connected over BLE and turns their messages into
 * LiveData and notifications. The single instance, reached through manager, registers observers
 * when it is built: Bluetooth turning on triggers reconnectAll, and a pairing event starts that
 * tyre's loop. A service-ready connection starts a per-tyre coroutine loop, and a disconnect
 * cancels that loop, clears the tyre's LiveData and schedules reconnection two seconds later. The
 * companion holds the shared state: paired devices cached from StoreUtils, reconnect jobs, the
 * scanner, and alert thresholds stored as JSON. Value and battery messages are routed to the front
 * or rear side by comparing the sender's address with the stored front address.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.core.app.NotificationCompat
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.withContextDefault
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.NotificationUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsValueMessage
import com.pelmenix.ebike.ble.bluetooth.messageLiveData
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import com.pelmenix.ebike.ble.bluetooth.service.call.BleTpmsGattCallback
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.mode.javabean.TpmsAlertData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.lang.reflect.Type

/**
 * The init block adds observeForever listeners and never removes them, so they live as long as
 * this object; the companion's lazy instance is the only place here that holds one.
 */
class DeviceTpmsManage internal constructor() {

  /**
   * Latest pressure reading from the front sensor; handleDisconnect posts null so observers can
   * show the tyre as offline.
   */
  val valueLiveDataF by lazy { XLiveData<TpmsValueMessage?>() }

  val valueLiveDataR by lazy { XLiveData<TpmsValueMessage?>() }

  /**
   * Latest front battery message, filled by handleBatteryMessage and cleared to null on
   * disconnect.
   */
  val batteryLiveDataF by lazy { XLiveData<TpmsBatteryMessage?>() }

  val batteryLiveDataR by lazy { XLiveData<TpmsBatteryMessage?>() }

  // 是否进入命令模式
  val enterCmdModeF by lazy { XLiveData<Boolean>() }

  /**
   * Rear counterpart of enterCmdModeF; pressureLoop reads its current value to decide whether to
   * poll the rear sensor.
   */
  val enterCmdModeR by lazy { XLiveData<Boolean>() }

  // 存储前胎对应的协程任务
  private var frontJob: Job? = null

  // 存储后胎对应的协程任务
  private var rearJob: Job? = null

  // 连接状态
  private var connected = false

  /**
   * Last status notifyPressureStatus acted on for each tyre. Null means nothing is recorded yet,
   * so the next status is always handled, even 0.
   */
  private var frontStatus: Int? = null
  private var rearStatus: Int? = null

  init {
    // 处理蓝牙开关
    BleCommonLiveData.instance.bleStatus.observeForeverX {
      // Only the switch to on matters; reconnectAll closes the old TPMS services before
      // reconnecting.
      if (it) {
        reconnectAll()
      }
    }
    // 处理胎压配对
    EventBus.get("TPMS_PAIR_F").observeForeverX {
      // A true pair event starts the loop only when the tyre has no active job, so a repeated
      // event cannot start a second loop. If no front device is stored, nothing happens.
      if ((it as? Boolean) == true && frontJob?.isActive != true) {
        getFrontDevice()?.let { device -> handleConnect(device) }
      }
    }
    EventBus.get("TPMS_PAIR_R").observeForeverX {
      if ((it as? Boolean) == true && rearJob?.isActive != true) {
        getRearDevice()?.let { device -> handleConnect(device) }
      }
    }
    // 处理蓝牙连接状态
    BleLiveData.tpms.connectStatusLiveData.observeForever {
      // The status is reset so that the first reading after a reconnect raises its alert again,
      // even if it matches the reading from before the drop.
      if (it.isServiceReady()) {
        if (it.device.isFrontDevice()) {
          setFrontStatus(null)
        } else {
          setRearStatus(null)
        }
        connected = false
        handleConnect(it.device)
      } else {
        // Every state other than service-ready is handled as a disconnect.
        handleDisconnect(it.device)
        // 断开2秒后重连
        taskLaunchMain(delayTime = 2000) {
          // Both sides are retried; each call does nothing if that tyre is already connected, its
          // job is still running, or a scan is in progress.
          reconnectFront()
          reconnectRear()
        }
      }
    }
    // 处理命令模式状态
    TpmsMessage.enterCmdMode.observeForever {
      LogUtils.d("进入命令模式${it.first}")
      // first is the command-mode flag and second is the device; a device matching neither stored
      // address is ignored.
      if (it.second.isFrontDevice()) {
        enterCmdModeF.post(it.first)
      } else if (it.second.isRearDevice()) {
        enterCmdModeR.post(it.first)
      }
    }
    // 处理胎压值、电池数据
    messageLiveData(TpmsMessage.valueMessage).observeForever {
      // The cast throws ClassCastException if a message of another type ever reaches this
      // LiveData.
      it as TpmsValueMessage
      handleValueMessage(it)
    }
    messageLiveData(TpmsBatteryMessage.default).observeForever {
      it as TpmsBatteryMessage
      handleBatteryMessage(it)
    }
  }

  /**
   * Devices whose address matches neither paired tyre fall through without any change.
   */
  private fun handleDisconnect(device: BleDevice) {
    if (device.isFrontDevice()) {
      // 断开连接时重置命令模式
      enterCmdModeF.post(false)
      // 断开连接时取消前胎压任务
      frontJob?.cancel()
      frontJob = null
      // 断开连接时重置数据
      valueLiveDataF.post(null)
      batteryLiveDataF.post(null)
    } else if (device.isRearDevice()) {
      // 断开连接时重置命令模式
      enterCmdModeR.post(false)
      // 断开连接时取消后胎压任务
      rearJob?.cancel()
      rearJob = null
      // 断开连接时重置数据
      valueLiveDataR.post(null)
      batteryLiveDataR.post(null)
    }
  }

  /**
   * The old job is cancelled before a new one is started, so each tyre has at most one loop.
   * Command mode is reset, so the loop waits until the sensor reports command mode again.
   */
  private fun handleConnect(device: BleDevice) {
    if (device.isFrontDevice()) {
      // 重置命令模式
      enterCmdModeF.post(false)
      // 启动前胎压测量任务，协程
      frontJob?.cancel()
      frontJob = taskLaunch {
        pressureLoop(device)
      }
    } else if (device.isRearDevice()) {
      // 重置命令模式
      enterCmdModeR.post(false)
      // 启动后胎压测量任务，协程
      rearJob?.cancel()
      rearJob = taskLaunch {
        pressureLoop(device)
      }
    }
  }

  // 连接期间循环执行：命令模式下首次先下发告警设置，之后每5秒请求一次电池信息
  private suspend fun pressureLoop(device: BleDevice) {
    // Local to each loop, so every new connection sends the thresholds once more.
    var firstSend = false
    // The loop ends when BleManager no longer reports the address as connected, or when the job is
    // cancelled during one of its delays.
    while (BleManager.get().isConnected(device.address)) {
      LogUtils.d("循环读取胎压 电池 ${enterCmdModeF.value},${enterCmdModeR.value}")
      // && binds tighter than ||, so this reads "front and front in command mode, or rear and rear
      // in command mode". Timing once in command mode: thresholds at 0 s, first battery request at
      // 2 s, then 7 s, 12 s and so on.
      if (device.isFrontDevice() && enterCmdModeF.value == true || device.isRearDevice() && enterCmdModeR.value == true) {
        if (!firstSend) {
          // Passing the device limits applyAlertSettings to this tyre only.
          applyAlertSettings(device)
          delay(2000)
          firstSend = true
        }
        requestBatteryStatus(device)
        // 延迟5秒
        delay(5000)
      } else {
        // While not in command mode, the loop checks the flag again every second.
        delay(1000)
      }
    }
  }

  private fun handleBatteryMessage(it: TpmsBatteryMessage) {
    if (it.device == null) {
      return
    }
    // Any address other than the front one goes to the rear LiveData, including an address that
    // belongs to neither paired tyre.
    if (it.device!!.address == getFrontAddress()) {
      batteryLiveDataF.post(it)
    } else {
      batteryLiveDataR.post(it)
    }
    LogUtils.d("胎压电池 ${it.batteryLevel}")
  }

  private fun handleValueMessage(it: TpmsValueMessage) {
    if (it.device != null) {
      // Routing is the same as for battery messages, and every value message is also passed on for
      // notification.
      val isFront = it.device!!.address == getFrontAddress()
      if (isFront) {
        valueLiveDataF.postValue(it)
      } else {
        valueLiveDataR.postValue(it)
      }
      // 处理胎压状态
      notifyPressureStatus(isFront, it.status)
      LogUtils.d("胎压数据 ${it.pressure},${it.temperature},${it.status}")
    }
  }

  // 请求胎压电池电量
  private fun requestBatteryStatus(device: BleDevice) {
    val request = TpmsBatteryMessage.default.toRequest()
    // A read, not a write: the looper reads the sensor's battery level characteristic for a
    // completed request. The tag names this sensor's address; the level comes back through the
    // battery message.
    request.isCompleted = true
    request.tag = device.address
    request.send()
  }

  //region 重置设备状态
  fun setFrontStatus(status: Int?) {
    // Passing null makes the next reading count as a change in notifyPressureStatus.
    frontStatus = status
  }

  fun setRearStatus(status: Int?) {
    rearStatus = status
  }
  //endregion 重置设备状态

  //region 通知栏

  // 通知栏推送，前胎压或后胎压状态报警，状态 0 正常，1 过低，其他过高
  fun notifyPressureStatus(isFront: Boolean, status: Int) {
    // Only a change of status goes further. For example, front statuses 1, 1, 0, 2 notify "too
    // low", then return early, then record 0 without notifying, then notify "too high".
    if (isFront && frontStatus == status) {
      return
    }
    if (!isFront && rearStatus == status) {
      return
    }
    if (isFront) {
      frontStatus = status
    } else {
      rearStatus = status
    }

    // 如果正常告警消除
    if (status == 0) {
      // Status 0 only records the state; a notification already shown is not touched here.
      return
    }
    val title = ResUtils.getString(
        if (status == 1) {
          R.string.device_tpms_too_low_title
        } else {
          R.string.device_tpms_too_high_title
        }
    )
    val content = ResUtils.getString(
        if (isFront) {
          if (status == 1) {
            R.string.device_tpms_too_low_content_f
          } else {
            R.string.device_tpms_too_high_content_f
          }
        } else {
          if (status == 1) {
            R.string.device_tpms_too_low_content_r
          } else {
            R.string.device_tpms_too_high_content_r
          }
        }
    )
    // Each tyre has its own fixed notification id, so a new alert replaces that tyre's previous
    // one rather than stacking up. The builder posts on the "Default" channel.
    val notifyId = if (isFront) 565 else 567
    // The lazy is read at once through getNotificationBuilder, so the builder is created right
    // here, before notify is called.
    val notifyMut = lazy(NotificationBuilderFactory(title, content, notifyId))
    NotificationUtil.notify(notifyId, getNotificationBuilder(notifyMut))
  }

  private fun getNotificationBuilder(notifyMut: Lazy<NotificationCompat.Builder>)
      : NotificationCompat.Builder {
    return notifyMut.value
  }

  //endregion 通知栏

  companion object {
    /**
     * The first access to manager builds the instance and with it registers every observer in
     * init.
     */
    private val instance by lazy(InstanceFactory)

    /**
     * Key used for the last front-device load; getFrontDevice compares it with the current SpKey
     * value to know when to read the store again.
     */
    private var frontDeviceKey = SpKey.deviceTpmsFrontKey
    private var rearDeviceKey = SpKey.deviceTpmsRearKey

    private var cachedFrontDevice: BleDevice? = null
    private var cachedRearDevice: BleDevice? = null

    /**
     * Set by startScan and cleared only by release; while it is scanning, reconnectFront and
     * reconnectRear start no job.
     */
    private var scanner: BleScanner? = null

    /**
     * Reconnect coroutines, one per tyre; they can also be read or replaced from outside through
     * the getters and setters below.
     */
    private var frontRepatConnectJob: Job? = null
    private var rearRepatConnectJob: Job? = null

    //region 单例
    val manager: DeviceTpmsManage get() = instance
    //endregion 单例

    // 胎压告警设置
    fun applyAlertSettings(device: BleDevice?) {
      LogUtils.d("当前设置的数据 ${loadAlertData()}")
      loadAlertData()?.let {
        // 当前设置的是前胎，且前胎压已连接
        if (isFrontConnected() && (device == null || device.isFrontDevice())) {
          getFrontDevice()?.let { front -> sendAlertThresholds(front, it.minF, it.maxF) }
        }
        // 当前设置的是后胎，且后胎压已连接
        if (isRearConnected() && (device == null || device.isRearDevice())) {
          getRearDevice()?.let { rear -> sendAlertThresholds(rear, it.minR, it.maxR) }
        }
      }
    }

    suspend fun reconnectDevice(address: String): Boolean {
      // An empty address, which getFrontAddress and getRearAddress return for an unpaired tyre,
      // fails at once without trying to connect.
      if (address.isEmpty()) return false
      BleClientPool.instance()
      // 打印连接结果
      if (BleManager.isDebug) {
        LogUtils.d(
            "蓝牙连接->重连服务:胎压设备 开始复位连接,currentAddress = ${address}"
        )
      }
      // A fresh BleDevice carrying only the address and the TPMS type is used for the connection
      // attempt.
      val device = BleDevice(
          addr = address, type = DeviceType.TPMS
      )
      val pair = BleManager.get()
          .connectSuspend(device)
      if (pair.first?.isServiceReady() == true) {
        // 打印连接结果
        if (BleManager.isDebug) {
          LogUtils.d(
              "蓝牙连接->重连服务:${if (address != getFrontAddress()) "后" else "前"}胎压设备 复位连接成功,currentAddress = ${device.address}， callAddress = ${pair.first}"
          )
        }
      } else {
        // 打印连接结果
        if (BleManager.isDebug) {
          LogUtils.d(
              "蓝牙连接->重连服务:${if (address != getFrontAddress()) "后" else "前"}胎压设备 复位连接失败,currentAddress = ${device.address}， callAddress = ${pair.first}"
          )
        }
      }
      // Success means the connection attempt reports isServiceReady. A null result counts as
      // failure.
      return pair.first?.isServiceReady() == true
    }

    /**
     * A job is launched only when the tyre is not connected, has no active job and no scan is
     * running. Once connected, any leftover job is cancelled and cleared.
     */
    private fun reconnectFront() {
      if (!isFrontConnected()) {
        if (frontRepatConnectJob?.isActive != true && scanner?.isScanning != true) {
          LogUtils.d("前胎压未连接，开始连接")
          frontRepatConnectJob?.cancel()
          frontRepatConnectJob = taskLaunch {
            reconnectDevice(getFrontAddress())
          }
        }
      } else {
        frontRepatConnectJob?.cancel()
        frontRepatConnectJob = null
      }
    }

    private fun reconnectRear() {
      if (!isRearConnected()) {
        if (rearRepatConnectJob?.isActive != true && scanner?.isScanning != true) {
          LogUtils.d("后胎压未连接，开始连接")
          rearRepatConnectJob?.cancel()
          rearRepatConnectJob = taskLaunch {
            reconnectDevice(getRearAddress())
          }
        }
      } else {
        rearRepatConnectJob?.cancel()
        rearRepatConnectJob = null
      }
    }

    /**
     * reconnectAll and reconnectSilently do the same steps; the only difference is the log line.
     */
    fun reconnectAll() {
      LogUtils.d("胎压设备 重新连接 ${getFrontAddress()},${getRearAddress()}")
      BleClientPool.instance().closeService(
          DeviceType.TPMS,
          getFrontAddress(),
          getRearAddress()
      )
      // 重连前胎压
      reconnectFront()
      // 重连后胎压
      reconnectRear()
    }

    fun reconnectSilently() {
      BleClientPool.instance().closeService(
          DeviceType.TPMS,
          getFrontAddress(),
          getRearAddress()
      )
      // 重连前胎压
      reconnectFront()
      // 重连后胎压
      reconnectRear()
    }

    private fun startScan() {
      // Scanning is skipped when only the front tyre is connected, when a scanner already exists,
      // or when neither tyre is paired. Otherwise it scans for the stored addresses with an empty
      // callback.
      if (isFrontConnected() && !isRearConnected()) {
        return
      }
      if (scanner != null) {
        return
      }
      val macList = mutableListOf<String>()
      if (hasFrontAddress()) {
        macList.add(getFrontAddress())
      }
      if (hasRearAddress()) {
        macList.add(getRearAddress())
      }
      if (macList.isEmpty()) {
        return
      }
      scanner = BleScanner(addressList = macList) { }.also { it.startScan() }
    }

    //region 配对 重连清除设置
    fun BleDevice.isFrontDevice() = address == getFrontAddress()

    fun BleDevice.isRearDevice() = address == getRearAddress()

    /**
     * The alert range is cleared before the cache, because saveAlertRange finds the side through
     * isFrontDevice, which needs the cached address. The store entry is removed as well; otherwise
     * getFrontDevice would load the device again. The false pair event is ignored by the init
     * observer.
     */
    fun unpair(isFront: Boolean) {
      if (isFront) {
        getFrontDevice()?.let {
          // 解除配对时清除设置
          saveAlertRange(it, null, null)
          BleManager.get()
              .disconnect(it.address)
        }
        manager.enterCmdModeF.post(false)
        cachedFrontDevice = null
        StoreUtils.remove(SpKey.deviceTpmsFrontKey, "default")
        EventBus.get("TPMS_PAIR_F").post(false)
      } else {
        getRearDevice()?.let {
          // 解除配对时清除设置
          saveAlertRange(it, null, null)
          BleManager.get()
              .disconnect(it.address)
        }
        cachedRearDevice = null
        manager.enterCmdModeR.post(false)
        StoreUtils.remove(SpKey.deviceTpmsRearKey, "default")
        EventBus.get("TPMS_PAIR_R").post(false)
      }
    }

    // 读取告警数据
    fun loadAlertData(): TpmsAlertData? {
      // Returns null when nothing is stored; Gson throws on JSON it cannot parse.
      return if (StoreUtils.contains(SpKey.deviceTpmsAlertKey, "default")) {
        val json = StoreUtils.getString(SpKey.deviceTpmsAlertKey, "", "default")
        GsonHelper.getGson().fromJson<TpmsAlertData>(json, TpmsAlertData::class.java as Type)
      } else null
    }

    fun getFrontDevice(): BleDevice? {
      // 只有设置Key变了才重新读取，否则直接返回缓存的数据
      if (cachedFrontDevice == null || frontDeviceKey != SpKey.deviceTpmsFrontKey) {
        frontDeviceKey = SpKey.deviceTpmsFrontKey
        cachedFrontDevice = if (StoreUtils.contains(
                SpKey.deviceTpmsFrontKey,
                "default"
            )
        ) {
          val json = StoreUtils.getString(SpKey.deviceTpmsFrontKey, "", "default")
          GsonHelper.getGson().fromJson<BleDevice>(json, BleDevice::class.java as Type)
        } else null
      }
      return cachedFrontDevice
    }

    fun getRearDevice(): BleDevice? {
      // 只有设置Key变了才重新读取，否则直接返回缓存的数据
      if (cachedRearDevice == null || rearDeviceKey != SpKey.deviceTpmsRearKey) {
        rearDeviceKey = SpKey.deviceTpmsRearKey
        cachedRearDevice = if (StoreUtils.contains(
                SpKey.deviceTpmsRearKey,
                "default"
            )
        ) {
          val json = StoreUtils.getString(SpKey.deviceTpmsRearKey, "", "default")
          GsonHelper.getGson().fromJson<BleDevice>(json, BleDevice::class.java as Type)
        } else null
      }
      return cachedRearDevice
    }

    // 保存告警范围到sp
    fun saveAlertRange(
        device: BleDevice,
        newMin: Float?,
        newMax: Float?
    ) {
      // Read-modify-write: only the side matching the device changes. For example, saving rear
      // values 1.8 and 2.6 keeps the stored minF and maxF. Passing nulls clears that side, and a
      // device matching neither side rewrites the data unchanged.
      val oldData = loadAlertData() ?: TpmsAlertData()
      if (device.isFrontDevice()) {
        oldData.minF = newMin
        oldData.maxF = newMax
      } else if (device.isRearDevice()) {
        oldData.minR = newMin
        oldData.maxR = newMax
      }
      StoreUtils.putString(
          SpKey.deviceTpmsAlertKey,
          GsonHelper.getGson().toJson(oldData),
          "default"
      )
    }

    fun setCachedFrontDevice(device: BleDevice?) {
      // The value set here is returned by getFrontDevice until the SpKey front key changes; the
      // store is not written.
      cachedFrontDevice = device
    }

    fun setCachedRearDevice(device: BleDevice?) {
      cachedRearDevice = device
    }

    // 保存设备信息
    suspend fun saveDeviceInfo(isFront: Boolean, address: BleDevice?) {
      // Only the in-memory cache is updated, on the IO context; nothing is written to StoreUtils.
      withContextIO {
        if (isFront) {
          cachedFrontDevice = address
        } else {
          cachedRearDevice = address
        }
      }
    }

    // 发送告警设置
    fun sendAlertThresholds(
        device: BleDevice,
        min: Float?,
        max: Float?
    ) {
      // Bounds are sent only while the sensor is connected, but the range is saved either way, so
      // it can be sent later by applyAlertSettings. Each non-null bound goes out as its own
      // request, tagged with the sensor address.
      if (BleManager.get()
              .isConnected(device.address)
      ) {
        min?.let {
          val iMessage = TpmsMessage.alertMinMessage
          // Frame is 0x01, the threshold times 1000 as a 2-byte value from HexUtils.intToBytes, then 0x00.
          // For example, 2.5 becomes 2500, which fits in 2 bytes; values above 65.535 do not fit.
          iMessage.setValue(byteArrayOf() + 0x01.toByte() + HexUtils.intToBytes((it * 1000).toInt(), 2, true) + 0x00.toByte())
          iMessage.toRequest().apply {
            tag = device.address
          }.send()
        }
        max?.let {
          val iMessage = TpmsMessage.alertMaxMessage
          iMessage.setValue(byteArrayOf() + 0x01.toByte() + HexUtils.intToBytes((it * 1000).toInt(), 2, true) + 0x00.toByte())
          iMessage.toRequest().apply {
            tag = device.address
          }.send()
        }
      }
      // 保存警示值范围
      saveAlertRange(device, min, max)
    }
    //endregion 配对 重连清除设置
    //region 连接相关

    fun release() {
      // Stops the scan and both reconnect jobs; the per-tyre pressure loops in the instance are
      // left running.
      scanner?.stopScan()
      scanner = null
      frontRepatConnectJob?.cancel()
      frontRepatConnectJob = null
      rearRepatConnectJob?.cancel()
      rearRepatConnectJob = null
    }

    // 前胎压是否已连接
    fun isFrontConnected(): Boolean {
      return BleManager.get()
          .isConnected(getFrontAddress())
    }

    // 后胎压是否已连接
    fun isRearConnected(): Boolean {
      return BleManager.get()
          .isConnected(getRearAddress())
    }

    // 前胎地址，前胎可能未配对
    fun getFrontAddress(): String {
      // Returns an empty string when the front tyre is unpaired, and callers pass it on as is.
      return getFrontDevice()?.address ?: ""
    }

    // 后胎地址，后胎可能未配对
    fun getRearAddress(): String {
      return getRearDevice()?.address ?: ""
    }

    // 前胎是否已配对
    fun hasFrontAddress(): Boolean {
      // True only for a stored device whose address is non-empty.
      return getFrontDevice()?.address?.isNotEmpty() == true
    }

    // 后胎是否已配对
    fun hasRearAddress(): Boolean {
      return getRearDevice()?.address?.isNotEmpty() == true
    }

    // 前胎重连任务
    fun getFrontRepatConnectJob(): Job? {
      return frontRepatConnectJob
    }

    // 后胎重连任务
    fun getRearRepatConnectJob(): Job? {
      return rearRepatConnectJob
    }

    // 设置前胎重连任务
    fun setFrontRepatConnectJob(job: Job?) {
      // A job set here is checked by reconnectFront, which starts no new job while this one is
      // active.
      frontRepatConnectJob = job
    }

    // 设置后胎重连任务
    fun setRearRepatConnectJob(job: Job?) {
      rearRepatConnectJob = job
    }

    //endregion 连接相关

    // 读取告警值并回调
    suspend fun getAlertValue(
        device: BleDevice,
        call: (Float?, Float?) -> Unit
    ) {
      // The callback runs on the Default dispatcher, not the main thread. Any device that is not
      // the front one gets the rear values, and both values are null when no alert data is stored.
      withContextDefault {
        val data = loadAlertData()
        if (device.isFrontDevice()) {
          call(data?.minF, data?.maxF)
        } else {
          call(data?.minR, data?.maxR)
        }
      }
    }
  }
}
