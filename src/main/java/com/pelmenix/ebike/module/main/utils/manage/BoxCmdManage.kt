/*
 * Sends vehicle commands and scene requests through ApiCommon, then polls the result by messageId
 * about once a second until the server reports something other than the pending value "-1" or the
 * timeout passes. For a command the order is sendCmd, startCmd (loading dialog and a (cmd, true)
 * post), the vboxCmd request, pollCmdStatus, and finishCmd (dialog hidden and a (cmd, false)
 * post). All coroutines share one scope, which ensureScope rebuilds after it is cancelled. Results
 * reach the caller through notifyResult, and a successful command on the main bike updates the
 * shared bike-info LiveData in place.
 */
package com.pelmenix.ebike.module.main.utils.manage

import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.newMainScope
import com.welranor.utils.other.coroutines.cancelJobs
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.welranor.utils.other.coroutines.isCancelled
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.extend.toActionString
import com.pelmenix.ebike.common.utils.extend.toActionValue
import com.pelmenix.ebike.libcore.utils.extend.showErrorMessage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBaseInfoData
import com.pelmenix.ebike.module.main.utils.AutoLockUtils
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车辆指令控制
 *
 */
class BoxCmdManage private constructor() {
    /**
     * Never read directly before a launch: ensureScope replaces it once it is cancelled, because a
     * coroutine launched in a cancelled scope would not run its body.
     */
    private var scope: CoroutineScope = newMainScope()
    /**
     * Each command posts (cmd, true) from startCmd and (cmd, false) from finishCmd, so observers
     * can track which command is in flight.
     */
    private val cmdLiveData = XLiveData<Pair<VBoxCmd, Boolean>>()
    /**
     * Set only when the caller asked for loading, and cleared in finishCmd. sendCmd reads it to
     * refuse a second loading command while one is still showing.
     */
    private var loadingHandle: HttpUiHandle? = null

    init {
        EventBus.get("BIKE_SELECT_CHANG").observeForeverX {
            if (it is String) {
            }
            // On every BIKE_SELECT_CHANG event, ensureScope swaps in a fresh newMainScope() scope if isCancelled() is
            // true, and then cancelJobs() runs on the returned scope.
            ensureScope().cancelJobs()
        }
    }

    /**
     * Every path that ends a command calls this: timeout, failure, error code and the exception
     * callback. The dialog therefore closes and the false state is posted no matter how the
     * command ended.
     */
    private fun finishCmd(cmd: VBoxCmd) {
        loadingHandle?.hideLoading()
        loadingHandle = null
        cmdLiveData.post(cmd to false)
    }

    /**
     * The dialog cannot be dismissed by the user, and its timeout is three times the default,
     * which is 30000 ms. That outlasts the default 10000 ms polling window, so finishCmd normally
     * closes it first.
     */
    private fun startCmd(cmd: VBoxCmd, isShowLoad: Boolean) {
        if (isShowLoad) {
            loadingHandle = HttpUiHandle.create(currentComponentActivity()).apply {
                setCancelable(false)
                setLoadingTimeout(defaultTimeOut * 3)
            }
        }
        cmdLiveData.post(cmd to true)
    }

    /**
     * Returns the same instance while it is active, so successive commands and scenes share one
     * scope and one cancellation point.
     */
    private fun ensureScope(): CoroutineScope {
        if (scope.isCancelled()) {
            scope = newMainScope()
        }
        return scope
    }

    /**
     * 启动协程用的上下文：有异常回调时带上异常处理器，没有异常处理器时用默认的
     */
    private fun feedback(onError: ((Throwable) -> Unit)?): CoroutineContext {
        // The result is either the empty context or a single handler element. A one-element
        // context is the element itself, which is what the type check in handler relies on.
        var context: CoroutineContext = EmptyCoroutineContext
        if (onError != null) {
            context += CoroutineExceptionHandler { _, throwable -> onError(throwable) }
        }
        // getDefaultExceptionHandler() is added only when no handler came from onError, so a caller's onError always takes
        // precedence over it.
        if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) {
            context += getDefaultExceptionHandler()!!
        }
        return context
    }

    /**
     * 协程内捕获的异常交给上下文里的异常处理器
     */
    private fun handler(context: CoroutineContext, throwable: Throwable) {
        // Passes only when feedback added a handler. Otherwise, with an empty context, the
        // throwable is dropped here.
        if (context is CoroutineExceptionHandler) {
            context.handleException(EmptyCoroutineContext, throwable)
        }
    }

    /**
     * The caller must already have called startCmd. This method always ends the command through
     * finishCmd, whether on result, timeout or exception.
     */
    private fun pollCmdStatus(
        cmd: VBoxCmd,
        action: String,
        messageId: Long,
        isMainBike: Boolean,
        timeOut: Int?,
        checkMainBike: () -> Boolean,
        call: ((Boolean) -> Unit)?
    ) {
        // A non-positive id cannot be polled, so the command ends at once and the callback
        // receives false.
        if (messageId <= 0) {
            finishCmd(cmd)
            call?.invoke(false)
            return
        }
        var isSuccess: Boolean? = null
        val cmdScope = ensureScope()
        // On an exception, isSuccess is still null unless a result was already parsed, so the
        // callback usually receives false.
        val context = feedback {
            finishCmd(cmd)
            call?.invoke(isSuccess ?: false)
        }
        cmdScope
            .launch(context) {
                delay(0)
                try { val timetrack = System.currentTimeMillis()
                    val cmdStartTime = System.currentTimeMillis()
                    // With timeOut null the limit is 10000 ms. Each round costs one request plus a
                    // 1000 ms delay, so there are roughly ten polls at most.
                    val cmdTimeOut = (timeOut ?: defaultTimeOut).toLong()
                    var isTimeOut = false
                    var cmdResult: String? = null

                    while (true) {
                        // Checked at the top of each round, so a request that starts just before
                        // the limit still finishes, and its result is discarded by the timeout
                        // break on the next round.
                        isTimeOut = System.currentTimeMillis() - cmdStartTime >= cmdTimeOut
                        if (isTimeOut) {
                            break
                        }
                        //轮训调用cmd结果
                        val cmdRlt = ApiCommon.api.vboxCmdResult(messageId, HttpUiHandle.create(currentActivity()).apply {
                            setShowLoading(false)
                        })
                        // Re-checks the main bike after every response. A false result throws into
                        // the catch, and the feedback callback then ends the command with false
                        // because isSuccess is still null.
                        if (!checkMainBike()) throw NullPointerException()
                        if (cmdRlt.isSucceed) {
                            cmdResult = cmdRlt.getStringValue("data", "cmdResult")
                            //在轮训中等待
                            if (cmdResult != "-1") {
                                break
                            }
                        }
                        delay(1000)
                    }

                    //取执行结果
                    if (!isTimeOut) {
                        // Any result other than "1" is a failure here, including a null value read
                        // from a succeeded response.
                        if (cmdResult == "1") {
                            //VBOX执行成功
                            isSuccess = true
                            // Only the main bike's shared info is patched. For other bikes the
                            // callback alone reports the outcome.
                            if (isMainBike) {
                                when (cmd) {
                                    VBoxCmd.bikeSwitch -> {
                                        // The new state is written into the existing realTimeInfo
                                        // object rather than replacing it, so a null value or null
                                        // realTimeInfo just skips the update.
                                        getBikeInfoLiveData().value?.realTimeInfo
                                            ?.let { bikeInfoData -> bikeInfoData.bikeStatus = action.toActionValue().toString() }
                                    }
                                    VBoxCmd.flashLight -> {
                                        getBikeInfoLiveData().value?.realTimeInfo
                                            ?.let { bikeInfoData -> bikeInfoData.flashLightStatus = action.toActionValue().toString() }
                                    }
                                    VBoxCmd.motorLock -> {
                                        getBikeInfoLiveData().value?.realTimeInfo
                                            ?.let { bikeInfoData -> bikeInfoData.motorStatus =  action.toActionValue().toString() }
                                    }
                                    else -> {
                                    }
                                }
                                // Re-assigning the same object makes the LiveData notify its
                                // observers of the in-place change above.
                                getBikeInfoLiveData().value = getBikeInfoLiveData().value
                                // Asks EBikeManage to refresh bike info after a successful command
                                // on the main bike.
                                EBikeManage.instance.startBikeInfo()
                            }
                        } else {
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                            isSuccess = false
                        }
                    }
                    finishCmd(cmd)
                    // isSuccess stays null only when the loop ended by timeout, because both
                    // result branches assign it.
                    if (isSuccess == null) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_timeout))
                    }
                    // Timeout and failure both reach the caller as false. Only a "1" result gives
                    // true.
                    call?.invoke(isSuccess == true)
                    MainHandle.logIfSlow("Scope", timetrack)
                } catch (throwable: Throwable) { handler(context, throwable) }
            }
    }

    private fun checkMainBikeOk(isCheckMainBike: Boolean, isMainBike: Boolean): Boolean {
        // When the check is on, the result is simply whether the caller found bikeId to be the
        // main bike.
        return if (isCheckMainBike) return isMainBike else true
    }

    /**
     * With the check on and a bike that is not the main one, the callback is never invoked, so the
     * caller hears nothing for that bike.
     */
    private fun notifyResult(
        isCheckMainBike: Boolean,
        isMainBike: Boolean,
        call: ((Boolean) -> Unit)?,
        isSuccess: Boolean
    ) {
        if (isCheckMainBike) {
            if (isMainBike) {
                call?.invoke(isSuccess)
            }
        } else {
            call?.invoke(isSuccess)
        }
    }

    /**
     * 轮训场景执行结果（不操作UI）
     */
    private fun pollSceneStatus(
        messageId: Long,
        timeOut: Int = defaultTimeOut,
        call: ((Boolean) -> Unit)? = null
    ) {
        // Scenes have no loading dialog or cmdLiveData, so an invalid id only reports false.
        if (messageId <= 0) {
            call?.invoke(false)
            return
        }
        var isSuccess: Boolean? = null
        val sceneScope = ensureScope()
        // There is no finishCmd here, since scene polling never started a command.
        val context = feedback {
            call?.invoke(isSuccess ?: false)
        }
        sceneScope
            .launch(context) {
                delay(0)
                try {
                    val timetrack = System.currentTimeMillis()
                    val cmdStartTime = System.currentTimeMillis()
                    val cmdTimeOut = timeOut.toLong()
                    var isTimeOut = false
                    var sceneResult: String? = null

                    while (true) {
                        isTimeOut = System.currentTimeMillis() - cmdStartTime >= cmdTimeOut
                        if (isTimeOut) {
                            break
                        }
                        // Unlike command polling, a failed response ends the loop at once with
                        // false instead of retrying until the timeout.
                        val sceneRlt = ApiCommon.api.vBoxSceneResult(messageId, null)
                        if (sceneRlt.isSucceed) {
                            sceneResult = sceneRlt.getStringValue("data", "cmdResult")
                            if (sceneResult != "-1") {
                                break
                            }
                        } else {
                            isSuccess = false
                            break
                        }
                        delay(1000)
                    }

                    if (!isTimeOut) {
                        // A failed response also lands here, with sceneResult still null, and is
                        // reported as false.
                        if (sceneResult == "1") {
                            isSuccess = true
                            EBikeManage.instance.startBikeInfo()
                        } else {
                            isSuccess = false
                        }
                    }
                    // Callers using the default null callback, such as sendScene, get no result.
                    // The bike-info refresh on success is the only visible effect.
                    call?.invoke(isSuccess == true)
                    MainHandle.logIfSlow("Scope", timetrack)
                } catch (throwable: Throwable) { handler(context, throwable) }
            }
    }

    /**
     * 发送场景
     *
     * @param sceneKey 场景类型
     */
    fun sendScene(sceneKey: String) {
        // Only bikes whose info reports a VBox can receive scenes. Otherwise the call is a silent
        // no-op.
        if (getBikeInfoLiveData().value?.isVBox() != true) return
        val sceneScope = ensureScope()
        // There is no error callback, so exceptions go to the default handler when one exists.
        val context = feedback(null)
        sceneScope.launch(context) {
            delay(0)
            try {
                val timetrack = System.currentTimeMillis()
                val retData = ApiCommon.api.vBoxScene(sceneKey, null)
                if (retData.isSucceed) {
                    // A positive id starts a second, separate coroutine for polling. Among
                    // non-positive ids, -6 neither polls nor refreshes, and every other value
                    // triggers a refresh.
                    val messageId = retData.getLongValue("data", "messageId")
                    if (messageId > 0) {
                        // 轮询执行结果（不操作UI）
                        pollSceneStatus(messageId)
                    } else if (messageId != -6L) {
                        // 刷新实时数据
                        EBikeManage.instance.startBikeInfo()
                    }
                }
                MainHandle.logIfSlow("Scope", timetrack)
            } catch (throwable: Throwable) { handler(context, throwable) }
        }
    }

    /**车辆指令
     *
     * @param bikeId 车辆id
     * @param isCheckMainBike 是否需要检查主车辆
     * @param cmd 指令类型
     * @param isUser 是否是用户主动触发
     */
    fun sendCmd(
        bikeId: String,
        isCheckMainBike: Boolean = true,
        cmd: VBoxCmd,
        isUser: Boolean,
        isShowLoad: Boolean = true,
        timeOut: Int? = null,
        call: ((Boolean) -> Unit)? = null
    ) {
        // Only the main bike has its VBox presence and online state checked here. Other bikes, when
        // the main-bike check is off, go straight to building the action.
        val isMainBike = getBikeBaseInfo()?.bikeId == bikeId
        // With the check on, a bike other than the main one stops here, and notifyResult then
        // invokes nothing.
        if (!checkMainBikeOk(isCheckMainBike, isMainBike)) {
            notifyResult(isCheckMainBike, isMainBike, call, false)
            return
        }
        //非主车辆时根据之前的状态  不做其他过多的处理了
        if (isMainBike) {
            // The VBox and online checks read the main bike's LiveData, so they apply only when
            // bikeId is the main bike.
            if (getBikeInfoLiveData().value?.isVBox() != true) {
                notifyResult(isCheckMainBike, isMainBike, call, false)
                return
            }
            if (getBikeInfoLiveData().value?.isVboxOnline() != true) {
                notifyResult(isCheckMainBike, isMainBike, call, false)
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_vbox_offline))
                return
            }
        }
        //具体指令
        val action = when (cmd) {
            VBoxCmd.bikeSwitch -> {
                //开关机
                (!getBikeInfoLiveData().value!!.isStart()).toActionString()
            }
            VBoxCmd.flashLight -> {
                //闪光灯
                (!getBikeInfoLiveData().value!!.isLight()).toActionString()
            }
            VBoxCmd.motorLock -> {
                //闭锁
                (!getBikeInfoLiveData().value!!.isLock()).toActionString()
            }
            else -> {
                // Commands other than these three are rejected before any request or loading is
                // shown.
                notifyResult(isCheckMainBike, isMainBike, call, false)
                return
            }
        }
        //目前单个实例 如果在有展示loading的情况下 就不再处理新的loading
        if (isShowLoad && loadingHandle?.isLoading() == true) {
            notifyResult(isCheckMainBike, isMainBike, call, false)
            return
        }

        // 如果是手动控制车辆上锁，通知AutoLockUtils
        if (cmd == VBoxCmd.motorLock && isUser)  {
            // The flag is set only when the bike is currently unlocked, that is, when this command
            // will lock it.
            if (getBikeInfoLiveData().value?.isLock() == false) {
                AutoLockUtils.getInstance().setManualLock(true)
            }
        }

        // The loading dialog and the (cmd, true) post happen before the request, so every later
        // path must reach finishCmd.
        startCmd(cmd, isShowLoad)
        val cmdScope = ensureScope()
        // Covers exceptions from the request and the post-request bike check, and reports false
        // through the same main-bike rules.
        val context = feedback {
            finishCmd(cmd)
            notifyResult(isCheckMainBike, isMainBike, call, false)
        }
        cmdScope
            .launch(context) {
                delay(0)
                try { val timetrack = System.currentTimeMillis()
                    //调接口
                    val retData = ApiCommon.api.vboxCmd(
                        bikeId,
                        cmd.getCmdName(),
                        action,
                        HttpUiHandle.create(currentActivity()).apply { setShowLoading(false) }
                    )
                    // This compares bikeId with the current main bike after the request. If it fails, the
                    // NullPointerException goes to handler() and skips the notifications below.
                    if (!checkMainBikeOk(isCheckMainBike, getBikeBaseInfo()?.bikeId == bikeId)) throw NullPointerException()
                    if (retData.isSucceed) {
                        val messageId = retData.getLongValue("data", "messageId")
                        when {
                            messageId > 0 -> {
                                // Ending the command now belongs to pollCmdStatus, so this branch
                                // does not call finishCmd itself. The main-bike check is passed as
                                // a lambda so that it is re-evaluated after each poll.
                                pollCmdStatus(cmd, action,  messageId, isMainBike, timeOut,
                                    checkMainBike = { checkMainBikeOk(isCheckMainBike, getBikeBaseInfo()?.bikeId == bikeId) },
                                    call = {
                                        notifyResult(isCheckMainBike, isMainBike, call, it)
                                    })
                            }
                            else -> {
                                // Non-positive ids are error codes. The codes named here map to
                                // specific toasts, and any other value shows the server's own
                                // error message.
                                when (messageId) {
                                    -1L -> {
                                        //VBOX离线
                                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_vbox_offline))
                                    }
                                    -2L -> {
                                        //车辆未启动
                                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_ebike_poweroff))
                                    }
                                    -3L, -4L -> {
                                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                                    }
                                    -5L -> {
                                        //VBOX已休眠
                                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_vbox_sleep))
                                    }
                                    else -> {
                                        retData.showErrorMessage()
                                    }
                                }
                                // -6 skips the refresh, and only the main bike is refreshed.
                                if (messageId != -6L) {
                                    // 刷新实时数据
                                if (isMainBike) {
                                           EBikeManage.instance.startBikeInfo()
                                    }
                                }
                                // Error codes end the command right away with false, without
                                // polling.
                                finishCmd(cmd)
                                notifyResult(isCheckMainBike, isMainBike, call, false)
                            }
                        }
                    } else {
                        // An unsuccessful response ends the command with false but shows no toast
                        // here.
                        finishCmd(cmd)
                        notifyResult(isCheckMainBike, isMainBike, call, false)
                    }
                    MainHandle.logIfSlow("Scope", timetrack)
                } catch (throwable: Throwable) { handler(context, throwable) }
            }
    }

    /**
     * Both accessors read from EBikeManage.instance, so every check in this class sees the same
     * shared bike state.
     */
    fun getBikeInfoLiveData() = EBikeManage.instance.bikeInfoLiveData
    fun getBikeBaseInfo(): BikeBaseInfoData? = EBikeManage.instance.getBikeBaseInfo()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create a single
        // instance.
        private val instanceLazy = lazy { BoxCmdManage() }
        fun getInstance() = instanceLazy.value

        // 10 s in milliseconds. It is the polling window for commands and scenes, and three times
        // it is the loading dialog timeout.
        private const val defaultTimeOut: Int = 10 * 1000
    }
}
