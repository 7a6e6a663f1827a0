/*
 * Shows the e-bike settings screen and wires each row either to another page, to a dialog, or to a
 * Bluetooth read that must finish before the next step. The bike name and model, unit type and
 * speed limit come from LiveData in BikeSettingViewModel, and observers set in initData turn them
 * into row subtitles. The unit-type row and the custom-riding-mode row each start a coroutine on
 * lifecycleScope. Each one shows a loading handle, reads from the bike through BleMsgGet, ends the
 * handle and then acts on the result. Firmware update hints arrive through the "OTA_HAS_VERSION"
 * EventBus channel.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.core.view.isVisible
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.common.dialog.InputDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.flavors.isLiteFlavor
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSettingBinding
import com.pelmenix.ebike.module.main.dialog.UnitTypeDialog
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.MainOtaUtils
import com.pelmenix.ebike.module.main.viewmodel.BikeSettingViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Registered under this ARouter path, so RouterJump and other modules can open it by path. The
 * view model is bound through the IViewModel annotation.
 */
@Route(path = "/main/activity/bike/setting")
@IViewModel(BikeSettingViewModel::class)
class BikeSettingActivity : BaseMvvmActivity<BikeSettingViewModel>() {

    /**
     * The binding is inflated lazily, once, on the first binding call. Every later call returns the
     * same instance.
     */
    private val bindingLazy = lazy {
        MainActivityBikeSettingBinding.inflate(layoutInflater)
    }

    override val binding: MainActivityBikeSettingBinding get() = bindingLazy.value

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            // The lite flavor hides the custom riding mode and bike info rows, so their click
            // handlers below cannot be reached there.
            if (isLiteFlavor()) {
                customRidingModesLiv.visibility = View.GONE
                bikeInfoLiv.visibility = View.GONE
            } else {
                customRidingModesLiv.visibility = View.VISIBLE
                bikeInfoLiv.visibility = View.VISIBLE
            }
            // 调整switch颜色
            alarmInfoSwitch.trackTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ), intArrayOf(
                    ResUtils.getColor(R.color.colorPrimary),
                    ResUtils.getColor(R.color.white),
                )
            )

            //修改名字（车型名字）
            nameLiv.setOnSingleClickListener {
                // bikeInfo must already hold a value when the row is tapped. A missing bike name
                // prefills the dialog with an empty string.
                val list = viewModel.bikeInfo.value!!
                // The entered name goes to updateBike with null as the second argument. The new
                // name reaches the row through the bikeInfo observer in initData.
                InputDialog(
                    context = context,
                    default = list.info?.bikeName ?: "",
                    title = ResUtils.getString(R.string.ui_showmessage_bind_bike_name),
                    maxLenght = 20,
                    onInput = {
                        viewModel.updateBike(it, null)
                    },
                ).show()
            }

            //修改型号型号
            modelLiv.setOnSingleClickListener {
                RouterJump.openBikeModel()
            }

            //信息
            bikeInfoLiv.setOnSingleClickListener {
                RouterJump.openBikeSettingInfo()
            }

            //更新固件
            updateFirmwareLiv.setOnSingleClickListener {
                MainOtaUtils.openOtaPage(this@BikeSettingActivity)
            }
            //单位
            unitTypeLiv.setOnSingleClickListener {
                // With a connection, a unit type that is already cached opens the dialog at once.
                // Only a null cache triggers a Bluetooth read first.
                if (BleManager.get().isConnected()) {
                    if (viewModel.unitType.value == null) {
                        val handle = HttpUiHandle.create(context)
                        handle.postRequestStart()
                        var context: CoroutineContext = handle.toCoroutineContext()
                        // 没有异常处理器时使用全局的
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            context += BaseUtils.coroutineExceptionHandler!!
                        }
                        lifecycleScope.launch(context) {
                            // delay(0) suspends once before the Bluetooth read starts. The click
                            // handler returns first, and the loading UI from handle.postRequestStart() can
                            // show.
                            delay(0)
                            // Setting the read result also updates the subtitle through the
                            // unitType observer. If the read gives null, openUnitTypeDialog shows
                            // the failure toast instead of a dialog.
                            viewModel.unitType.value = BleMsgGet.getDisplayUnitType()
                            handle.postRequestEnd()
                            openUnitTypeDialog()
                        }
                    } else {
                        openUnitTypeDialog()
                    }
                } else {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                }
            }
            //限速设置
            limitSpeedLiv.setOnSingleClickListener {
                if (BleManager.get().isConnected()) {
                    // The result is not used here. The row updates once the view model posts
                    // speedLimitText.
                    viewModel.getSpeedLimitConfig()
                } else {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                }
            }
            //电子围栏
            val bike = EBikeManage.instance.bikeInfo
            // Visibility is decided once, from the bike held by EBikeManage when the view is
            // built. A null bike or a bike that is not a VBox hides the geofence row.
            genfenceLiv.visibility = if (bike?.isVBox() == true) View.VISIBLE else View.GONE
            genfenceLiv.setOnSingleClickListener {
                RouterJump.openGenFenceList()
            }

            //绑定摄像头
            addAeyeCameraLiv.setOnSingleClickListener {
                RouterJump.openCameraAdd1()
            }

            // 自定义骑行模式
            customRidingModesLiv.setOnSingleClickListener {
                if (BleManager.get().isConnected()) {
                    val handle = HttpUiHandle.create(context)
                    handle.postRequestStart()
                    var context: CoroutineContext = handle.toCoroutineContext()
                    // 没有异常处理器时使用全局的
                    if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        context += BaseUtils.coroutineExceptionHandler!!
                    }
                    lifecycleScope.launch(context) {
                        // Same single suspension as in the unit-type path, so the loading UI can
                        // appear before the read starts.
                        delay(0)
                        // 读取助力比，判断车型是否支持
                        val ratio = BleMsgGet.getAssistRatio(AssisLevel.ECO, AssistRatioType.SUPPORT, retryCount = 2)
                        handle.postRequestEnd()
                        // Any non-null ratio opens the custom riding mode page. Null shows the
                        // not-supported toast.
                        if (ratio != null) {
                            RouterJump.openCustRidingMode() // 能读取到就说明车型支持，就跳转
                        } else {
                            SuperToast.show(ResUtils.getString(R.string.main_bike_setting_crm_no_use))
                        }
                    }
                } else {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                }
            }


            // 绑定 airmax 电池
            addAirmaxLiv.setOnSingleClickListener {
                RouterJump.openAirMaxMain()
            }
        }

    }

    override fun initData() {
        super.initData()
        //车辆信息变化
        viewModel.bikeInfo.observe(this) {
            binding.run {
                nameLiv.subTitle = it.info?.bikeName ?: ""
                modelLiv.subTitle = it.info?.bikeModel?.modelName ?: ""
            }
        }
        //单位变化
        viewModel.unitType.observe(this) {
            // Both a null unit type and an empty typeName show "N/A". For example, a typeName of
            // "km/h" is shown as is, and "" becomes "N/A".
            binding.unitTypeLiv.subTitle = (it?.typeName ?: "").ifEmpty { "N/A" }
        }
        //限速变化
        viewModel.speedLimitText.observe(this) {
            // An empty speed-limit text is shown as "N/A".
            binding.limitSpeedLiv.subTitle = it.ifEmpty { "N/A" }
        }
        EventBus.get("OTA_HAS_VERSION").observeX(this) {
            // The payload is cast straight to HasNewVersion. Only an event for the current bike
            // changes the tip icon, which is shown when hasVersion is true.
            val version = it as HasNewVersion
            binding.run {
                if (version.isCurrentBike()) {
                    updateFirmwareLiv.binding.msgTipsIv.isVisible = version.hasVersion
                }
            }
        }
    }

    //显示单位选择对话框
    private fun openUnitTypeDialog() {
        // Shows the unit-type dialog for the cached value, or a failure toast when no value is
        // cached.
        val unitType = viewModel.unitType.value
        if (unitType != null) {
            UnitTypeDialog(context, unitType) {
                // On selection the new unit is stored through BikeUnitType first. The LiveData is
                // then updated, which refreshes the subtitle, and getBleData asks for fresh bike
                // data last.
                BikeUnitType.setUnitType(value = it.value)
                viewModel.unitType.value = it
                viewModel.getBleData()
            }.show()
        } else {
            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
        }
    }


}
