/*
 * A screen for sending test commands. Two BikeType choices are held in Ref.ObjectRef holders,
 * picked from dialogs and shown on two buttons. Three base checkboxes act as one exclusive choice,
 * with base 16 preselected. The send button uses a CmdClickListener built from both holders and
 * the binding, and the repeat button schedules that same listener object several times.
 * CmdResponseHandler writes a response to the result line and the log, and CmdReenableRunnable
 * makes a view clickable again.
 */
package com.pelmenix.ebike.module.other.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdBinding
import kotlin.jvm.internal.Ref

/**
 * 指令测试页面：选开始/结束设备、输入 4 位指令和值（2/10/16 进制），发送并显示执行结果；
 * 第二个按钮按次数和间隔重复发送。
 */
@Route(path = "/other/activity/test/cmd")
class TestCmdActivity : BaseActivity() {
    override val binding: OtherActivityTestCmdBinding by lazy {
        OtherActivityTestCmdBinding.inflate(layoutInflater)
    }

    /**
     * Mutable holders, not plain values, are passed to the listener created once in initView, so
     * later picks change what the shared holder contains. The defaults are APP and MC.
     */
    private val startType = Ref.ObjectRef<BikeType?>().apply { element = BikeType.APP }
    private val endType = Ref.ObjectRef<BikeType?>().apply { element = BikeType.MC }
    override fun initView() {
        getToolBar()?.setBack(this)
        showTypes()
        binding.cmdStart.setOnClickListener { selectType("开始") { startType.element = it } }
        binding.cmdEnd.setOnClickListener { selectType("结束") { endType.element = it } }
        // The three bases are exclusive: checking one unchecks the others.
        val boxes = listOf(binding.box2, binding.box10, binding.box16)
        boxes.forEach { box ->
            box.setOnCheckedChangeListener { checkedBox, checked ->
                if (checked) boxes.filter { it !== checkedBox }.forEach { it.setChecked(false, notify = false) }
            }
        }
        binding.box16.setChecked(true, anim = false)
        // The same holder objects that selectType writes into are handed over here.
        val send = CmdClickListener(500L, binding.actionCmd, endType, binding, startType)
        binding.actionCmd.setOnClickListener(send)
        binding.actionCmd2.setOnClickListener {
            // Empty, non-numeric, zero or negative input all become 1.
            val count = binding.replayCountEt.text.toString().toIntOrNull()?.coerceAtLeast(1) ?: 1
            // Missing input or a negative value becomes 0, so every repeat is posted with no
            // delay.
            val time = binding.replayTimeEt.text.toString().toLongOrNull()?.coerceAtLeast(0) ?: 0L
            for (i in 0 until count) {
                // Each send is scheduled from the moment of the tap. With count 3 and time 200,
                // the sends run at 0, 200 and 400 ms.
                binding.actionCmd2.postDelayed({ send.onClick(binding.actionCmd) }, i * time)
            }
        }
    }

    private fun selectType(title: String, block: (BikeType) -> Unit) {
        // The dialog lists every BikeType in enum order, so the clicked index which maps straight
        // back into the same array.
        val types = BikeType.values()
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(types.map { it.showText() }.toTypedArray()) { _, which ->
                block(types[which])
                // After each pick, both button labels are refreshed from the holders.
                showTypes()
            }
            .show()
    }

    private fun showTypes() {
        // A null choice leaves the button text null.
        binding.cmdStart.text = startType.element?.showText()
        binding.cmdEnd.text = endType.element?.showText()
    }
}

/**
 * 显示指令的执行结果
 */
internal class CmdResponseHandler(private val binding: OtherActivityTestCmdBinding) : (BleResponse) -> Unit {
    override fun invoke(response: BleResponse) {
        val result = if (response.isSuccess) "成功" else "失败"
        // Shows the success or failure word, followed by the hex form of bikeMessage, or nothing
        // when bikeMessage is null.
        binding.cmdTipsResultTv.text = "结果：$result ${response.bikeMessage?.toHexString().orEmpty()}"
        // Each response adds one line, so the log keeps growing for as long as the screen is open.
        binding.logTv.append("$result: ${response.msg}\n")
    }
}

/**
 * 延迟结束后恢复按钮可点击
 */
internal class CmdReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
