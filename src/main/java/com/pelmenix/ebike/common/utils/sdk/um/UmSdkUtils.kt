/*
 * Umeng analytics is set up in two stages behind a debug check. preInit pre-initialises the SDK
 * and subscribes an observer to the PROTOCOL_OK bus event, and that event later runs initUmSdk.
 * initUmSdk removes that observer and clears its field so the protocol hook fires at most once. It
 * then routes EXIT_LOGIN events to a profile sign-off, reports consent and runs the full init.
 * initUmSdk can also be called directly, for example once the protocol was already accepted.
 */
package com.pelmenix.ebike.common.utils.sdk.um

import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

object UmSdkUtils {
    /**
     * Analytics stays off whenever AppUtils.isDebug is true; every public method checks this flag
     * first.
     */
    private val enabled = !AppUtils.isDebug
    /**
     * Set to null after the first full init, so any later preInit call skips registering it again.
     */
    private var protocolOkObserver: Observer<Any?>? = Observer { this.onProtocolOk(it) }

    private fun onProtocolOk(o: Any?) {
        initUmSdk()
    }

    private fun onExitLogin(o: Any?) {
        signOffProfile()
    }

    /**
     * 初始化友盟 SDK
     */
    fun initUmSdk() {
        if (enabled) {
            val observer = protocolOkObserver
            if (observer != null) {
                EventBus["PROTOCOL_OK"].unObserve(observer)
                protocolOkObserver = null
            }
            // Logout events reach signOffProfile through onExitLogin.
            EventBus["EXIT_LOGIN"].observeForeverX(Observer<Any?> { this.onExitLogin(it) })
            // Consent is reported as granted before UMConfigure.init is called.
            UMConfigure.submitPolicyGrantResult(AppUtils.app, true)
            UMConfigure.init(
                AppUtils.app,
                SdkKeyManage.appKey,
                "sampleApp",
                1,
                ""
            )
        }
    }


    /**
     * 清除友盟 SDK 信息
     */
    fun signOffProfile() {
        if (enabled) {
            MobclickAgent.onProfileSignOff()
        }
    }

    /**
     * 关闭友盟 SDK 采集进程
     */
    fun killProcess() {
        if (enabled) {
            MobclickAgent.onKillProcess(AppUtils.app)
        }
    }

    /**
     * 预初始化友盟 SDK
     */
    fun preInit() {
        if (enabled) {
            UMConfigure.preInit(AppUtils.app, SdkKeyManage.appKey, "sampleApp")
            // Inside this branch isDebug is false, so SDK logging is switched off.
            UMConfigure.setLogEnabled(AppUtils.isDebug)
            val observer = protocolOkObserver
            if (observer != null) {
                EventBus["PROTOCOL_OK"].observeForeverX(observer)
            }
        }
    }
}
