/*
 * Shows a riding dashboard from RidingStatusData and sends assist-level changes over BLE. The
 * constructor inflates the binding, writes neutral defaults and hides the derailleur views. It
 * then wires two gear tap targets and a resume observer. A caller pushes snapshots through
 * updateStatus, which stores the latest one in data and hands its fields to the private update
 * helpers. The tap handlers read that stored snapshot, so taps do nothing until updateStatus has
 * run once.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.lifecycleOwnerOf
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.module.main.databinding.MainRidingDashBordLayoutBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData

class DashBordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, with this layout as the parent of the inflated views. The init
     * block touches it first, so the children exist as soon as construction finishes.
     */
    val binding by lazy {
        MainRidingDashBordLayoutBinding.inflate(layoutInflater, this)
    }

    /**
     * Holds the most recent snapshot, so the gear tap handlers can work out the next level from
     * the current one.
     */
    var data: RidingStatusData? = null

    init {
        with(AppUtils) { initAppEditMode() }
        binding.run {
            gearsText.text = AssisLevel.OFF.text
            speedText.text = "0.0"
            kmFlagText.text = if (isInEditMode) "KM/H" else getUnitHLabel
            pedalText.text = "0"
            progressLeft.setProgress(0)
            progressRight.setProgress(0)
            leftDeraSizeText.text = ""
            // The derailleur size texts and arrows start hidden. updateDera shows them only when a
            // non-zero position or an UP/DOWN recommendation arrives.
            leftDeraSizeText.visibility = GONE
            leftDeraTopIcon.visibility = GONE
            leftDeraBottomIcon.visibility = GONE
            rightDeraSizeText.text = ""
            rightDeraSizeText.visibility = GONE
            rightDeraTopIcon.visibility = GONE
            rightDeraBottomIcon.visibility = GONE
        }
        // Local click helper. A positive delay makes the view unclickable from the tap until delay
        // ms later, so repeat taps in that window are ignored. With a delay of 0, as used below,
        // the block simply runs on every tap.
        fun View?.onClick(
            delay: Long = 0L,
            clickBlock: () -> Unit,
        ) {
            this?.setOnClickListener {
                if (delay > 0) {
                    isClickable = false
                }
                clickBlock()
                if (delay > 0) {
                    postDelayed({
                        //设置可以点击
                        isClickable = true
                    }, delay)
                }
            }
        }
        val delay = 0L


        // In AUTO, the current non-AUTO level is sent unchanged rather than stepped down.
        // Otherwise the result of assisLevelNoAuto.sub() is sent. The displayed level is not
        // touched here; it changes only on the next updateStatus.
        binding.gearsLeftClick.onClick(delay = delay) {
            data?.run {
                if (assisLevel == AssisLevel.AUTO) {
                    BleMsgSet.setAssisLevel(assisLevelNoAuto)
                } else {
                    BleMsgSet.setAssisLevel(assisLevelNoAuto.sub())
                }
            }
        }
        binding.gearsRightClick.onClick(delay = delay) {
            data?.run {
                BleMsgSet.setAssisLevel(assisLevelNoAuto.add())
            }
        }
        // When no lifecycle owner is found for the context, no observer is added. The unit label
        // then keeps the value set in the constructor.
        lifecycleOwnerOf(context)?.lifecycle?.addObserver(object : SimpleLifecycleObserver {
            override fun onResume() {
                super.onResume()
                //更新单位
                binding.kmFlagText.text = if (this@DashBordLayout.isInEditMode) "KM/H" else getUnitHLabel
            }
        })

    }

    /**
     * The snapshot is stored before the views are updated, so later taps act on these values. The
     * progress bars receive the raw motorPower and humanPower values.
     */
    fun updateStatus(data: RidingStatusData) {
        this.data = data
        data.run {
            updateAssistLevel(assisLevel, assisLevelNoAuto)
            updateRPM(speed)
            updatePedal(cadenceRPM)
            binding.progressLeft.setProgress(motorPower)
            binding.progressRight.setProgress(humanPower)
            updateDera(fdPos, fdRcmd, rdPos, rdRcmd)
        }
    }

    /**
     * The text is reassigned only when it differs from what is shown. updatePedal follows the same
     * pattern for cadence.
     */
    private fun updateRPM(speed: String) {
        if (binding.speedText.text != speed) {
            binding.speedText.text = speed
        }
    }

    private fun updatePedal(cadenceRPM: String) {
        //踏频
        if (binding.pedalText.text != cadenceRPM) {
            binding.pedalText.text = cadenceRPM
        }
    }

    /**
     * The left arrow hides at the first AssisLevel constant and the right arrow at the
     * second-to-last one. For example, with constants A, B, C, D, the right arrow hides when
     * assisLevelNoAuto is C. Visibility is written only when it actually changes.
     */
    private fun updateAssistLevel(assisLevel: AssisLevel, assisLevelNoAuto: AssisLevel) {
        binding.gearsText.text = assisLevel.text
        binding.gearsArrowLeft.let {
            val visibility = if (assisLevelNoAuto.ordinal == 0) GONE else VISIBLE
            if (visibility != it.visibility) {
                it.visibility = visibility
            }
        }
        binding.gearsArrowRight.let {
            val visibility = if (assisLevelNoAuto == AssisLevel.values()[AssisLevel.values().size - 2]) GONE else VISIBLE
            if (visibility != it.visibility) {
                it.visibility = visibility
            }
        }
    }

    /**
     * The same rules apply to each derailleur. A null position gives empty text, and zero keeps
     * the text but hides it; fdPos 3 shows "3". UP shows only the top icon and DOWN only the
     * bottom one. Any other value, null included, hides both.
     */
    private fun updateDera(fdPos: Int?, fdRcmd: DerRcmd?, rdPos: Int?, rdRcmd: DerRcmd?) {

        binding.leftDeraSizeText.text.let {
            val value = (fdPos?.toString() ?: "")
            if (it != value) {
                binding.leftDeraSizeText.text = value
            }
        }
        binding.leftDeraSizeText.visibility.let {
            val value = if ((fdPos ?: 0) == 0) GONE else VISIBLE
            if (it != value) {
                binding.leftDeraSizeText.visibility = value
            }
        }
        binding.leftDeraTopIcon.visibility.let {
            val value = if (fdRcmd == DerRcmd.UP) VISIBLE else GONE
            if (it != value) {
                binding.leftDeraTopIcon.visibility = value
            }
        }
        binding.leftDeraBottomIcon.visibility.let {
            val value = if (fdRcmd == DerRcmd.DOWN) VISIBLE else GONE
            if (it != value) {
                binding.leftDeraBottomIcon.visibility = value
            }
        }

        binding.rightDeraSizeText.text.let {
            val value = (rdPos?.toString() ?: "")
            if (it != value) {
                binding.rightDeraSizeText.text = value
            }
        }
        binding.rightDeraSizeText.visibility.let {
            val value = if ((rdPos ?: 0) == 0) GONE else VISIBLE
            if (it != value) {
                binding.rightDeraSizeText.visibility = value
            }
        }
        binding.rightDeraTopIcon.visibility.let {
            val value = if (rdRcmd == DerRcmd.UP) VISIBLE else GONE
            if (it != value) {
                binding.rightDeraTopIcon.visibility = value
            }
        }
        binding.rightDeraBottomIcon.visibility.let {
            val value = if (rdRcmd == DerRcmd.DOWN) VISIBLE else GONE
            if (it != value) {
                binding.rightDeraBottomIcon.visibility = value
            }
        }
    }


}
