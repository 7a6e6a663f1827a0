/*
 * Sends VBox control and scene commands through ApiCommon and polls the server for their results.
 * vobxCmd picks the target bike and works out the toggled action. It then calls startCmd to show
 * loading and post the running state, and sends the command. The returned messageId goes to
 * getVboxStatus, which polls once a second for up to timeoutMillis and ends with cancelCmd and the
 * callback. Scenes take the same send-then-poll route through vobxScene and getVobxSceneStatus,
 * with no loading or status posts. All callers share the single lazy instance, so pendingHandle
 * and cmdStatusLive are shared state across commands.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.extend.formatSwitchState
import com.pelmenix.ebike.common.utils.extend.parseSwitchState
import com.pelmenix.ebike.libcore.utils.extend.showResponseToast
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * VBox 控车命令管理
 */
class BoxCmdManage private constructor() {
    //region 方法类型
    //命令执行状态，first 为命令，second 为是否执行中
    private val cmdStatusLive = XLiveData<Pair<VBoxCmd, Boolean>>()

    /**
     * Set only by startCmd when loading is requested and cleared by cancelCmd; vobxCmd reads it to
     * refuse a second command while the loading is showing.
     */
    private var pendingHandle: HttpUiHandle? = null

    /**
     * Both getters read EBikeManage on every access, so they always reflect the currently selected
     * bike rather than a cached copy.
     */
    val bikeInfoLive: XLiveData<BikeInfoData?> get() = EBikeManage.instance.bikeInfoLiveData
    val bike: BikeListData.Bike? get() = EBikeManage.instance.selectedBike
    /**
     * Ends a command: finishes any pending loading handle with no result, drops it, then posts the
     * idle state for cmd; with no handle only the idle state is posted.
     */
    private fun cancelCmd(cmd: VBoxCmd) {
        pendingHandle?.postNoResult()
        pendingHandle = null
        cmdStatusLive.post(Pair(cmd, false))
    }

    private fun startCmd(cmd: VBoxCmd, isShowLoad: Boolean) {
        if (isShowLoad) {
            //显示超时的UI逻辑
            pendingHandle = HttpUiHandle.create(currentComponentActivity()).apply {
                setCanceledOnTouchOutside(false)
                // The loading timeout is 10000 * 3 = 30000 ms, three times the polling window, so
                // it covers the initial request plus the whole polling loop.
                startTimeOut((timeoutMillis * 3))
            }
        }
        cmdStatusLive.post(Pair(cmd, true))
    }

    /**
     * 请求控车命令结果
     */
    private fun getVboxStatus(
        cmd: VBoxCmd,
        action: String,
        messageId: Long,
        isMainBike: Boolean,
        call: ((Boolean) -> Unit)?
    ) {
        // A non-positive id cannot be polled, so the command is ended at once and reported as
        // failed.
        if (messageId <= 0) {
            cancelCmd(cmd)
            call?.invoke(false)
            return
        }
        // Stays null until the server gives a final answer; null after polling means a timeout,
        // and the exception handler reports it as false.
        var isSuccess: Boolean? = null
        //支持协程的异常捕获处理

        val job = CoroutineExceptionHandler { _, _ ->
            cancelCmd(cmd)
            call?.invoke(isSuccess ?: false)
        }
        //支持协程的异常捕获处理
        currentComponentActivity()?.lifecycleScope?.launch(job) {
            delay(0)
            var isFinish = false
            var cmdResult: String? = null
            val st = System.currentTimeMillis()
            // The do-while always polls at least once; "-1" means still pending, any other value
            // ends the loop. For example, if the third request answers "1", the loop exits after
            // about two seconds of delays.
            do {
                // Each poll gets its own inactive handle so the request itself shows no extra
                // loading UI.
                val response = ApiCommon.api.vboxCmdResult(messageId, HttpUiHandle.create(currentComponentActivity()).apply { setActive(false) })

                if (response?.isSucceed == true) {
                    cmdResult = response.getStringValue("data","cmdResult")
                        if(cmdResult!="-1"){
                            isFinish = true
                            break
                        }
                }
                delay(1000)
            } while ((System.currentTimeMillis() - st) < timeoutMillis)

            if(isFinish){
                // Only "1" counts as success; any other finished value, such as "0", shows the
                // failure toast and sets isSuccess to false.
                if (cmdResult == "1") {
                    isSuccess = true
                    if(isMainBike){
                        when (cmd) {
                            // Writes the new on/off state, parsed back from the sent action, into
                            // the cached real-time info so the UI changes before the next refresh.
                            VBoxCmd.bikeSwitch -> bikeInfoLive.value?.realTimeInfo?.bikeStatus =
                                action.parseSwitchState().toString()
                            VBoxCmd.flashLight -> bikeInfoLive.value?.realTimeInfo?.flashLightStatus =
                                action.parseSwitchState().toString()
                            VBoxCmd.motorLock -> bikeInfoLive.value?.realTimeInfo?.motorStatus =
                                action.parseSwitchState().toString()
                            else -> {}
                        }
                        // The fields were changed in place, so the same object is assigned again
                        // to make observers receive an update.
                        bikeInfoLive.value = bikeInfoLive.value
                        EBikeManage.instance.startBikeInfo()
                    }
                }else{
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                    isSuccess = false
                }
            }
            // The status is reset before the callback runs, so the callback sees no command in
            // progress.
            cancelCmd(cmd)
            if(isSuccess==null)  SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_timeout))
            call?.invoke(isSuccess ?: false)
        }
    }

    /**
     * 请求场景执行结果
     */
    private fun getVobxSceneStatus(
        messageId: Long
    ) {
        if (messageId <= 0) {
            return
        }
        //支持协程的异常捕获处理，未设置时使用全局的异常处理
        var context: CoroutineContext = EmptyCoroutineContext
        // Uses the global handler from BaseUtils when one is configured; otherwise the coroutine
        // has no custom exception handling.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        // Polls the scene result like getVboxStatus, but with no loading, toasts or callback; only
        // a "1" result triggers a bike info refresh.
        currentComponentActivity()?.lifecycleScope?.launch(context) {
            delay(0)
            var isFinish = false
            var cmdResult: String? = null
            val st = System.currentTimeMillis()
            do {
                val response = ApiCommon.api.vBoxSceneResult(messageId, null)

                if (response?.isSucceed == true) {
                    cmdResult = response.getStringValue("data","cmdResult")
                    if(cmdResult!="-1"){
                        isFinish = true
                        break
                    }
                }
                delay(1000)
            } while ((System.currentTimeMillis() - st) < timeoutMillis)

            if(isFinish){
                if(cmdResult=="1"){
                    EBikeManage.instance.startBikeInfo()
                }
            }
        }
    }

    /**
     * 车辆控制命令
     * @param bikeId 车辆Id
     * @param cmd 车辆控制命令类型
     * @param isUser 是否用户手动执行的控制命令
     * @param isShowLoad 是否展示Loading
     * @param isOn 车辆当前的开关状态，为空时取所选车辆的信息
     * @param call 结果回调
     */
    fun vobxCmd(
        bikeId: String? = null,
        cmd: VBoxCmd,
        isUser: Boolean,
        isShowLoad: Boolean = true,
        isOn: Boolean? = null,
        call: ((Boolean) -> Unit)? = null
    ) {
        val action: String
        val isMainBike: Boolean

        //先判断控制的是主车还是副车
        if (bike?.bikeId != bikeId && bikeId != null) {
            isMainBike = false
        }else{
            isMainBike = true
            //非在线状态取消
            if (bikeInfoLive.value?.isVBox() != true) {
                return
            }
            if (bikeInfoLive.value?.isVboxOnline() != true) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_vbox_offline))
                return
            }
        }
        // The action is the opposite of the current state, so each call toggles it. The state is
        // isOn when the caller gives it (a secondary bike's, as its caller shows it); only without
        // it is bikeInfoLive.value read with !!, which needs the selected bike's info loaded.
        when (cmd) {
            VBoxCmd.bikeSwitch ->
                action = (!(isOn ?: bikeInfoLive.value!!.isStart())).formatSwitchState()
            VBoxCmd.flashLight ->
                action = (!(isOn ?: bikeInfoLive.value!!.isLight())).formatSwitchState()
            VBoxCmd.motorLock ->
                action = (!(isOn ?: bikeInfoLive.value!!.isLock())).formatSwitchState()
            else -> return
        }

        //命令执行中取消
        if (pendingHandle?.isLoadingShowing() == true) {
            // The duplicate guard only works when the earlier command showed loading; commands
            // sent with isShowLoad false are not blocked.
            return
        }
        //自动锁车
        if (cmd == VBoxCmd.motorLock && isUser) {
            // When the user locks a bike that is currently unlocked, the auto-lock flag is set;
            // automatic lock commands (isUser false) leave it unchanged.
            if (bikeInfoLive.value?.isLock() == false) {
                AutoLockUtils.getInstance().autoLocked = true
            }
        }
        // The running state is posted before the request is sent, so observers can disable
        // controls right away.
        startCmd(cmd, isShowLoad)
        //支持协程的异常捕获处理
        val job = CoroutineExceptionHandler { _, _ ->
            cancelCmd(cmd)
            call?.invoke(false)
        }
        currentComponentActivity()?.lifecycleScope?.launch(job) {
            delay(0)
            // The request uses an inactive handle; the visible loading is the one created in
            // startCmd.
            val response = ApiCommon.api.vboxCmd(
                bikeId,
                cmd.cmdName,
                action,
                HttpUiHandle.create(currentComponentActivity()).apply { setActive(false) }
            )
            if (response?.isSucceed == true) {
                val messageId = response.getLongValue("data", "messageId")
                if (messageId > 0) {
                    getVboxStatus(
                        cmd,
                        action,
                        messageId,
                        isMainBike,
                        call
                    )
                } else {
                    // Non-positive ids are error codes: -1 VBox offline, -2 bike powered off, -5
                    // VBox asleep, -3/-4 generic failure; any other value, such as 0, falls back
                    // to the response's own message.
                    when (messageId) {
                        -1L -> SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_vbox_offline))
                        -2L -> SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_ebike_poweroff))
                        -5L -> SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_vbox_sleep))
                        -3L, -4L -> SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                        else -> response.showResponseToast()
                    }
                    // After a rejected command on the selected bike, its info is reloaded so the
                    // shown state matches the server.
                    if(isMainBike){
                        EBikeManage.instance.startBikeInfo()
                    }
                    cancelCmd(cmd)
                    call?.invoke(false)
                }
            } else {
                cancelCmd(cmd)
                call?.invoke(false)
            }
        }

    }

    /**
     * 执行场景
     * @param sceneKey
     */
    fun vobxScene(
        sceneKey: String
    ) {
        // Scenes need only a VBox on the selected bike; unlike vobxCmd there is no online check
        // here.
        if (bikeInfoLive.value?.isVBox() != true) {
            return
        }
        //支持协程的异常捕获处理，未设置时使用全局的异常处理
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        currentComponentActivity()?.lifecycleScope?.launch(context) {
            delay(0)
            val response = ApiCommon.api.vBoxScene(
                sceneKey,
                null
            )
            if (response?.isSucceed == true) {
                val messageId = response.getLongValue("data", "messageId")
                if (messageId > 0) {
                    getVobxSceneStatus(
                        messageId
                    )
                } else {
                    // With no usable messageId there is nothing to poll, so the bike info is
                    // simply refreshed.
                    EBikeManage.instance.startBikeInfo()
                }
            }
        }

    }

    //endregion

    //region 伴生单例
    companion object {
        /**
         * Lazily creates the only instance, since the constructor is private.
         */
        val instance by lazy { (BoxCmdManage()) }

        /**
         * 超时时间
         */
        private val timeoutMillis = 10000
    }
    //endregion
}
