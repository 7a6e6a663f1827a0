/*
 * Shows live readings from a Bluetooth heart-rate monitor: a chart of recent values with average
 * and maximum, and five zone rows that give a share and a time for each. initData observes the
 * monitor's connection status, the device's name and address, and HeartRateManage's current value
 * and reading list. Each new reading list is sorted into zones, and the results are written into
 * the shared hrmZones objects before the adapter is refreshed. The sensor button asks for
 * confirmation, then stops HeartRateManage, disconnects the device, clears the stored monitor
 * entry and closes the screen.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmInfoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmLiveInfoBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmLiveZones
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmInfoViewModel
import kotlin.math.max
import kotlin.math.min

@Route(path = "/device/activity/heartrateinfo")
@IViewModel(HrmInfoViewModel::class)
class HrmInfoActivity : BaseMvvmActivity<HrmInfoViewModel>() {
    override val binding by lazy {
        DeviceActivityHrmInfoBinding.inflate(layoutInflater)
    }

    //心率区间
    val hrmZones = listOf(
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
    )

    /**
     * Rows run from the highest zone down, and the five HrmLiveZones objects are changed in place
     * by the heart-rate observer. The adapter holds that same list, so a notify call is enough to
     * show new values.
     */
    val hrmAdapter by lazy {
        //心率区间范围
        val hrmZoneValue = listOf(">170 BPM", "152-170 BPM", "133-151 BPM", "114-132 BPM", "95-113 BPM")
        //心率区间颜色
        val zoneColors = listOf(
            ResUtils.getColor(R.color.color_FE0235),
            ResUtils.getColor(R.color.color_FF9F10),
            ResUtils.getColor(R.color.color_71EB26),
            ResUtils.getColor(R.color.color_13A7EC),
            ResUtils.getColor(R.color.color_888888),
        )
        CommonAdapter<HrmLiveZones>(context, hrmZones, DeviceItemHrmLiveInfoBinding::class.java) { item ->
            val b = this.binding() as DeviceItemHrmLiveInfoBinding
            // The label counts down from the position: position 0 shows zone 5 with ">170 BPM",
            // and position 4 shows zone 1 with "95-113 BPM".
            b.titleTv.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.main_router_zone) + " " + (5 - bindPosition))
                .append("\n" + hrmZoneValue.getOrNull(bindPosition))
                .setForegroundColor(R.color.gray_83)
                .create()
            // A position past the five colours falls back to 0, which is a transparent colour.
            b.lineView.setBackgroundColor(zoneColors.getOrNull(bindPosition) ?: 0)

            (b.lineView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The bar width is a fraction of the row and is capped at 1, so a percent of 45
                // gives 0.45.
                matchConstraintPercentWidth = min(item.percent / 100f, 1f)
            }.let {
                // The changed params are assigned back so the view lays itself out again.
                b.lineView.layoutParams = it
            }
            b.value1Tv.text = item.getFomatTime()
            b.value2Tv.text = "${item.percent}%"
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            zonesRecyclerView.itemAnimator = null
            zonesRecyclerView.layoutManager = LinearLayoutManager(context)
            zonesRecyclerView.adapter = hrmAdapter
            zonesRecyclerView.addItemDecoration(
                HorizontalDivider(
                    context,
                    DimensUtils.dip2px(4),
                    ResUtils.getColor(R.color.translucent)
                )
            )
            // This gives a starting state from any Bluetooth connection, and updateConnectionState
            // replaces it once the monitor reports its status.
            val statusVisibility = if (BleManager.get().isConnectedAny()) View.VISIBLE else View.GONE
            if (statusVisibility != statusImage.visibility) {
                statusImage.visibility = statusVisibility
            }

            liveChartView.chartView.apply {
                // This gives the axis levels 200, 180 and so on down to 60, which is eight levels
                // with the highest first.
                this.yLevel = (60..200).filter {
                    it % 20 == 0
                }.reversed()
                // The heart-rate observer also reads this gap as the seconds per reading when it
                // works out zone times.
                xGapTime = 5
                model = 3
                setColors(ResUtils.getColor(R.color.color_FFD10672), intArrayOf(ResUtils.getColor(R.color.color_AAD22007), ResUtils.getColor(R.color.color_AAD22295)))
            }

            // The view may be absent in some layouts, so the listener is only set when it exists.
            mySensorsView?.setOnClickListener { view ->
                //500毫秒内防止重复点击
                view.isClickable = false
                MaterialDialog(context).apply {
                    this.cancelOnTouchOutside(false)
                    this.title(R.string.ui_showmessage_tips)
                    this.message(R.string.device_tips_delete_device)

                    this.cancelButton()
                    this.okButton {
                        // The heart-rate stream is stopped before the disconnect, so it no longer
                        // feeds readings into this screen.
                        HeartRateManage.instance.stop()
                        //连接信息
                        val address = (viewModel.myDevicesLiveData.value)?.address
                        // A device is only disconnected when an address is known and the device is
                        // connected.
                        if (!address.isNullOrEmpty()) {
                            if (BleManager.get().isConnected(address)) {
                                // 断开设备连接
                                BleManager.get().disconnect(address)
                            }
                        }
                        //清理保存的连接设备
                        StoreUtils.remove(SpKey.hrmMacInfoKey, "default")
                        // The screen closes only after the disconnect and the stored entry are
                        // handled.
                        finish()
                    }

                }.show()
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each status change comes with the service that reported it, and that service decides the
        // icon and title colour.
        BleLiveData.hrm.connectStatusLiveData.observeX(this) {
            updateConnectionState(it)
        }
        //更新心率设备信息
        viewModel.myDevicesLiveData.observe(this) {
            binding.titleText.text = SpannableUtils.getBuilder(it.name.toString())
                .setBold()
                .append("\n" + it.address)
                .setProportion(0.625F)
                .setForegroundColor(R.color.gray_92)
                .create()
        }
        //实时心率
        HeartRateManage.instance.let {
            // Each single reading updates the live number on the chart.
            it.heartRateLiveData.observe(this) {
                binding.liveChartView.setHrmValue(it.toString())
            }
            it.heartRates.observe(this) {
                // The live number is taken from the manager's current heart rate, not from the
                // last item in the list.
                binding.liveChartView.setHrmValue(HeartRateManage.instance.heartRate.toString())
                var vSum = 0F
                var vMax = 0F
                val zoneCounts = IntArray(5)
                // The first check uses the raw float, and the others use the value cut to an int.
                // So 170.0 counts in the top zone, while 169.9 becomes 169 and counts in the
                // 152-170 zone. Readings below 95 count in no zone, so the five percentages can
                // add up to less than 100.
                it.forEach { value ->
                    val rate = value.toInt()
                    vSum += value
                    vMax = max(vMax, value)
                    when {
                        //大于等于170
                        value >= 170F -> zoneCounts[0]++
                        //152-170
                        rate in 152..170 -> zoneCounts[1]++
                        //133-151
                        rate in 133..151 -> zoneCounts[2]++
                        //114-132
                        rate in 114..132 -> zoneCounts[3]++
                        //95-113
                        rate in 95..113 -> zoneCounts[4]++
                    }
                }

                //求平均值
                val avgInt: Number = if (it.isEmpty()) 0 else vSum / it.size
                // The whole reading list is passed to the chart each time, not only the newest
                // value.
                binding.liveChartView.chartView.setData(it)
                //平均心率
                binding.liveChartView.setValueAt(1, avgInt.formatNumber(0))
                //最大的心率
                binding.liveChartView.setValueAt(2, vMax.formatNumber(0))

                // An empty list gives 0 for every zone, which avoids dividing by zero.
                val s1Float = if (it.isEmpty()) 0F else zoneCounts[0].toFloat() / it.size
                val s2Float = if (it.isEmpty()) 0F else zoneCounts[1].toFloat() / it.size
                val s3Float = if (it.isEmpty()) 0F else zoneCounts[2].toFloat() / it.size
                val s4Float = if (it.isEmpty()) 0F else zoneCounts[3].toFloat() / it.size
                val s5Float = if (it.isEmpty()) 0F else zoneCounts[4].toFloat() / it.size

                // The percent is cut, not rounded. For example, 7 of 12 readings gives 0.5833,
                // which becomes 58.
                val s1 = (s1Float * 100).toInt()
                val s2 = (s2Float * 100).toInt()
                val s3 = (s3Float * 100).toInt()
                val s4 = (s4Float * 100).toInt()
                val s5 = (s5Float * 100).toInt()

                // The total time is the gap per reading times the count, so 12 readings at the gap
                // of 5 gives 60.
                val totalTimeSecond = binding.liveChartView.chartView.xGapTime * it.size

                //大于等于170
                hrmZones[0].percent = s1
                // The zone time comes from the percent after it was cut. For example, 60 × 0.58 =
                // 34.8, which becomes 34, so the zone times can add up to less than the total.
                hrmZones[0].totalTime = (totalTimeSecond * (s1 / 100.0F)).toInt()
                //152-170
                hrmZones[1].percent = s2
                hrmZones[1].totalTime = (totalTimeSecond * (s2 / 100.0F)).toInt()
                //133-151
                hrmZones[2].percent = s3
                hrmZones[2].totalTime = (totalTimeSecond * (s3 / 100.0F)).toInt()
                //114-132
                hrmZones[3].percent = s4
                hrmZones[3].totalTime = (totalTimeSecond * (s4 / 100.0F)).toInt()
                //95-113
                hrmZones[4].percent = s5
                hrmZones[4].totalTime = (totalTimeSecond * (s5 / 100.0F)).toInt()
                // All five rows change together, so the whole list is refreshed.
                hrmAdapter.notifyDataSetChanged()
            }
        }
    }

    // 更新当前连接状态
    private fun updateConnectionState(it: BaseImplBleService) {
        // The status icon and title colour follow whether the service that reported the change is
        // ready for messages.
        val visibility = if (it.isServiceReady()) View.VISIBLE else View.GONE
        // The visibility is only set when it actually changes, so the view is not touched for
        // nothing.
        if (visibility != binding.statusImage.visibility) {
            binding.statusImage.visibility = visibility
        }
        // The title shows the normal text colour while the service is ready and turns grey when it
        // is not.
        if (it.isServiceReady()) {
            binding.titleText.setTextColor(ResUtils.getColor(R.color.text_color))
        } else {
            binding.titleText.setTextColor(ResUtils.getColor(R.color.gray_92))
        }
    }

}
