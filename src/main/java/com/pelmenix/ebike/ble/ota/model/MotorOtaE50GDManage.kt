/*
 * Runs the start and end handshakes of a motor OTA upgrade on top of MotorOtaS20Manage. apiStart
 * sets a boot-upgrade state, reads the boot version only for logging, sends the upgrade command
 * without using its reply, then queries the result and waits for the device to restart. apiEnd
 * sends the CRC command and then the jump command, and each must answer result code 2 before
 * prepareDisconnect is called. Both return 0 on success and a nonzero code on failure.
 */
package com.pelmenix.ebike.ble.ota.model

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import kotlinx.coroutines.delay

open class MotorOtaE50GDManage : MotorOtaS20Manage() {
    init {
        // Set in the constructor, so every instance starts with a 1000 interval and false passed
        // to setNeedVerify.
        setIntervalTime(1000)
        this.setNeedVerify(false)
    }

    /**
     *  升级Boot，获取版本 -> 下发升级命令 -> 查询结果 -> 等待重启
     */
    override suspend fun apiStart(): Int {
        //置boot升级状态
        otaMessage().createRequest(
            requestCode = 0x02,
            request = HexUtils.intToBytes(0x5001, false),
        ).send()
        // send() does not await a reply, so this short pause spaces the state command from the
        // version read.
        delay(100)

        //读取boot版本
        val bootVersionCmd = BleApi
            .BOOT_VERSION(deviceType())
            .createRequest(
                requestCode = 6,
            )
        bootVersionCmd.setTimeout(800)
        // The reply is only logged, so a null or failed version read does not stop the upgrade.
        val bootVersionMsg = bootVersionCmd.sendAwait()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 读取Boot版本 $bootVersionMsg")
        }


        //发送升级命令
        otaMessage().createRequest(
            request = HexUtils.intToBytes(0x20, true)
        ).apply {
            // The reply is dropped, so a timeout here does not fail the start; only the next query
            // decides.
            setTimeout(upgradeTimeout())
            setRetry(false)
        }.sendAwait() //注意，这里发送命令，不处理回复


        //查询结果
        val res2 = otaMessage().createRequest(
            requestCode = 0x02,
        ).apply {
            setTimeout(1000)
            setRetry(false)
        }.sendAwait()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 查询Boot结果$res2")
        }

        //返回失败
        if (res2 == null || !res2.isSuccess() || res2.resultCode() != 0) {
            // Any missing, failed or nonzero result gives 70; for example, resultCode 1 returns
            // 70.
            return 70
        }

        //触发后等待设备重启
        val start = waitRestart()
        if (!start) {
            // 80 means waitRestart returned false.
            return 80
        }

        // 设备已重启回来，返回成功
        return 0
    }

    /**
     *  发送升级包CRC，等待结果 -> 发送跳转命令，等待结果
     */
    override suspend fun apiEnd(): Int {
        //发送crc
        val res1 = otaMessage().createRequest(
            requestCode = 1,
            request = HexUtils.intToBytes(0x10, true)
        ).apply {
            setTimeout(2000)
        }.sendAwait()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 发送Crc结果$res1")
        }
        //返回失败
        if (res1 == null || !res1.isSuccess() || res1.resultCode() != 2) {
            // Success here is code 2; otherwise the reply's own code is returned, or -1 with no
            // reply, e.g. code 5 returns 5.
            return res1?.resultCode() ?: -1
        }


        //发送跳转命令
        val res2 = otaMessage().createRequest(
            requestCode = 1,
            request = HexUtils.intToBytes(0x40, true)
        ).apply {
            // The jump gets a 10000 timeout against 2000 for the CRC step.
            setTimeout(10000)
        }.sendAwait()
        if (BleManager.isDebug) {
            LogUtils.d("OTA_API 跳转结果$res2")
        }
        //返回失败
        if (res2 == null || !res2.isSuccess() || res2.resultCode() != 2) {
            return res2?.resultCode() ?: -1
        }

        // 准备断开链接
        prepareDisconnect();

        // 返回成功
        return 0
    }

}
