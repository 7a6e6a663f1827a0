/*
 * Validates the test-command form, parses the optional value field according to the checked radix
 * box, builds a BikeMessage, shows its encoded bytes and fields, and sends it with a
 * CmdResponseHandler bound to the same binding. Start and end types are read through shared Ref
 * holders at click time, so choices made after construction are seen. When delayTime is positive,
 * the target view is made unclickable and a CmdReenableRunnable is posted after delayTime
 * milliseconds.
 */
package com.pelmenix.ebike.module.other.view

import android.view.View
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdBinding
import kotlin.jvm.internal.Ref

internal class CmdClickListener(
    private val delayTime: Long,
    private val targetView: View,
    private val endTypeRef: Ref.ObjectRef<BikeType?>,
    private val binding: OtherActivityTestCmdBinding,
    private val startTypeRef: Ref.ObjectRef<BikeType?>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view is disabled before validation, and the re-enable post below runs after every
        // branch, so a rejected click does not leave the view locked.
        if (delayTime > 0) {
            targetView.setClickable(false)
        }
        when {
            endTypeRef.element == null -> SuperToast.show("选择开始")
            startTypeRef.element == null -> SuperToast.show("选择结束")
            // Exactly four hex characters, such as "0122", are decoded into the two bytes 0x01
            // 0x22 before being turned into sign.
            binding.cmdEt.text.length != 4 -> SuperToast.show("请正确输入4位数指令（0122），不需要0X")
            else -> {
                var valueBytes = ByteArray(0)
                val valueStr = binding.cmdValueEt.text.toString().trim().replace(" ", "") //去除空格
                // A parse failure is swallowed and valueBytes stays empty, so the message is still
                // sent with no value.
                runCatching {
                    if (valueStr.isNotEmpty()) {
                        when {
                            // Each 8-character group becomes one byte and leftover characters are
                            // dropped, so "000000011111111101" gives 0x01 0xFF.
                            binding.box2.isCheck() -> {
                                // 2进制
                                valueBytes = ByteArray(valueStr.length / 8) { i ->
                                    valueStr.substring(i * 8, i * 8 + 8).toInt(2).toByte()
                                }
                            }

                            // Non-numeric or out-of-range input gives an empty value instead of
                            // failing.
                            binding.box10.isCheck() -> {
                                // 10进制
                                valueBytes = valueStr.toIntOrNull()?.let { HexUtils.intToBytes(it, true) } ?: ByteArray(0)
                            }

                            binding.box16.isCheck() -> {
                                // 16进制
                                valueBytes = HexUtils.hexToBytes(valueStr)
                            }
                        }
                    }
                }
                val req = BikeMessage(
                    start = startTypeRef.element!!,
                    end = endTypeRef.element!!,
                    sign = HexUtils.bytesToInt(HexUtils.hexToBytes(binding.cmdEt.text.toString())),
                    value = valueBytes)
                    .also { msg ->
                        binding.cmdTipsZxTv.text = "执行：${HexUtils.bytesToHex(msg.toBytes()).uppercase()}\n执行解析：start=${msg.start}, end=${msg.end}, sign=0x${HexUtils.bytesToHex(HexUtils.intToBytes(msg.sign, false)).uppercase()}, value=${HexUtils.bytesToHex(msg.value).ifEmpty { "null" }}"
                        binding.cmdTipsResultTv.text = "执行中"
                    }
                    .toRequest()
                    .send(CmdResponseHandler(binding))
            }
        }
        //延迟后才可点击
        if (delayTime > 0) {
            targetView.postDelayed(CmdReenableRunnable(targetView), delayTime)
        }
    }
}
