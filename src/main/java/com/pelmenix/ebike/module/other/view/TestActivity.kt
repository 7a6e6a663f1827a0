/*
 * Builds a debug screen where each button runs one developer action: opening test pages by route
 * or intent, sending BLE commands through BleMsgSet, switching map type, server host, proxy and
 * command delay, and starting app package downloads. initView is where every listener is attached,
 * and it also sets the starting labels of the toggle buttons from StoreUtils. Settings are kept in
 * the "default" store under keys such as FORCE_MAP_TYPE, NO_PROXY, NAV_AUTO, CAN_NAV,
 * BASE_URL_TYPE and CMD_DELAY. The proxy, navigation and command-delay handlers write the store
 * first and then read it back to set their label, so each label shows what was stored. RSSI change
 * events from BleLiveData are passed to showBleStatus.
 */
package com.pelmenix.ebike.module.other.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.utils.other.ClipboardUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.AppType
import com.pelmenix.ebike.libcore.utils.flavors.getCurrentAppType
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Registered with ARouter under this path, so other modules can open it by the path string without
 * referencing the class.
 */
@Route(path = "/other/activity/test")
class TestActivity : BaseActivity() {

    /**
     * Inflated on first access; showBleStatus reads it through the activity passed in rather than
     * through this.
     */
    override val binding: OtherActivityTestBinding by lazy { OtherActivityTestBinding.inflate(layoutInflater) }

    private val imageUrls = listOf<String>(
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4135477902,3355939884&fm=26&gp=0.jpg",
            "http://img1.cache.netease.com/catchpic/A/A0/A0153E1AEDA115EAE7061A0C7EBB69D2.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584594344314&di=4eb56ec22f47949d7c36069f55403e5c&imgtype=0&src=http%3A%2F%2Fimg.improve-yourmemory.com%2Fpic%2Fe573f475a02c84bf35a44be7cff56307-0.jpg",
            "http://uploadfile.bizhizu.cn/up/03/50/95/0350955b21a20b6deceea4914b1cfeeb.jpg.source.jpg",
            "http://pic1.win4000.com/wallpaper/7/5860842b353da.jpg",
            "http://pic1.win4000.com/wallpaper/b/566a37b05aac3.jpg",
    );


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    /**
     * Starts TestLogActivity with an explicit intent, called on the activity passed in.
     */
    private fun openLogPage(activity: TestActivity, view: View) {
        activity.startActivity(Intent(context, TestLogActivity::class.java))
    }

    /**
     * Parses a fixed hex frame with a fresh BleBikeGattCallback and no connected device, then logs
     * the parsed result, so the parser can be run offline.
     */
    private fun sendBleTestCommand(view: View) {
        val data = HexUtils.hexToBytes("0302040105000a00323034563134000533dcda03")
        var info = BleBikeGattCallback().parseValue(data)
        LogUtils.d("aaaa $info")
    }

    private fun showMapTypeDialog(activity: TestActivity, view: View) {

        // FORCE_MAP_TYPE is reset to -1 on every pick, so the automatic option leaves -1 stored,
        // while the two named options overwrite it with 1 or 2 straight away.
        CommonSelectListDialog(
            activity,
            "请选择地图类型",
            datas = listOf("自动", "Google地图", "高德地图"),
            onSelectChang = {
                StoreUtils.putInt(
                    "FORCE_MAP_TYPE",
                    -1,
                    "default"
                )
                if (it == "Google地图") {
                    // The value given to MapUtils.setMapType equals the value then stored in
                    // FORCE_MAP_TYPE: 1 here and 2 in the next branch.
                    MapUtils.setMapType(1)
                    StoreUtils.putInt(
                        "FORCE_MAP_TYPE",
                        1,
                        "default"
                    )
                    SuperToast.show("切换完成")
                } else if (it == "高德地图") {
                    MapUtils.setMapType(2)
                    StoreUtils.putInt(
                        "FORCE_MAP_TYPE",
                        2,
                        "default"
                    )
                    SuperToast.show("切换完成")
                } else {
                    // The automatic choice does not call setMapType; it requests a
                    // GPS-plus-network location, and its toast is shown only from the location
                    // callback, so the toast waits for a location result.
                    LocationUtils.createLocManage(activity, priority = LocPriority.GPS_NETWORK, callback = {
                        SuperToast.show("切换完成")
                    }).requestLocation()
                }
            }).show()
    }

    /**
     *  //蓝牙状态改变的时候监听
     */
    private fun showBleStatus(activity: TestActivity, it: BaseImplBleService) {
        // Updates the label only while an active disconnect is in progress. Otherwise the label
        // keeps the last text shown.
        if (it.isDisconnecting) {
            // Shows the address and the last error code joined by a comma and a space.
            activity.binding.rssiTv.text = it.address + ", " + it.lastErrorCode
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this);
        binding.ceshiButton.setOnClickListener { openHomeServiceA(it) }
        binding.ceshiButtonRiding.setOnClickListener { openHomeServiceB(it) }
        binding.ceshiButton2.setOnClickListener { openLogPage(this, it) }
        // Fall back to the app-wide exception handler when none is set
        var context: CoroutineContext = EmptyCoroutineContext
        // An EmptyCoroutineContext holds no handler, so the first check is always true and only
        // the presence of the global handler decides.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        lifecycleScope.launch(context) {
            delay(2 * 1000)
        }
        binding.ceshiButton4.setOnClickListener { clearLogConfig(it) }
        binding.ceshiButton3.setOnClickListener { onEmptyClick(it) }
        binding.ceshiButton6.setOnClickListener { sendBleTestCommand(it) }
        binding.ceshiButton7.setOnClickListener { setMessageType(it) }
        binding.ceshiButton8.setOnClickListener { setSpeedLimit(it) }
        binding.ceshiButton9.setOnClickListener { showMapTypeDialog(this, it) }
        binding.androidLocation.setOnSingleClickListener {
            LocationUtils.createLocManage(
                priority = LocPriority.GPS
            ).requestLocation()
        }
        binding.actionCmd.setOnSingleClickListener {
            RouterJump.navigate("/other/activity/test/cmd")
        }
        binding.actionCmdDelay.setOnSingleClickListener {
            RouterJump.navigate("/other/activity/test/cmd/delay")
        }
        binding.actionZhengduan.setOnSingleClickListener {
            // Opens the diagnosis report with the fixed argument 128.
            RouterJump.openDiagnosisReport(128)
        }
        binding.actionSysShare.setOnSingleClickListener {
        }
        binding.actionSendPasswordUpdate.setOnSingleClickListener {
            // Sends the password update over BLE; only a successful result is logged.
            BleMsgSet.updatePassword("456789") {
                if (it.isSuccess) {
                    LogUtils.d("密码修改成功")
                }
            }
        }
        binding.actionAppCrash.setOnSingleClickListener {
            // cancelable(false) keeps back presses and outside taps from closing the dialog.
            MaterialDialog(this@TestActivity).show {
                cancelable(false)
                title(res = R.string.ui_showmessage_tips)
                // A missing or empty APP_CRASH entry is shown as the no-exception text. The OK
                // handler reads the store again with the same fallback, so the copied text matches
                // what was shown.
                message(
                    text = StoreUtils.getString(
                        "APP_CRASH",
                        "",
                        "default"
                    ).let { if (it.isNullOrEmpty()) "无异常" else it })
                okButton {
                    ClipboardUtils.copyText(
                        StoreUtils.getString(
                            "APP_CRASH",
                            "",
                            "default"
                        ).let { if (it.isNullOrEmpty()) "无异常" else it }
                    )
                }
            }
        }
        // NO_PROXY defaults to true, so with nothing stored the label shows (No). Each tap stores
        // the inverse of the current value and then reads it back for the label; for example, true
        // becomes false and the label shows (Yes).
        binding.actionNoPoxy.let { view ->
            view.text =
                "代理${if (StoreUtils.getBoolean("NO_PROXY", true, "default")) "(No)" else "(Yes)"}"
            view.setOnSingleClickListener {
                StoreUtils.putBoolean(
                    "NO_PROXY",
                    !StoreUtils.getBoolean("NO_PROXY", true, "default"),
                    "default"
                )
                view.text =
                    "代理${if (StoreUtils.getBoolean("NO_PROXY", true, "default")) "(No)" else "(Yes)"}"
            }
        }
        // Passes a package name and a web address to PelmenixUtils.openAppOrWeb, with 500 given to
        // the click helper.
        binding.actionMockLocation.setOnSingleClickListener(500) {
            PelmenixUtils.openAppOrWeb(
                "com.example.fakelocation",
                "https://www.pgyer.com/YOUR_APP_ID"
            )
        }
        binding.actionDownload.setOnSingleClickListener {
            // Starts the download only for the flavor this build reports.
            checkAppUpdate(getCurrentAppType())
        }
        binding.actionDownload2.setOnSingleClickListener {
            // Calls checkAppUpdate once for each AppType value; a type with no branch there only
            // has the download folder cleared.
            AppType.values().forEach { type ->
                checkAppUpdate(type)
            }
        }
        binding.startHome.setOnSingleClickListener {
            RouterJump.openHome()
        }
        binding.actionNav.setOnSingleClickListener {
            startActivity(Intent(this@TestActivity, TestNavActivity::class.java))
        }
        binding.actionNavZuto.setOnSingleClickListener {
            // NAV_AUTO defaults to false; each tap stores the inverse and the label then reads the
            // stored value back.
            StoreUtils.putBoolean(
                "NAV_AUTO",
                !StoreUtils.getBoolean(
                    "NAV_AUTO",
                    false,
                    "default"
                ),
                "default"
            )
            binding.actionNavZuto.text =
                "自动导航（${
                    StoreUtils.getBoolean(
                        "NAV_AUTO",
                        false,
                        "default"
                    )
                }）"
        }
        // Sets the starting label in the same format the click handler uses, so the text is
        // correct before the first tap.
        binding.actionNavZuto.text =
            "自动导航（${StoreUtils.getBoolean("NAV_AUTO", false, "default")}）"
        binding.actionCanNav.setOnSingleClickListener {
            // CAN_NAV follows the same toggle pattern as NAV_AUTO, also defaulting to false.
            StoreUtils.putBoolean(
                "CAN_NAV",
                !StoreUtils.getBoolean("CAN_NAV", false, "default"),
                "default"
            )
            binding.actionCanNav.text =
                "允许导航（${
                    StoreUtils.getBoolean(
                        "CAN_NAV",
                        false,
                        "default"
                    )
                }）"
        }
        // Starting label for CAN_NAV, in the same format the handler writes.
        binding.actionCanNav.text =
            "允许导航（${StoreUtils.getBoolean("CAN_NAV", false, "default")}）"
        binding.actionAddBle.setOnSingleClickListener {
            MaterialDialog(this).show {
                // The typed text is uppercased and appended to the list from
                // BleBikeGattCallback.getMacPrefixes; for example, aa:bb is added as AA:BB, with
                // no other change to the text.
                input(hint = "请输入Mck地址，用':'号隔开") { _, name ->
                    BleBikeGattCallback.getMacPrefixes().add(
                        name.toString().uppercase()
                    )
                    SuperToast.show(ResUtils.getString(R.string.ui_page_tips_ok))
                }
                positiveButton(R.string.ui_page_tips_ok)
            }
        }
        binding.actionSwitchHost.setOnSingleClickListener {
            MaterialDialog(this).show {
                title(text = "当前：${HttpManager.getBaseUrl()}")
                // With waitForPositiveButton = false, tapping an item runs the callback at once
                // instead of waiting for OK.
                listItems(
                    items = arrayListOf("清除", "正式地址", "测试地址"),
                    waitForPositiveButton = false
                ) { _, index, _ ->
                    val old = HttpManager.getBaseUrl()
                    // Index 0 is the clear item and removes BASE_URL_TYPE. Indices 1 and 2 are
                    // stored as they are, so the stored number equals the item's position in the
                    // list.
                    if (index == 0) {
                        StoreUtils.remove("BASE_URL_TYPE", "default")
                    } else {
                        StoreUtils.putInt(
                            "BASE_URL_TYPE",
                            index,
                            "default"
                        )
                    }
                    // resetBaseUrl works out the address again after the store change.
                    // onLoginSuccess is run again only when the address differs from the one read
                    // before, so picking the host already in use does nothing more.
                    HttpManager.resetBaseUrl()
                    if (old != HttpManager.getBaseUrl()) {
                        RouterManage.loginService()?.onLoginSuccess()
                    }
                }
                positiveButton(R.string.ui_page_tips_ok)
            }
        }
        binding.actionSwitchCmdDelay.setOnSingleClickListener {
            CommonSelectListDialog(
                this,
                "指令间隔",
                datas = listOf("默认", "50", "100", "200", "300", "400", "500"),
            ) {
                // The default item gives null from toIntOrNull and removes CMD_DELAY; a pick such
                // as "200" stores 200.
                it.toIntOrNull().run {
                    if (this == null) {
                        StoreUtils.remove("CMD_DELAY", "default")
                    } else {
                        StoreUtils.putInt(
                            "CMD_DELAY",
                            this,
                            "default"
                        )
                    }
                }
                // BleConfig receives null for the default item and 200L for "200", in step with
                // the store.
                BleConfig.setCmdDelay(it.toLongOrNull())
                // StoreUtils.contains picks the label format. After the key is removed the label
                // drops its number, so the 0 default of getInt is never shown.
                binding.actionSwitchCmdDelay.text =
                    if (StoreUtils.contains("CMD_DELAY", "default")) "指令间隔（${
                        StoreUtils.getInt(
                            "CMD_DELAY",
                            0,
                            "default"
                        )
                    }）" else "指令间隔"
            }.show()
        }
        // Starting label built with the same rule the dialog callback uses.
        binding.actionSwitchCmdDelay.text = if (StoreUtils.contains("CMD_DELAY", "default")) "指令间隔（${
            StoreUtils.getInt(
                "CMD_DELAY",
                0,
                "default"
            )
        }）" else "指令间隔"
        //蓝牙状态改变的时候监听
        BleLiveData.bike.rssiChangeLiveData.observeX(this) {
            // Each RSSI change event passes the service object on; showBleStatus changes the label
            // only while it is disconnecting.
            showBleStatus(this, it)
        }
    }

    /**
     * Clears the default download folder, then starts the download whose URL matches the given
     * flavor. Flavors outside the six listed branches reach else and only have the folder cleared.
     */
    fun checkAppUpdate(appType: AppType) {
        FileUtils.deleteFolder(DownloadManager.getDefaultFilePath())
        when (appType) {
            AppType.Pelmenix -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_1")
            AppType.Storck -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_2")
            AppType.NEOMOUV -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_3")
            AppType.TOTEM -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_4")
            AppType.Mixte -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_5")
            AppType.IGO -> AppUpdate.startDownload("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_6")
            else -> {}
        }
    }


    private fun openHomeServiceA(view: View) {
        // If no home service is registered, the ?. call skips onHomeResume.
        RouterManage.homeService()?.onHomeResume()
    }

    private fun openHomeServiceB(view: View) {
        // Same lookup as above, but calls refreshHome.
        RouterManage.homeService()?.refreshHome()
    }

    private fun clearLogConfig(view: View) {
        // Clears the log settings held by LogConfig.
        LogConfig.clear()
    }

    private fun onEmptyClick(view: View) {
    }

    private fun setMessageType(view: View) {
        // Sends unit type 1 with an empty result callback, so the reply is not acted on.
        BleMsgSet.setUnitType(1) {

        }
    }

    private fun setSpeedLimit(view: View) {
        // Sends a maximum speed limit of 46 as a Float; only a successful result is logged.
        BleMsgSet.setMaxSpeedLimit(46f) {
            if (it.isSuccess) {
                LogUtils.d("限速修改成功")
            }
        }
    }

    override fun getDelegate(): AppCompatDelegate {
        return super.getDelegate()
    }


}
