/*
 * Builds bike commands and sends them over BLE. Most functions put a payload on a BleApi command
 * template, wrap it in a BleRequest and send it. For a BikeMessage, send copies a non-empty value
 * and then empties the template, so the value must be set just before each send. The assist-level
 * and light setters instead patch the first byte of the stored F103 message and send that message
 * back. The VBOX helpers either suspend for the reply or return an unsent request.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.utils.extend.toAsciiBytes
import java.util.Calendar

object BleMsgSet {

    /**
     * 同步车子的时间
     */
    fun createTimeRequest(): BleRequest {
        // 秒	分	时	日	月	年
        val cmd = BleApi.DISPLAY_TIME_CLOCK
        // Payload order is seconds, minutes, hour, day, month, year; Calendar months count from 0,
        // hence the +1, and % 100 keeps only the two-digit year.
        cmd.value = Calendar.getInstance().let {
            byteArrayOf(
                it.get(Calendar.SECOND).toByte(),
                it.get(Calendar.MINUTE).toByte(),
                it.get(Calendar.HOUR_OF_DAY).toByte(),
                it.get(Calendar.DATE).toByte(),
                (it.get(Calendar.MONTH) + 1).toByte(),
                (it.get(Calendar.YEAR) % 100).toByte()
            )
        }
        return cmd.toRequest().send()
    }

    /**
     * 发送导航数据
     */
    fun sendNavigation(direction: Int, distance: Int) {
        val cmd = BleApi.NAV_NOTI
        // Distance sits above the low byte and direction fills the low byte: direction 3 with
        // distance 120 gives 120*256+3 = 30723, and direction -1 becomes 255 through the 0xff
        // mask.
        val value = (distance shl 8) + (direction.toByte().toInt() and 0xff)
        cmd.value = HexUtils.intToBytes(value, 4, true)
        LogUtils.d("导航通知：hex = ${HexUtils.bytesToHex(cmd.value)}, direction = $direction, distance = $distance")
        cmd.toRequest().send()
    }

    /**
     * 设置心率
     */
    fun sendHeartRate(heartRate: Int): BleRequest {
        val cmd = BleApi.HEART_RATE
        cmd.value = HexUtils.intToBytes(heartRate, true)
        return cmd.toRequest().send()
    }

    /**
     * 设置助力等级
     */
    fun setAssisLevel(level: AssisLevel?, call: ((BleResponse) -> Unit)? = null) {
        if (level == null) return
        val cmd = BleApi.CMD_F103
        // Reads the stored F103 status through an unsent request; when nothing is stored, no
        // command is sent.
        val message = cmd.toRequest().response.bikeMessage ?: return
        LogUtils.d("setAssisLevel 挡位 ${level.cmd}")
        val value = message.value
        val cmdcode = level.cmd
        if (value.isEmpty()) return

        // 低 4 位写入挡位
        value[0] = ((value[0].toInt() and 0xf0) + (cmdcode and 0x0f)).toByte()
        // When auto assist is reported, bit 0x20 is cleared as well, so 0xA3 would become 0x83.
        if ((message.formatValue<BikeMsgF103>().isAutoAssist == true)) {
            val autoValue = message.value
            if (autoValue.isNotEmpty()) {
                // 清除 0x20 位
                autoValue[0] = (autoValue[0].toInt() and 0xdf).toByte()
            }
        }

        message.toRequest().send(call)
    }

    /**
     * 设置单位
     */
    fun setUnitType(type: Int, call: ((BleResponse) -> Unit)? = null) {
        val cmd = BleApi.DISPLAY_UNIT_TYPE
        cmd.value = HexUtils.intToBytes(type, true)
        cmd.toRequest().send(call)
    }

    /**
     * 设置车灯开关
     */
    fun setLightOn(call: ((BleResponse) -> Unit)? = null) {
        val cmd = BleApi.CMD_F103
        val message = cmd.toRequest().response.bikeMessage ?: return
        val v = message.formatValue<BikeMsgF103>()
        LogUtils.d("setLightOn 发送灯 ${v.isLightOn}")
        val value = message.value
        // A null or false light state both count as off, so in either case the command turns the
        // light on.
        val flag = v.isLightOn != true
        if (value.isEmpty()) return
        // 第 4 位为车灯状态，写入与当前相反的值
        value[0] = (if (flag) (value[0].toInt() or (1 shl 4))
        else (value[0].toInt() and (1 shl 4).inv())).toByte()
        message.toRequest().send(SetLightOnCallback(call))
    }

    /**
     * 设置最大速度限制
     */
    fun setMaxSpeedLimit(speed: Float, call: ((BleResponse) -> Unit)? = null) {
        // Clamped to 5..46 and sent in tenths, truncated: 25.55 gives 255, 60 gives 460, and 2
        // gives 50.
        val t = speed.coerceAtMost(46f).coerceAtLeast(5f)
        val cmd = BleApi.MAXMUM_SPEED_LIMIT
        cmd.value = HexUtils.intToBytes((t * 10).toInt(), true)
        cmd.toRequest().send(call)
    }

    /**
     * 更新密码
     */
    fun updatePassword(password: String, call: ((BleResponse) -> Unit)? = null) {
        val cmd = BleApi.PASSWORD_UPDATE
        cmd.value = password.toAsciiBytes()
        cmd.toRequest().send(call)
    }

    /**
     * 激活 VBOX
     */
    suspend fun activateVbox(retryCount: Int?): BleResponse {
        val cmd = BleApi.VBOX_ACTIVITE
        cmd.value = HexUtils.intToBytes(1, true)
        val request = cmd.toRequest()
        request.retryCount = retryCount
        return request.awaitResponse()
    }

    /**
     * 切环境
     */
    fun switchVboxEnv(env: Int, retryCount: Int?): BleRequest {
        val cmd = BleApi.VBOX_SWITCH_ENV
        cmd.value = HexUtils.intToBytes(env, true)
        val request = cmd.toRequest()
        request.retryCount = retryCount
        // Returned unsent; the caller must still call send or awaitResponse.
        return request
    }

    suspend fun switchVboxEnvSuspend(env: Int, retryCount: Int?): BleResponse {
        return switchVboxEnv(env, retryCount).awaitResponse()
    }
}
