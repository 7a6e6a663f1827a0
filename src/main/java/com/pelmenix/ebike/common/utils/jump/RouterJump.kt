/*
 * Wraps ARouter page navigation behind one method per destination route. Most openers pass a route
 * path and an optional key/value map to navigate. navigate builds a Postcard, attaches the map
 * through withParams, applies optional intent flags and green channel, then runs either the
 * caller's lambda or defaultNavigation. A few openers build the Postcard directly so they can set
 * typed extras or flags. The start methods launch coroutines on the current component activity's
 * lifecycle scope, adding BaseUtils' exception handler when one exists, so they can wait for
 * Bluetooth or fetch agreement text before navigating.
 */
package com.pelmenix.ebike.common.utils.jump

import android.app.Activity
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.withParams
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.web.getAgreementText
import com.pelmenix.ebike.libcore.utils.flavors.isCustomFlavor
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Description: 页面跳转
 */
object RouterJump {
    /**
     * Calls currentActivity() inside the lambda, so the activity is looked up again at every
     * navigation rather than once when the object is created.
     */
    private val defaultNavigation: (Postcard) -> Any? = { post -> post.navigation(currentActivity()) }


    fun openUpdatePassword(): Any? {
        return ARouter.getInstance().build("/login/activity/updatepassword")
            .navigation(currentActivity())
    }

    fun openAbout(): Any? {
        return navigate("/user/activity/setting/about")
    }

    fun openAddGeofence(data: Serializable? = null): Any? {
        // The FLAG_DATA entry is put in the map even when data is null; how a null value is
        // handled is left to withParams.
        return navigate("/main/activity/addgeofence", mapOf("FLAG_DATA" to data))
    }

    fun openAirMaxMain(): Any? {
        return navigate("/device/activity/airmaxmain")
    }

    /**
     * Returns Unit rather than the navigation result, and does nothing at all on the custom
     * flavor.
     */
    fun openBikeInfo(type: Int, battertCount: Int) {
        if (isCustomFlavor()) {
            return
        }
        // Picks the page by type: 3 opens battery info with the count, 4 opens the vbox info page
        // without extras, and any other value, say 1, opens bike info with FLAG_TYPE = 1.
        when (type) {
            3 -> {
                navigate(
                    "/main/activity/bike/battery/info",
                    mapOf("FLAG_COUNT" to battertCount)
                )
            }

            4 -> {
                navigate("/main/activity/bike/vboxinfo")
            }

            else -> {
                navigate("/main/activity/bike/info", mapOf("FLAG_TYPE" to type))
            }
        }
    }

    fun openBikeLocation(bikeId: String = "") {
        // The default empty id is still sent as FLAG_ID, so the target page receives "" rather
        // than no extra.
        navigate("/main/activity/bike/location", mapOf("FLAG_ID" to bikeId))
    }

    fun openBikeModel(): Any? {
        return navigate("/main/activity/bike/model")
    }

    fun openBikeSetting(): Any? {
        return navigate("/main/activity/bike/setting")
    }

    fun openUserSetting(): Any? {
        return navigate("/user/activity/setting")
    }

    fun openBikeSettingInfo(): Any? {
        return navigate("/main/activity/bike/setting/info")
    }
    fun openRidingSortEdit(type: Int): Any? {
        return navigate("/main/activity/riding/sortedit", mapOf("FLAG_TYPE" to type))
    }

    fun openCameraAdd1(): Any? {
        return navigate("/device/activity/camera/add1")
    }


    fun openCustRidingMode(): Any? {
        return navigate("/main/activity/custridingmode")
    }


    fun openCustRidingModeDetails(index: Int, datas: List<*>) {
        // The list goes into the params map as List<*>; whether it can be carried as an extra
        // depends on how withParams handles that type.
        navigate(
            "/main/activity/custridingmodedetails",
            mapOf("FLAG_INDEX" to index, "FLAG_DATA" to datas)
        )
    }

    fun openUserInfo(): Any? {
        return navigate("/user/activity/userinfo")
    }


    fun openDiagnosisReport(code: Int): Any? {
        return navigate("/main/activity/diagnosis/report", mapOf("FLAG_ID" to code))
    }

    fun openFindDealers(): Any? {
        return navigate("/main/activity/finddealars")
    }

    fun openFeedback(code: Int? = null): Any? {
        return navigate("/user/activity/feedback", mapOf("FLAG_ID" to code))
    }

    fun openFeedbackDetails(id: String): Any? {
        // An empty id skips navigation and returns "", so callers get a String instead of whatever
        // navigation returned.
        return if (id.isNotEmpty()) navigate("/user/activity/feedbackdetails", mapOf("FLAG_ID" to id)) else ""
    }

    fun openFeedbackHistory(): Any? {
        return navigate("/user/activity/feedbackhistory")
    }

    /**
     * 启动导航- 寻找车辆
     */
    fun startFindBikeNav(gpsLatlng: MyLatLng) {
        // The route is only pushed from inside the block handed to GpsCheck.isOpenCheck, so
        // whether it navigates depends on that check; its Boolean result is discarded here.
        GpsCheck.isOpenCheck {
            navigate("/main/activity/mapnav/findbike", mapOf("FLAG_DATA" to gpsLatlng))
        }
    }


    fun openH5(url: String?, title: String? = null, otherParams: Map<String, Any?>? = null) {
        // A null or empty URL returns silently without opening the page.
        if (url.isNullOrEmpty()) {
            return
        }
        // Builds the Postcard directly so URL and title go in as String extras and the extra map
        // as a Serializable. otherParams is copied and cast with as?, so the extra is null when
        // otherParams is null or the copy is not a LinkedHashMap.
        ARouter.getInstance()
            .build("/other/activity/h5")
            .withString("FLAG_URL", url)
            .withString("FLAG_TITLE", title)
            .withSerializable("FLAG_DATA", otherParams?.toMutableMap() as? LinkedHashMap<String, Any?>)
            .navigation(currentActivity())
    }


    fun openHeartRateConnect(keywords: String = ""): Any? {
        return navigate("/device/activity/heartratet/connect", mapOf("FLAG_TYPE" to keywords))
    }

    fun openHeartRateInfo(): Any? {
        return navigate("/device/activity/heartrateinfo")
    }

    fun openHeartRateModelSetting(): Any? {
        return navigate("/device/activity/heartratet/modelsetting")
    }

    fun openHeartRateSelect(): Any? {
        return navigate("/device/activity/heartratet/select")
    }

    fun openHome(index: Int = -1) {
        // With SINGLE_TOP and CLEAR_TOP, an existing home activity in the task is brought to the
        // front and the activities above it are cleared, instead of a second copy being stacked.
        // The default index -1 is still sent.
        navigate("/home/activity/main", mapOf("FLAG_INDEX" to index), flags = FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
    }

    fun openImageLock(position: Int, listDatas: List<*>?, isShowDownload: Boolean = false) {
        // A null or empty list returns without navigating.
        if (listDatas.isNullOrEmpty()) {
            return
        }
        // The list is copied and cast with as? to ArrayList, so FLAG_DATA becomes null if the copy
        // is not an ArrayList.
        ARouter.getInstance()
            .build("/other/activity/image_lock")
            .withParams(mapOf("FLAG_DATA" to listDatas.toMutableList() as? ArrayList<*>, "FLAG_POSITION" to position, "FLAG_SHOW_DOWNLOAD" to isShowDownload))
            .navigation(currentActivity())
    }

    fun openLanguage(): Any? {
        return navigate("/user/activity/language")
    }

    fun openLaunchPage(): Any? {
        return navigate("/other/activity/launch")
    }

    fun openLogin() {
        // Uses the same SINGLE_TOP and CLEAR_TOP pair as openHome, so an existing login page is
        // reused and the pages above it are removed.
        ARouter.getInstance()
            .build("/login/activity/main")
            .withFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(currentActivity())
    }

    fun openLoginBind() {
        ARouter.getInstance()
            .build("/login/activity/loginbind")
            .navigation(currentActivity())
    }

    fun openMainScan(): Any? {
        return navigate("/main/activity/mainscan")
    }

    fun openMapNav(gpsLatlng: MyLatLng): Boolean {
        // Unlike startFindBikeNav, this returns the Boolean from GpsCheck.isOpenCheck to the
        // caller.
        return GpsCheck.isOpenCheck {
            navigate("/main/activity/mapnav", mapOf("FLAG_DATA" to gpsLatlng))
        }
    }

    fun openMyMessage(): Any? {
        return navigate("/user/activity/mymessage")
    }

    fun openMyQrCode(): Any? {
        return navigate("/user/activity/myqrcode")
    }

    fun openMyRoutes(): Any? {
        return navigate("/main/activity/myroutes")
    }

    /**
     * The optional navigation lambda replaces defaultNavigation, so a caller can decide how the
     * Postcard is launched. An empty ridingId does nothing.
     */
    fun openMyRoutesDetails(ridingId: String, navigation: ((Postcard) -> Any?)? = null) {
        if (ridingId.isNotEmpty()) {
            navigate("/main/activity/myroutesdetails", mapOf("FLAG_ID" to ridingId), navigation = navigation)
        }
    }

    fun openNavFavorPoint(): Any? {
        return navigate("/main/activity/nav/favor/point")
    }

    fun openNavSearch(): Any? {
        return navigate("/main/activity/nav/search")
    }

    fun openNavSelectPoint(): Any? {
        return navigate("/main/activity/nav/select/point")
    }

    fun openNotificationSettings(): Any? {
        return navigate("/user/activity/setting/notifications")
    }

    fun openCameraAdd2(): Any? {
        return navigate("/device/activity/camera/add2")
    }

    fun openCameraAdd3(ssid: String, password: String, hidden: Boolean): Any? {
        // These extras use plain lowercase keys instead of the FLAG_ names, so the receiving page
        // must read exactly "ssid", "password" and "hidden".
        return navigate("/device/activity/camera/add3", mapOf("ssid" to ssid, "password" to password, "hidden" to hidden))
    }

    fun openCameraInfo(): Any? {
        return navigate("/device/activity/camera/info")
    }

    fun openCameraMain(): Any? {
        return navigate("/device/activity/camera/main")
    }

    fun openCameraPhoto(): Any? {

        return navigate("/device/activity/camera/photo")
    }

    fun openCameraReconnect(): Any? {

        return navigate("/device/activity/camera/reconnect")
    }

    fun openOta4g(): Any? {
        return navigate("/main/activity/ota/4g")
    }

    fun openGenFenceList(): Any? {
        return navigate("/main/activity/genfencelist")
    }

    fun openSos(): Any? {
        return navigate("/user/activity/sos")
    }

    fun openSosAdd(data: Serializable? = null): Any? {
        return navigate("/user/activity/sosadd", mapOf("FLAG_DATA" to data))
    }

    fun openSplash(): Any? {
        return navigate("/other/activity/splash")
    }

    fun openTest(): Any? {
        return navigate("/other/activity/test")
    }

    /**
     * 启动app
     */
    fun startApp(context: Context? = currentActivity() ?: AppUtils.app): Any? {
        // The default context is the current activity, falling back to the application.
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity context. The custom
        // lambda navigates with this context instead of the activity chosen by defaultNavigation.
        return navigate("/other/activity/welcome", flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_SINGLE_TOP) {
            it.navigation(context)
        }
    }

    fun openOtaBle(): Any? {
        return navigate("/main/activity/ota/ble")
    }

    fun openOtaType(): Any? {
        return navigate("/main/activity/ota/type")
    }

    fun openTpmsSetting(type: Int): Any? {
        return navigate("/device/activity/tpmssetting", mapOf("FLAG_TYPE" to type))
    }

    /**
     * 打开vbox版本信息
     */
    fun openVboxVersion(data: Serializable): Any? {
        return navigate("/main/activity/bike/vboxinfo/version", mapOf("FLAG_DATA" to data))
    }

    /**
     * 打开忘记密码
     */
    fun openForgotPassword(email: String = "") {
        // Always sets FLAG_DATA, as an empty string when no email is given.
        ARouter.getInstance().build("/login/activity/forgotpass")
            .withString("FLAG_DATA", email)
            .navigation(currentActivity())
    }

    fun openRegister() {
        ARouter.getInstance()
            .build("/login/activity/register")
            .navigation(currentActivity())
    }

    /**
     * 启动^连接设备
     */
    fun startDevicesConnect(): Job? {
        // Returns null without doing anything when no ComponentActivity is current.
        val activity = currentComponentActivity() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            // When BaseUtils supplies a handler, it is added to the launch context so uncaught
            // failures in the coroutine go to it.
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        // Launched on the activity's lifecycleScope, so the work is cancelled if that activity is
        // destroyed before Bluetooth opens.
        return activity.lifecycleScope.launch(context) {
            delay(0)
            BleUtils.isAutoOpenRequested = false
            // openBleSuspend suspends until it reports a result, and the connect page is opened
            // only when it returns true.
            if (BleUtils.openBleSuspend(true)) {
                navigate("/main/activity/bike/connect")
            }
        }
    }

    /**
     * 打开隐私策略
     */
    fun openUserPrivacy(): Any? {
        return navigate("/user/activity/userprivacy")
    }

    /**
     * 打开用户协议
     */
    fun startUserProtocols(type: Int): Job? {
        // Both the current component activity and its lifecycle owner are required; if either is
        // missing, the method returns null and nothing is launched.
        val activity = currentComponentActivity() ?: return null
        val owner = activity.lifecycleOwner() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        return owner.lifecycleScope.launch(context) {
            delay(0)
            // Delegates with the fixed key "1" and the given type as number. startHttpH5 looks up
            // the current activity again and launches its own coroutine, so this job finishes
            // before the request does.
            startHttpH5("1", type)
        }
    }

    /**
     * 打开协议
     */
    fun startHttpH5(key: String, number: Int = 1): Job? {
        // Returns null when there is no current component activity or lifecycle owner.
        val activity = currentComponentActivity() ?: return null
        val owner = activity.lifecycleOwner() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        return owner.lifecycleScope.launch(context) {
            delay(0)
            // The request gets a HttpUiHandle built from the activity that is current at this
            // moment, which may differ from the one whose scope runs the coroutine.
            val result = ApiCommon.api.dicH5(key, HttpUiHandle.create(currentComponentActivity()))
            // A null result or one that did not succeed ends the coroutine quietly.
            if (result?.isSucceed == true) {
                // The text chosen by key and number is passed to openH5, which returns without
                // navigating when it is null or empty. The dayNight entry is sent through the
                // FLAG_DATA map.
                openH5(result.getAgreementText(key, number), otherParams = mapOf("dayNight" to true))
            }
        }
    }

    fun currentActivity(): Activity? = com.welranor.utils.ui.currentActivity()

    /**
     * Shared by almost every opener. params go through withParams, flags are applied only when
     * non-null, and greenChannel, when true, makes ARouter skip its interceptors for this route.
     */
    fun navigate(
        path: String,
        params: Map<String, Any?>? = null,
        greenChannel: Boolean = false,
        flags: Int? = null,
        navigation: ((Postcard) -> Any?)? = null,
    ): Any? {
        // run hands the built Postcard to the chosen lambda and returns its result, so callers get
        // whatever navigation returns.
        return ARouter.getInstance()
            .build(path)
            .withParams(params)
            .apply {
                if (flags != null) {
                    withFlags(flags)
                }
                if (greenChannel) {
                    greenChannel()
                }
            }
            .run(navigation ?: defaultNavigation)
    }
}
