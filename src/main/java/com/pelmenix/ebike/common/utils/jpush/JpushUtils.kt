/*
 * Handles JPush setup and opening pushes. init holds data collection back until the user accepts
 * the agreement, then starts the SDK and creates the notification channel. The alias and tag calls
 * tie the device to the logged-in user. Incoming data goes through handlePush, which either jumps
 * at once or, for app status 2, parks the data and starts the app. handlePendingPush later drains
 * that parked data together with the URL backlog in PullJumpManage, which also dispatches back
 * through handlePush.
 */
package com.pelmenix.ebike.common.utils.jpush

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Observer
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.NotificationUtil
import com.pelmenix.ebike.common.mode.javabean.JpushJsonData
import com.pelmenix.ebike.common.utils.jump.PullJumpManage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.libcore.router.RouterManage

object JpushUtils {
    /**
     * Request codes passed to the JPush alias and tag calls, one per operation so their results
     * can be told apart; only this object can change them.
     */
    var aliasCode = 10086
        private set
    var deleteAliasCode = 10087
        private set
    var tagsCode = 10088
        private set
    var deleteAliasCodeAlt = 10089
        private set

    private var pendingPushData: JpushJsonData? = null
    /**
     * Kept as a field so the same instance can be removed later; it is nulled after the first
     * agreement, so a later init does not register it again.
     */
    private var protocolObserver: Observer<Any?>? = Observer { onProtocolAgreed(it) }

    private fun onProtocolAgreed(o: Any?) {
        // Turns JPush data collection on when the agreement event arrives, then detaches so this
        // runs once.
        JCollectionAuth.setAuth(AppUtils.app, true)
        unregisterProtocolObserver()
    }

    private fun unregisterProtocolObserver() {
        protocolObserver?.let {
            EventBus["PROTOCOL_OK"].unObserve(it)
            protocolObserver = null
        }
    }

    /**
     * 消费待处理的推送
     */
    fun handlePendingPush(context: Context) {
        // Consumed at most once: the field is cleared before dispatch, so a second call does
        // nothing until handlePush stores new data, and data handlePush parks again is kept.
        pendingPushData?.let {
            pendingPushData = null
            handlePush(context, it)
        }
        // 同时消费 URL 方式积压的 PullJumpManage 数据
        PullJumpManage.handlePending(context)
    }

    fun handlePush(context: Context, data: JpushJsonData?) {
        // The badge is cleared even when data is null or has an empty type and nothing else
        // happens.
        JPushInterface.setBadgeNumber(AppUtils.app, 0)
        val appRunStatus = ActivityUtils.getAppStatus()
        if (data == null || data.type.isEmpty()) return
        LogUtils.e("Jpush HandlePush appRunStatus = $appRunStatus", null)
        // Status 2 parks the data for handlePendingPush and starts the app; any other status jumps
        // right away.
        if (appRunStatus == 2) {
            // 先保存数据，再跳转
            pendingPushData = data
            RouterJump.startApp(context)
        } else {
            jumpForPush(context, data)
        }
    }

    fun init() {
        // 如果用户还未同意协议，延迟调用 setAuth 直到协议通过
        if (!AppStoreUtils.isXieyiAgreed) {
            // Until agreement, collection stays off and the observer waits for PROTOCOL_OK to turn
            // it on; when already agreed, neither step runs.
            protocolObserver?.let {
                EventBus["PROTOCOL_OK"].observeForeverX(it)
            }
            JCollectionAuth.setAuth(AppUtils.app, false)
        }
        // 控制是否打开debug日志
        JPushInterface.setDebugMode(AppUtils.isDebug)
        // 初始化极光推送
        JPushInterface.init(AppUtils.app)
        JPushInterface.setBadgeNumber(AppUtils.app, 0)
        JCoreInterface.testCountryCode("us")
        LogUtils.d("极光推送:RegistrationID = ${JCoreInterface.getRegistrationID(AppUtils.app)}")
        showNotification()
    }

    fun showNotification() {
        // 小米专版
        if (DeviceUtil.instance.getBrand().lowercase() == "xiaomi") {
            NotificationUtil.createChannel("Pelmenix Jpush", name = AppUtils.appName, importance = NotificationManager.IMPORTANCE_HIGH)
        } else {
            NotificationUtil.createChannel("Pelmenix Jpush", name = AppUtils.appName, importance = NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    /**
     * 设置别名
     */
    fun setAliasForLogin(){
        val service = RouterManage.loginService()
        // A missing login service or a logged-out user leaves the alias unchanged; the alias set
        // is the user id.
        if (service?.isLoggedIn() == true) {
            JPushInterface.setAlias(AppUtils.app, aliasCode, service.getUserId())
        }
    }

    /**
     * 设置标签
     */
    fun setTagsForLogin(tags: Set<String>) {
        val service = RouterManage.loginService()
        if (service?.isLoggedIn() == true) {
            JPushInterface.setTags(AppUtils.app, tagsCode, tags)
        }
    }
    /**
     * 通知跳转指引
     */
    fun jumpForPush(context: Context, data: JpushJsonData) {
        data.jumpData.jump()
    }

    /**
     * 删除别名
     */
    fun deleteAlias() {
        JPushInterface.deleteAlias(AppUtils.app, deleteAliasCode)
    }
    /**
     * 删除别名
     */
    fun deleteAliasAlt() {
        JPushInterface.deleteAlias(AppUtils.app, deleteAliasCodeAlt)
    }
}
