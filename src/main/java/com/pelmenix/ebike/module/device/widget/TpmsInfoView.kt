/*
 * Shows the pressure and temperature of one tyre, front when type is 1 and rear when type is 2,
 * inside a FrameLayout card. Visibility follows whether either tyre sensor is paired, colors
 * follow whether this card's own sensor is connected, and readings come from the manager's front
 * or rear value live data. Init reads type from XML and applies visibility once, then, when a
 * lifecycle owner is available, registers observers for pairing events, connection status, values
 * and unit changes. Each observer calls back into updateVisibility, updateColors or refreshValues,
 * and a disconnected sensor makes updateColors blank the readings through updateReadings.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.utils.extend.convertPressure
import com.pelmenix.ebike.ble.utils.extend.convertTemperature
import com.pelmenix.ebike.ble.utils.extend.unitType
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceViewTpmsInfoBinding
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage

class TpmsInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 类型 1 前胎  2后胎
     */
    var type: Int = 1
        set(value) {
            // The setter reads binding, so the first assignment, including the one from XML
            // attributes in init, inflates the layout. Any value other than 1 shows the "R" flag.
            field = value
            binding.iconView.type = field
            binding.nameFlagText.text = if (value == 1) "F" else "R"
        }

    /**
     * The first access inflates the layout with this view as its parent, so the binding exists as
     * soon as type or init touches it.
     */
    val binding: DeviceViewTpmsInfoBinding by lazy {
        DeviceViewTpmsInfoBinding.inflate(layoutInflater, this)
    }

    private fun updateColors() {
        // Enabled means this card's own tyre sensor is connected, not just paired. Primary colors
        // mark a live sensor and grey marks one that is not connected.
        val enabled = isTypeEnabled()
        binding.iconView.tintColor = if (enabled) R.color.colorPrimary else R.color.gray_92
        binding.nameFlagText.setTextColor(
            ResUtils.getColor(if (enabled) R.color.colorPrimary else R.color.gray_92)
        )
        binding.yaliText.setTextColor(
            ResUtils.getColor(if (enabled) R.color.colorPrimary else R.color.gray_92)
        )
        binding.tempText.setTextColor(
            if (enabled) ResUtils.getColor(context, R.color.icon_def_color_3c)
            else ResUtils.getColor(R.color.gray_92)
        )
        // Passing nulls and status 0 shows "-" for both values and stops the warning animation, so
        // a disconnected sensor never keeps old readings.
        if (!enabled) {
            updateReadings(null, null, 0)
        }
    }

    /**
     * A null pressure shows "-". Otherwise the value is converted to the current unit and
     * formatted to one decimal, drawn bold at 1.5x size, and followed by the unit label.
     */
    private fun updateReadings(pressure: Float?, temp: Float?, status: Int) {
        binding.yaliText.setText(
            SpannableUtils.getBuilder(pressure?.let { it.convertPressure().formatNumber(1) } ?: "-")
                .setProportion(1.5f)
                .setBold()
                .append(unitType.qiyaUnit)
                .create()
        )
        var tempText: String = "-"
        if (temp != null) {
            // Temperature is shown with zero decimals. The elvis fallback covers a null result
            // from formatting.
            tempText = temp.convertTemperature().formatNumber(0) ?: "-"
        }
        binding.tempText.setText(
            SpannableUtils.getBuilder(tempText)
                .setProportion(1.5f)
                .setBold()
                .append(unitType.tempUnit)
                .create()
        )
        // Status 0 means no alarm, which hides the warning flag and stops the icon animation. Any
        // nonzero status shows the flag and animates the icon.
        binding.warningFlagIv.gone(status == 0)
        if (status != 0) {
            binding.iconView.startAnim()
        } else {
            binding.iconView.stopAnim()
        }
    }

    /**
     * 刷新数值
     */
    private fun refreshValues() {
        // A type other than 1 or 2 leaves the readings untouched.
        if (type == 1) {
            val value = DeviceTpmsManage.manager.valueLiveDataF.value
            updateReadings(value?.pressure, value?.temperature, value?.status ?: 0)
        } else if (type == 2) {
            val value = DeviceTpmsManage.manager.valueLiveDataR.value
            updateReadings(value?.pressure, value?.temperature, value?.status ?: 0)
        }
    }

    /**
     * 吧view添加到指定的的布局文件中
     */
    fun attachTo(rootView: ViewGroup, params: ViewGroup.LayoutParams) {
        rootView.addView(this, params)
        // The root view is passed explicitly so that its tag check runs on the container this view
        // was just added to.
        updateVisibility(rootView)
    }

    /**
     * 更新可见条件
     */
    fun updateVisibility(rootView: ViewGroup? = null) {
        // 如果配对了其中任意一个，都显示，否则都不显示
        val show: Boolean =
            DeviceTpmsManage.hasFrontAddress() || DeviceTpmsManage.hasRearAddress()
        LogUtils.d(
            TpmsInfoView::class.java.simpleName + ":是否显示" + show
        )
        //直接把根布局的显示隐藏
        (parent as? ViewGroup)?.apply {
            // A container tagged "tpmsRootView" is hidden along with the card when neither tyre is
            // paired. Both the current parent and the passed rootView are checked because parent
            // is null before attachTo runs.
            if (this.tag == "tpmsRootView") {
                this.gone(!show)
            }
        }
        rootView?.apply {
            if (this.tag == "tpmsRootView") {
                this.gone(!show)
            }
        }
        //没配对，也不显示自己
        this.gone(!show)
        //更新颜色
        if (show) {
            // Colors are only refreshed while the card is shown.
            updateColors()
        }
    }

    private fun isTypeEnabled(): Boolean {
        return when (type) {
            // Only types 1 and 2 map to a sensor. Any other type counts as disconnected and stays
            // grey.
            1 -> DeviceTpmsManage.isFrontConnected()
            2 -> DeviceTpmsManage.isRearConnected()
            else -> false
        }
    }

    // 只在可见性变化时才设置，避免重复刷新
    private fun View.gone(isGone: Boolean) {
        val newVisibility = if (isGone) View.GONE else View.VISIBLE
        if (newVisibility != this.visibility) {
            this.visibility = newVisibility
        }
    }

    init {
        clipToPadding = false
        UiUtils.setPadding(this, DimensUtils.dip2px(4), null, null, null, null, 0L, null)
        with(AppUtils) { initAppEditMode() }
        context.obtainStyledAttributes(attrs, R.styleable.TpmsInfoView).apply {
            // The current type is the default, so a missing attribute keeps 1. Assigning through
            // the setter also updates the icon and flag text.
            type = getInt(R.styleable.TpmsInfoView_tiv_type, type)
            recycle()
        }
        // Applies visibility once before any lifecycle owner exists.
        updateVisibility()
        doWithLifecycleOwner { owner ->
            EventBus.get<Any?>("BIKE_DETAIL_GET")
                .observeXCreate(owner) { updateVisibility() }
            EventBus.get<Any?>("TPMS_PAIR_F")
                .observeXCreate(owner) { if (it is Boolean) updateVisibility() }
            EventBus.get<Any?>("TPMS_PAIR_R")
                .observeXCreate(owner) { if (it is Boolean) updateVisibility() }
            // A connection change only recolors the card when it belongs to this card's tyre, so a
            // front-sensor event never touches the rear card.
            BleLiveData.tpms.connectStatusLiveData.observeXCreate(owner) { mService ->
                if ((type == 1 && DeviceTpmsManage.run { mService.device.isFrontDevice() })
                    || (type == 2 && DeviceTpmsManage.run { mService.device.isRearDevice() })
                ) {
                    updateColors()
                }
            }
            // Each card refreshes only for its own tyre's value stream.
            DeviceTpmsManage.manager.valueLiveDataF
                .observeXCreate(owner) {
                    if (type == 1) {
                        refreshValues()
                    }
                }
            DeviceTpmsManage.manager.valueLiveDataR
                .observeXCreate(owner) {
                    if (type == 2) {
                        refreshValues()
                    }
                }
            // Changing the display unit re-renders both values, because their conversion and unit
            // labels depend on unitType.
            BleCommonLiveData.instance.displayUnitType
                .observeX(owner) {
                    refreshValues()
                }
            // Shows the current readings without waiting for the next emission.
            refreshValues()

            //监听宽度
            UiUtils.doOnMeasured(this@TpmsInfoView) { w, _ ->
                if (w <= DimensUtils.dip2px(145)) {
                    // Margins are tightened when the measured width is 145dp or less.
                    UiUtils.setMargin(binding.flagView, DimensUtils.dip2px(15), null, null, null, 0L, null)
                    UiUtils.setMargin(binding.yaliText, DimensUtils.dip2px(5), null, null, null, 0L, null)
                }
            }
        }
        setOnClickListener {
            // Clicks are blocked for 500 ms after opening the screen, so a quick double tap
            // navigates only once.
            isClickable = false
            RouterJump.openAirMaxMain()
            postDelayed({ isClickable = true }, 500)
        }
    }
}
