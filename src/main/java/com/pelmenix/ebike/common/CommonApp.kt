/*
 * Sets up app-wide behavior for the application process: the base context is wrapped for language,
 * night mode is reapplied around configuration changes, and onCreate wires push, language, theme,
 * layout, string, notification, map, SDK and keep-alive setup before initBle. Most setup registers
 * callbacks or factories on library objects that run later, so nothing here performs user-visible
 * work directly. The BLE callbacks reach the foreground activity through currentComponentActivity,
 * so they do nothing when no activity is available.
 */
package com.pelmenix.ebike.common

import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.welranor.core.launchForResult
import com.welranor.keeplive.KeepLive
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.LoadSwitch
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.notify.NotifyActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.common.mode.javabean.JpushJsonData
import com.pelmenix.ebike.common.utils.jpush.JpushUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.common.utils.language.ResLaterHandleResult
import com.pelmenix.ebike.common.utils.MapLibUtils
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.sdk.google.GoogleSdk
import com.pelmenix.ebike.common.utils.sdk.mob.MobUtils
import com.pelmenix.ebike.common.utils.sdk.um.UmSdkUtils
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.common.utils.ui.LayoutInflaterFactory
import com.pelmenix.ebike.common.widget.other.AppOnLoadLayoutListener
import com.pelmenix.ebike.libcore.AbsApplication
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.requestPermission

class CommonApp : AbsApplication() {
    /**
     * The language wrap is applied first, so the superclass wraps an already localized context.
     */
    override fun wrapBaseContext(base: Context): Context {
        return super.wrapBaseContext(LanguageUtils.wrapContext(base))
    }

    /**
     * Night mode is applied both before and after the superclass handles the new configuration.
     */
    override fun onPreConfigurationChanged(newConfig: Configuration) {
        super.onPreConfigurationChanged(newConfig)
        DayNightUtils.applyNightMode()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DayNightUtils.applyNightMode()
    }

    override fun onCreate() {
        super.onCreate()
        JpushUtils.init()

        LanguageUtils.init()
        DayNightUtils.init()
        LayoutInflaterFactory.init(AppUtils.app)
        // 加载、空数据、错误页由 AppOnLoadLayoutListener 填写
        LoadSwitch.layoutListenerFactory = { context, click -> AppOnLoadLayoutListener(context, click) }
        // The greedy pattern spans from the first "{{" to the last "}}", so "a {{x}} b {{y}}" has
        // "{{x}} b {{y}}" replaced as a single match.
        ResUtils.setStringHandler { res, value ->
            value.replace("\\{\\{.*\\}\\}".toRegex(), ResLaterHandleResult(value))
        }
        NotifyActivity.setOnNotifyClick { context, intent ->
            if (AppUtils.isDebug) {
                LogUtils.d("通知栏点击，当前状态" + ActivityUtils.getAppStatus(true))
            }
            // The app is pulled up only when the action is KEEP_NOTIFY_TYPE and the status check
            // returns 2; the event-bus post and push handling below run on every click.
            if (intent.action == "KEEP_NOTIFY_TYPE" && ActivityUtils.getAppStatus(true) == 2) {
                //如果是启动APP的，需要拉起APP
                RouterJump.startApp(context)
            }
            //发送到app消息总线
            EventBus.get<Intent>("ON_PUSH_CLICK").post(intent)

            //需要内部处理通知的内容
            JpushUtils.handlePush(
                AppUtils.app,
                JpushJsonData().apply {
                    // A null action becomes the empty string, so id and type are always set.
                    id = intent.action.orEmpty().hashCode()
                    type = intent.action.orEmpty()
                }
            )
        }
        MapLibUtils.initMap()
        MobUtils.init()
        CurrentAppInit.init()
        // Keep-alive notifications open NotifyActivity, which routes clicks to the handler
        // registered above.
        KeepLive.setNotifyIntent(Intent(AppUtils.app, NotifyActivity::class.java))
        //打印debug日志
        KeepLive.setDebug(false)
        //是否使用KeepService(后台服务)
        KeepLive.setUseKeepService(true)
        KeepLive.setOnServiceStart {}
        GoogleSdk.init()
        UmSdkUtils.preInit()
        // BLE setup runs last, after the SDK and keep-alive setup.
        initBle()
    }

    private fun initBle() {
        //允许开启自动连接
        BleConfig.setAutoConnect(1)
        //蓝牙开关状态回调
        BleConfig.setRequestEnable { call ->
            currentComponentActivity()
                ?.launchForResult(Intent(ACTION_REQUEST_ENABLE)) { res ->
                    call?.invoke(res.resultCode == RESULT_OK)
                }

        }
        BleConfig.setDebug(true)
        BleConfig.setUserIdProvider {
            // An empty string is passed when no login service or user id is available.
            RouterManage.loginService()?.getUserId() ?: ""
        }
        //GPS开关状态
        BleConfig.setGpsOpenCheck {
            GpsCheck.isOpen()
        }
        BleConfig.setGpsPermissionCheck {
            GpsCheck.hasPermission()
        }
        // Reads CMD_DELAY from the "default" store; only a positive value overrides BleConfig, so
        // a stored 150 calls setCmdDelay(150) while 0 changes nothing.
        val lon = StoreUtils.getLong("CMD_DELAY", 0L, "default")
        if (lon > 0) {
            BleConfig.setCmdDelay(lon)
        }
        BleConfig.setPermissionRequest { permission, type, deny, success ->
            //蓝牙权限处理
            currentComponentActivity()?.let {
                // Only type 2 picks the longer explanation; every other type gets the generic
                // text.
                val content = when (type) {
                    2 -> R.string.permission_ble_content
                    else -> R.string.permission_ble
                }
                // With no current activity neither deny nor success is invoked.
                it.requestPermission(
                    permission,
                    ResUtils.getString(content),
                    isShowDialog = true,
                    denied = deny,
                    success = { success?.invoke() }
                )
            }
        }
        //蓝牙权限是否授权
        BleConfig.setPermissionCheck {
            // The permission array is spread into the vararg check.
            PermissionUtils.hasPermissions(AppUtils.app, *it)
        }
    }
}
