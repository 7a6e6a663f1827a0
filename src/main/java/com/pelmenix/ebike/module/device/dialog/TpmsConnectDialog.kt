/*
 * Scans over Bluetooth LE for tyre-pressure sensors, lists the ones not yet bound, and pairs the
 * tapped one to the front or rear wheel as chosen by isFront. The init block builds the sheet,
 * starts a two-second timer and then the scan. Both the timer and the scan callback can switch
 * from the scanning view to the result list, and they coordinate through connectJob. Tapping a row
 * calls connect, which on success stops the scanner, saves the device for that wheel, posts a
 * pairing event and dismisses. The scanner field is shared by startScan, connect and onDismissed.
 */
package com.pelmenix.ebike.module.device.dialog

import com.welranor.utils.ui.extend.setOnSingleClickListener

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import androidx.viewbinding.ViewBinding
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceDialogTpmsConnectBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemTpmsConnectBinding
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage
import com.pelmenix.ebike.module.device.utils.saveDeviceInfo
import kotlinx.coroutines.Job

@SuppressLint("MissingPermission")
class TpmsConnectDialog(
    context: Context,
    val isFront: Boolean
) :
    BaseSheetDialog(
        context, R.style.Dialog_BottonFormTop
    ) {

    /**
     * Set by startScan and cleared both after a successful pairing and on dismissal, so scanning
     * does not outlive the dialog.
     */
    var scanner: BleScanner? = null

    override fun onDismissed() {
        super.onDismissed()
        scanner?.stopScan()
        scanner = null
    }

    val binding by lazy { DeviceDialogTpmsConnectBinding.inflate(layoutInflater) }

    override fun getBinding(): ViewBinding = binding
    val adapter by lazy {
        CommonAdapter<BleDevice>(
            context,
            bindingClass = DeviceItemTpmsConnectBinding::class.java,
            onItemClick = {
                connect(it)
            }
        ) {
            // Each row shows only the device name.
            binding<DeviceItemTpmsConnectBinding>().titleTv.text = it.name
        }
    }
    /**
     * Blocking progress handle for the connect attempt; touching outside does not close it, and
     * its cancel listener does nothing.
     */
    val bindUiHandle by lazy {
        HttpUiHandle.create(context).apply {
            setCanceledOnTouchOutside(false)
            setUseDialog(true)
            setCancelListener {
            }
        }
    }
    /**
     * Holds the two-second wait started in init; the job sets it back to null when it runs, and
     * the scan callback reads null as the wait being over.
     */
    var connectJob: Job? = null

    init {
        //绘制背景
        binding.root.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.dialog_bg, null, 0, 0f, 0f, 0,
            floatArrayOf(10f, 10f, 0f, 0f), null
        )

        binding.actionClose.setOnSingleClickListener {
            dismissDialog()
        }
        binding.titleTv.text = if (isFront) {
            ResUtils.getString(R.string.device_tpms_select_front_devices)
        } else {
            ResUtils.getString(R.string.device_tpms_select_rear_devices)
        }
        binding.iconIngIv.apply {
            setImageResource(if (isFront) R.drawable.device_ic_tpms_lunzi_f else R.drawable.device_ic_tpms_lunzi_r)
            UiUtils.doOnMeasured(this) { w, h ->
                //创建旋转动画
                val rotateAnimation = RotateAnimation(
                    -30f, 30f,  // 起始和结束的角度
                    w / 2f, h / 2f  // 控件的中心点
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000  // 动画周期
                    repeatCount = Animation.INFINITE  // 无限重复
                    repeatMode = Animation.REVERSE  // 无限反复来回摆动
                }
                startAnimation(rotateAnimation)
            }
        }
        //设置列表
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // 添加分割线
            addItemDecoration(
                HorizontalDivider(
                    context,
                    size = DimensUtils.dip2px(1),
                    color = ResUtils.getColor(R.color.tpms_result_line),
                    marginSizeDesignBlock = { DimensUtils.dip2px(20) }, //左padding
                )
            )
            // With no item animator, replacing the whole list on every scan callback does not
            // animate each row.
            itemAnimator = null
            adapter = this@TpmsConnectDialog.adapter
        }

        // Covers results that arrive before two seconds: once the wait ends, a non-empty list
        // shows the results. If the list is still empty, the scanning view stays until the scan
        // callback finds a device.
        connectJob = taskLaunchMain(delayTime = 2000) {
            //两秒后开始判断还有没有结果，来确定显示的页面类型
            connectJob = null
            if (!adapter.isEmpty()) {
                showResult()
            }
        }

        startScan()
    }

    /**
     * 显示结果界面
     */
    private fun showResult() {
        //隐藏正在连接中
        if (binding.ingRoot.visibility != View.GONE) {
            binding.ingRoot.visibility = View.GONE
        }
        //显示结果
        if (binding.resultRoot.visibility != View.VISIBLE) {
            binding.resultRoot.visibility = View.VISIBLE
        }
        // The sheet height and peek height are set to 70% of the value ScreenUtils.getScreenHeight() returns.
        // For example, 2000 gives 1400.
        requireWindow().attributes = requireWindow().attributes.apply {
            height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
        }
        bottomSheetBehavior.hideThreshold = 0.2f
        bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    private fun connect(bleDevice: BleDevice) {
        //如果已经连接了，连接的啥
        if (BleManager.get().isConnected(bleDevice.address)) {
            return
        }
        // Every path out of the attempt calls postNoResult, so the progress shown here is closed
        // on both failure and success.
        bindUiHandle.postRequestStart()
        //执行连接
        taskLaunchMain(context = bindUiHandle.toCoroutineContext()) {
            // A null gatt means the connection failed. The exception may also be null, hence the
            // safe call.
            BleManager.get().connect(bleDevice, false, false) { gatt, e ->
                if (gatt == null) {
                    SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
                    bindUiHandle.postNoResult()
                    e?.printStackTrace()
                    return@connect
                }
                // The success steps run in a main-thread task: stop the scan, save the device,
                // notify, close the progress, then dismiss.
                taskLaunchMain {
                    scanner?.stopScan()
                    scanner = null
                    //保存设备的address
                    saveDeviceInfo(isFront, bleDevice)
                    if (isFront) {
                        // The event key depends on the wheel, so listeners can tell which side was
                        // paired.
                        EventBus.get<Boolean>("TPMS_PAIR_F").post(true)
                    } else {
                        EventBus.get<Boolean>("TPMS_PAIR_R").post(true)
                    }
                    LogUtils.d("胎压设备连接成功 前胎：${isFront}")
                    bindUiHandle.postNoResult()
                    dismissDialog()
                }
            }
        }
    }

    /**
     * 开始扫描
     */
    private fun startScan() {
        // Only advertisements whose device type is TPMS reach the result callback.
        scanner = BleScanner(
            filterCall = {
                it.deviceType == DeviceType.TPMS
            }
        ) { results ->
                val result = results.map { it.toBleDevice() }.filter {
                    //过滤掉 已经绑定的设备
                    it.address != DeviceTpmsManage.getFrontAddress() && it.address != DeviceTpmsManage.getRearAddress()
                }
                // Replaces the list with the latest filtered result set on each callback.
                adapter.setDatas(result, true)
                // Covers results found after the wait. For example, a first device at 0.5 s is
                // only listed, and the timer shows it at 2 s. A first device at 3 s finds
                // connectJob null and switches here. The visibility check stops showResult from
                // running again once the result view is up.
                if (binding.ingRoot.visibility == View.VISIBLE &&
                    connectJob == null && !adapter.isEmpty()
                ) {
                    showResult()
                }
        }.also { it.startScan() }
    }
}
