/*
 * Runs one bike ride at a time as a process-wide singleton: it starts, pauses, stops and restores
 * a ride. A start keeps the process and screen awake, tracks GPS once per second, and has the bike
 * repeat its odometer and power readings. A one-second timer then counts ride time and builds a
 * report from the latest accepted GPS point. Each report is added into restoreData, published
 * through the live data fields, and buffered for a batched server upload. All of this state sits
 * in mutable fields shared by the timer, the location callback and the main-scope coroutines, and
 * stop tears it down and resets it. When Bluetooth connects while no ride is running, a stored
 * ride id leads to a dialog that offers to resume that ride.
 */
package com.pelmenix.ebike.module.main.utils

import android.location.Location
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.keeplive.KeepLive
import com.welranor.keeplive.config.ForegroundNotification
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.AppUtils
import com.welranor.utils.assist.WakeLock
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.other.formatDuration
import com.welranor.utils.other.coroutines.newMainScope
import com.welranor.utils.other.coroutines.cancelJobs
import com.welranor.utils.other.coroutines.launchX
import com.welranor.utils.other.coroutines.isCancelled
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.ILocManage
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.RidingMyLocation
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportLogData
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList

/**
 * 骑行管理
 */
class RidingManage private constructor() {
    /**
     * Holds the single instance; the constructor is private, so getInstance is the only way in.
     */
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build just one
         * instance.
         */
        private val instanceLazy by lazy { RidingManage() }

        fun getInstance(): RidingManage {
            return instanceLazy
        }

        /**
         * 定时器间隔
         */
        val TICK_INTERVAL = 1000L

        /**
         * 每隔多少秒保存一次图表数据
         */
        val CHART_SAVE_STEP = 2
    }

    /**
     * Acquired each time a ride starts or resumes, and released by stop; pause leaves it held.
     */
    val wakeLock by lazy { WakeLock() }
    /**
     * The tick loop of the running ride; pause cancels it and clears it, and the next start
     * replaces it.
     */
    private var timerJob: Job? = null
    /**
     * When true, start skips its Bluetooth connection check.
     */
    var isBleConnected = false//蓝牙连接状态
    /**
     * Set by every start call that gets past the already-started check.
     */
    var isNavStart = false//是否是导航开始的骑行
        private set

    /**
     * Passed to loadTestData as the previous sample in test rides; resetRidingData clears it.
     */
    private var lastReport: RidingReportData? = null//最后一次上报的数据
    /**
     * Posted on every tick and once more by stop, after the data has been reset.
     */
    val ridingDataLive = XLiveData<RidingRestoreData>()
    /**
     * Posted only on ticks where the chart sample is saved, and once by stop.
     */
    val chartLive = XLiveData<RidingRestoreData>()//骑行图表数据
    /**
     * Receives the whole accepted track after each new point, and an empty list on stop.
     */
    val locationLive = XLiveData<List<MyLatLng>>()
    /**
     * Posted only when the status really changes.
     */
    val statusLive = XLiveData<RidingStatus>()
    /**
     * Receives the test flag, not the pause state, whenever that flag changes.
     */
    val pauseLive = XLiveData<Boolean>()
    /**
     * In a test ride, Bluetooth connects never trigger the restore check, and reports use
     * generated data.
     */
    private var isTest = false//是否是测试数据
    /**
     * Every add, clear and requeue of this list is paired with the same step on pendingLog, so the
     * two lists stay in step.
     */
    private val pendingData = ArrayList<RidingReportData>() // 上报数据缓存
    private val pendingLog = ArrayList<RidingReportLogData>()
    /**
     * At one buffered record every 5 seconds, 1800 records cover 9000 seconds, about two and a
     * half hours of failed uploads.
     */
    private val maxCacheSize = 1800//最大缓存条数，超过后只保留最新的
    /**
     * Written by the location callback and read by the tick coroutine and gpsPoint, hence the
     * synchronized wrapper.
     */
    private val gpsList = Collections.synchronizedList(LinkedList<RidingMyLocation>())
    /**
     * Stops a second dialog from opening when the connect observer fires again while the question
     * is still open.
     */
    private var isRestoreChecking = false//正在询问是否恢复骑行
    /**
     * Replaced by resetRidingData, and by the restored data when the user accepts the resume
     * dialog.
     */
    var restoreData = RidingRestoreData()//骑行数据
        private set
    /**
     * Changed only through setStatus, so the Bluetooth commands and statusLive follow every
     * change.
     */
    private var status: RidingStatus = RidingStatus.STOP//骑行状态

    /**
     * Created by start when none is running, and stopped and cleared only by stop; it keeps
     * running through a pause.
     */
    private var locManage: ILocManage? = null//定位对象
    /**
     * Replaced by ensureScope once it is cancelled, so read it through ensureScope.
     */
    private var coroutineScope: CoroutineScope = newMainScope()//协程作用域

    /**
     * The singleton registers these observers forever, so they last as long as the process.
     */
    init {
        //监听蓝牙连接，连接上后检查是否需要恢复骑行
        BleLiveData.bike.connectStatusLiveData.observeForever {
            if (isTest) {
                return@observeForever
            }
            // The observer fires on every status change, but only a live connection leads to the
            // restore check.
            if (BleManager.get().isConnected()) {
                isNeedRestore()
            }
        }
        //切换车辆后结束骑行
        EventBus.get("BIKE_SELECT_CHANG").observeForever {
            // Changing the bike ends the ride, and the record is cancelled when it is too short to
            // keep; stop does nothing if no ride is running.
            stop(!shouldSaveRecord())
        }
    }

    fun isStarted(): Boolean {
        return status == RidingStatus.START
    }

    fun isStopped(): Boolean {
        return status == RidingStatus.STOP
    }

    fun isPaused(): Boolean {
        return status == RidingStatus.PAUSE
    }

    /**
     * Setting the status it already has does nothing. The repeated commands are started or removed
     * before the status is posted to observers.
     */
    private fun setStatus(status: RidingStatus) {
        val isChanged = this.status != status
        this.status = status
        if (isChanged) {
            //发送蓝牙数据给设备
            sendBleCommands()
            statusLive.post(status)
        }
    }

    /**
     * pauseLive is posted only when the flag changes, so repeated starts with the same flag stay
     * quiet.
     */
    private fun setTest(isTest: Boolean) {
        val isChanged = this.isTest != isTest
        this.isTest = isTest
        if (isChanged) {
            pauseLive.post(isTest)
        }
    }

    /**
     * Example: 45 seconds and 0.05 of odoSize gives false; reaching 60 seconds or 0.1 of odoSize
     * gives true; a stopped ride always gives false.
     */
    fun shouldSaveRecord(): Boolean {
        return !isStopped() && (getTime() >= 60 || getOdoSize() >= 0.1)
    }

    /**
     * 骑行状态改变时发送以下命令
     */
    private val bleCommands = listOf(
        Pair(2000L, BleApi.ODO.copy()),
        Pair(8000L, BleApi.POWER_DC_CURRENT.copy()),
        Pair(8000L, BleApi.POWER_DC_VOLTAGE.copy()),
    )

    /**
     * While riding, each command is sent repeatedly at its interval in milliseconds (2000 for ODO,
     * 8000 for current and voltage); in any other status they stop repeating.
     */
    private fun sendBleCommands() {
        //骑行中 定时发送
        if (isStarted()) {
            // The second item is the message and the first is its repeat interval in milliseconds.
            bleCommands.forEach {
                BleHandle.instanceLazy.sendRequest(it.second.toRequest(), it.first)
            }
        } else {
            bleCommands.forEach {
                // Removal is given the same message objects that were scheduled, because the
                // copies are made once when the list is built.
                BleHandle.instanceLazy.removeRepeatMsg(it.second)
            }
        }
    }

    /**
     * Built on first use and handed to KeepLive by keepNotification.
     */
    val keepNot: ForegroundNotification by lazy {
        RidingKeepNotification()
    }
    val nm by lazy { NotificationManagerCompat.from(AppUtils.app) }
    /**
     * The first read registers keepNot with KeepLive before it builds. The one builder is then
     * reused on every tick to change only its text.
     */
    val keepNotification: NotificationCompat.Builder? by lazy {
        KeepLive.setNotification(keepNot)
        KeepLive.createNotification(AppUtils.app)
    }

    /**
     * 定位回调
     */
    private val locationCall = object : (Location) -> Unit {
        // Each fix goes through the filters in calculateAddGps before it joins the track.
        override fun invoke(location: Location) {
            calculateAddGps(location)
        }
    }

    /**
     * Every launch in this class goes through here, so a cancelled scope never silently drops
     * later work.
     */
    private fun ensureScope(): CoroutineScope {
        if (coroutineScope.isCancelled()) {
            coroutineScope = newMainScope()
        }
        return coroutineScope
    }

    /**
     * 检查是否需要恢复上次中断的骑行
     */
    private fun isNeedRestore() {
        if (LogConfig.isRidingLog()) {
            LogUtils.d("骑行日志： 恢复骑行调试1：")
        }
        // The question is already open, so no second dialog is needed.
        if (isRestoreChecking) {
            //正在询问是否恢复骑行
            return
        }
        // A ride is already running, so there is nothing to restore.
        if (!isStopped()) {
            //正在骑行中
            return
        }
        // Runs on the main thread because it may show a dialog.
        taskLaunchMain {
            // An empty stored id gives null without loading any saved ride data.
            val data = StoreUtils.getString(SpKey.ridingIdKey, "", "default")
                .takeIf { it.isNotEmpty() }
                ?.let { RidingRestoreData.get(it) }
            if (LogConfig.isRidingLog()) {
                LogUtils.d("骑行日志： 恢复骑行调试2：")
            }
            if (data != null) {
                if (LogConfig.isRidingLog()) {
                    LogUtils.d("骑行日志： 恢复调试3：restoreData = $data")
                }
                if (data.isCanRestore()) {
                    if (LogConfig.isRidingLog()) {
                        LogUtils.d("骑行日志： 满足恢复条件")
                    }
                    // Without a foreground activity it returns before setting the flag, so a later
                    // connect can ask again.
                    val activity = currentActivity() ?: return@taskLaunchMain
                    isRestoreChecking = true
                    val dialog = MaterialDialog(activity)
                    dialog.cancelable(false)
                    dialog.title(R.string.ui_showmessage_tips)
                    dialog.message(R.string.ui_showmessage_riding_continue)
                    // Runs for either button, since the dialog cannot be cancelled any other way.
                    dialog.setOnDismissListener {
                        isRestoreChecking = false
                    }
                    dialog.cancelButton { }
                    // The ride goes on at the restored count, because start skips the reset when
                    // isCleanData is false.
                    dialog.okButton {
                        //恢复上次的骑行数据，继续骑行
                        restoreData = data
                        start(isCleanData = false)
                    }
                    dialog.show()
                } else {
                    // Saved data that cannot be restored is dropped, so the same question does not
                    // come back.
                    RidingRestoreData.clean()
                }
            }
        }
    }

    /**
     * Acts only on a running ride. It stops the clock and the repeated Bluetooth reads, but
     * location, wake lock and keep-alive go on.
     */
    fun pause() {
        if (isStarted()) {
            timerJob?.cancel()
            timerJob = null
            setStatus(RidingStatus.PAUSE)
        }
    }

    fun start(
        isTest: Boolean = false,
        isCleanData: Boolean = true,
        isNavStart: Boolean = false,
        success: (() -> Unit)? = null
    ) {
        // This runs first, so the check below already sees the new test flag.
        setTest(isTest)
        // Example: a paused ride or a test ride may start with no bike connected; a fresh real
        // ride without a connection only shows a toast.
        if (!isBleConnected && !this.isTest && !isPaused() && !BleManager.get().isConnected()) {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
            return
        }
        // A second start leaves the running ride as it is, including isNavStart, and only reports
        // success.
        if (isStarted()) {
            success?.invoke()
            return
        }
        this.isNavStart = isNavStart
        val isPause = status == RidingStatus.PAUSE
        // Only a fresh start with isCleanData clears the old data; a resume from pause keeps
        // everything.
        if (!isPause && isCleanData) {
            resetRidingData()
            ensureScope().launchX {
                RidingRestoreData.clean()
            }
        }
        // The rest of the setup runs in the callback given to checkPermission, and success is
        // invoked only from there.
        LocationUtils.checkPermission(true, {}) {
            if (!isPause) {
                // On a resume the keep-alive service is still running from the earlier start.
                KeepLive.start(AppUtils.app, keepNotification)
            }
            restoreData.start()
            //省电模式
            PelmenixUtils.isPowerSaving(true)
            // Set before the timer starts, so the repeated Bluetooth reads begin with the ride.
            setStatus(RidingStatus.START)
            //保持不能灭屏
            currentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            wakeLock.acquire()
            //开启定位，轨迹点由 locationCall 加入
            if (locManage?.isRunning != true) {
                locManage = LocationUtils.createLocManage(
                    isOnce = false,
                    isBackground = true,
                    priority = LocPriority.GPS,
                    interval = TICK_INTERVAL,
                    callback = { it?.let(locationCall) }
                ).requestLocation()
            }
            // The server ride is opened only on a fresh start; apiRidingStart also returns early
            // when a ridingId already exists.
            if (!isPause) {
                ensureScope().launchX {
                    apiRidingStart()
                }
            }
            //定时器
            timerJob = ensureScope().launchX {
                // One tick and one report per TICK_INTERVAL; the riding time counts the ticks, so the
                // modulo checks below depend on this one-second tick.
                while (true) {
                    // The delay comes first, so the first second is counted one interval after
                    // start.
                    delay(TICK_INTERVAL)
                    // 增加骑行时间
                    restoreData.count = restoreData.count + 1
                    // The report is not awaited, so a slow upload never holds the clock back.
                    ensureScope().launchX {
                        // Report and notification run in their own coroutine, so the tick loop
                        // moves on at once.
                        ridingReport()
                        updateKeepNotification()
                    }
                }
            }
            success?.invoke()
        }
    }

    /**
     * Teardown order matters: jobs are cancelled first, and the status is set last, after the data
     * has been reset.
     */
    fun stop(isCancelSave: Boolean, call: ((Boolean) -> Unit)? = null) {
        // Nothing to end, so the callback gets false at once.
        if (isStopped()) {
            call?.invoke(false)
            return
        }
        // Cancels the running tick and report jobs so none writes into the data that is about to
        // be reset.
        ensureScope().cancelJobs()
        KeepLive.stop(AppUtils.app)
        locManage?.stopLocation()
        locManage = null
        currentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        wakeLock.release()
        taskLaunch {
            // Drops the stored restore data, so a finished ride is never offered for resume.
            RidingRestoreData.clean()
        }
        // The id, cadence and time defaults are read here, before resetRidingData on the next line
        // wipes them.
        apiRidingEnd(isCancelSave, restoreData.ridingId, call = call)
        resetRidingData()
        ridingDataLive.post(restoreData)
        chartLive.post(restoreData)
        locationLive.post(emptyList())
        // The status is set last: the repeated commands are removed, and observers see STOP after
        // the empty data.
        setStatus(RidingStatus.STOP)
    }

    /**
     * 通知栏显示骑行时间(通知开启时)
     */
    private fun updateKeepNotification() {
        // With no foreground activity there is nothing to check permission against, so the update
        // is skipped.
        val activity = currentActivity() ?: return
        if (KeepLive.isRunning() && PermissionUtils.hasPermissions(activity, "android.permission.POST_NOTIFICATIONS")) {
            keepNotification?.let {
                it.setContentText("${ResUtils.getString(R.string.ui_showmessage_notifica_keep)}  ${getTimeText()}")
                // Posting under KeepLive's own id replaces its notification instead of adding a
                // new one.
                nm.notify(KeepLive.notificationId(), it.build())
            }
        }
    }

    /**
     * The caller gets the Job. On success an extra report carries the resource id, which forces an
     * immediate buffer and upload.
     */
    fun uploadImg(compressPath: String): Job {
        return ensureScope().launchX {
            val response = ApiMain.api.ridingImgUpload(file = compressPath, handle = HttpUiHandle.forTagQuiet())
            if (response.isSucceed) {
                ridingReport(response.getStringValue("data", "resourceId"))
            }
        }
    }

    /**
     * 每5秒缓存一次数据，每10秒上报服务端一次
     */
    private suspend fun postReportData(
        gpsLocation: RidingMyLocation?,
        oneData: RidingReportData,
        isBiXuAdd: Boolean
    ) {
        // With activity tracking turned off, nothing is buffered or uploaded.
        val service = RouterManage.userService
        if (service != null && !service.isActivityTrackingEnabled()) {
            return
        }
        // Example: at 15 seconds the record is buffered; the check below then returns because 15
        // is not a multiple of 10.
        if (getTime() % 5 == 0 || isBiXuAdd) {
            pendingData.add(oneData)
            pendingLog.add(
                RidingReportLogData(gpsInfo = gpsLocation, gspStatus = locManage?.getGspStatus())
            )
        }
        // At 20 seconds the buffer is sent, so a normal upload holds two new records plus any that
        // were requeued.
        if (getTime() % 10 != 0 && !isBiXuAdd) {
            return
        }
        //清理多余的数据
        if (pendingData.size > maxCacheSize) {
            // Trims from the front, so the oldest records are the ones dropped.
            val list = pendingData.subList(pendingData.size - maxCacheSize, pendingData.size - 1).toList()
            pendingData.clear()
            pendingData.addAll(list)
        }
        if (pendingLog.size > maxCacheSize) {
            val list = pendingLog.subList(pendingLog.size - maxCacheSize, pendingLog.size - 1).toList()
            pendingLog.clear()
            pendingLog.addAll(list)
        }
        // Copying and clearing before the suspending call means records added by later ticks
        // during the upload are neither lost nor sent twice.
        val pendingDataCopy = pendingData.toMutableList()
        pendingData.clear()
        val pendingLogCopy = pendingLog.toMutableList()
        pendingLog.clear()
        // Network exceptions land in onFailure instead of ending the tick coroutine.
        runCatching {
            val response = ApiMain.api.ridingDataReport(
                restoreData.ridingId,
                (restoreData.startTime?.time?.time ?: 0L).toString(),
                pendingDataCopy,
                pendingLogCopy,
                HttpUiHandle.forTagQuiet()
            )
            if (response.isSucceed) {
                // The server may return a ridingId, which then replaces the one held; if it
                // returns none, the held id stays.
                restoreData.ridingId = response.getStringValueDef(restoreData.ridingId, "data", "ridingId")
                // Saved so that the ride can be offered for restore after the app restarts.
                StoreUtils.putString(SpKey.ridingIdKey, restoreData.ridingId, "default")
            } else {
                // Failed records go back in front of newer ones, keeping them in time order for
                // the next try.
                pendingData.addAll(0, pendingDataCopy)
                pendingLog.addAll(0, pendingLogCopy)
            }
        }.onFailure {
            //异常了，暂存起来
            pendingData.addAll(0, pendingDataCopy)
            pendingLog.addAll(0, pendingLogCopy)
        }
    }

    private suspend fun ridingReport(updateImgResourceId: String? = null) {
        // gps is null until the first accepted fix, and it is passed on as null.
        gpsList.lastOrNull().let { gps ->
            val reportData = RidingReportData()
            //测试数据
            if (!isTest) {
                reportData.loadData(gps)
                // the ride's first reading is asked of the bike: the cached one may be older than the ride
                // (with no bike connected the request has nowhere to go and would not answer)
                if (restoreData.odoSizeMin == 0f && BleManager.get().isConnected()) BleMsgGet.getOdo()?.let { reportData.odo = it }
            } else {
                reportData.loadTestData(gps, lastReport)
            }
            // Set only for an image report, which must be buffered and sent at once.
            var isBiXuAdd = false
            if (!updateImgResourceId.isNullOrBlank()) {
                reportData.resourceId = updateImgResourceId
                isBiXuAdd = true
            }
            // 每CHART_SAVE_STEP秒保存一次图表数据
            if ((getTime() % CHART_SAVE_STEP == 0)) {
                restoreData.saveChartData(reportData)
                chartLive.post(restoreData)
            }
            //累加计算
            restoreData.calculate(reportData)
            // The end time moves forward on every tick, so a restored ride shows when it was last
            // updated.
            restoreData.endTime = Calendar.getInstance()
            restoreData.addOtherData(gps)
            ridingDataLive.post(restoreData)

            // 每10秒保存一次
            if (getTime() % 10 == 0) {
                taskAsync {
                    restoreData.save()
                }
            }
            // 缓存并上报数据
            postReportData(gps, reportData, isBiXuAdd)
            // Kept for the next test sample only after this report has been processed.
            lastReport = reportData
        }
    }

    /**
     * 骑行开始时候调用
     */
    private suspend fun apiRidingStart() {
        // When tracking is off, a five-second toast explains it and no server ride is opened.
        val service = RouterManage.userService
        if (service != null && !service.isActivityTrackingEnabled()) {
            SuperToast.create(ResUtils.getString(R.string.ui_page_riding_activity_tracking)).setDuration(5000).show()
            return
        }
        // A restored ride, or one that already has an id, does not open a new server ride.
        if (restoreData.ridingId.isNotEmpty()) {
            return
        }
        runCatching {
            // Exceptions are caught by the surrounding runCatching, so a failed start request only
            // leaves the id empty.
            val response = ApiMain.api.ridingStart(HttpUiHandle.forContext(currentComponentActivity()))
            val rid = response.getStringValue("data", "ridingId")
            if (response.isSucceed && rid.isNotEmpty()) {
                restoreData.ridingId = rid
                StoreUtils.putString(SpKey.ridingIdKey, restoreData.ridingId, "default")
                //提交缓存
                if (pendingData.isNotEmpty()) {
                    ridingReport()
                }
            }
        }
    }

    /**
     * 骑行结束时候调用
     */
    private fun apiRidingEnd(
        isCancelSave: Boolean,
        rid: String,
        cadences: Float = restoreData.cadence,
        time: Int = getTime(),
        call: ((Boolean) -> Unit)? = null
    ) {
        val service = RouterManage.userService
        // The server is told only when tracking is not off and a ride id exists; otherwise the
        // callback gets false right away.
        if (!(service != null && !service.isActivityTrackingEnabled()) && rid.isNotEmpty()) {
            // Read now, because stop resets restoreData right after this call returns.
            val odoSize = getOdoSize()
            // A failed request reports false through the exception handler.
            ensureScope().launchX(exception = {
                call?.invoke(false)
            }) {
                // isCancelSave is sent as 1 for a cancelled record and 0 for a kept one.
                val response = ApiMain.api.ridingEnd(rid, time, if (isCancelSave) 1 else 0, cadences, odoSize, HttpUiHandle.forTagQuiet())
                call?.invoke(response.isSucceed)
            }
            return
        }
        call?.invoke(false)
    }

    /**
     * 计算增加gps点
     */
    private fun calculateAddGps(location: Location) {
        if (LogConfig.isRidingLog()) {
            LogUtils.d("骑行日志： 骑行定位点：$location")
        }
        val gps = RidingMyLocation.create(location)
        val preGps = gpsList.lastOrNull()
        // A fix at the same coordinates as the last point adds nothing to the track.
        if (preGps?.myLatlng() == gps.myLatlng()) {
            return
        }
        val speedKm = gps.speedKm
        LogUtils.d("定位 当前计算点位的速度 speed = $speedKm  ")
        //精度大于20不要，速度小于1或大于200也不要
        if (gps.accuracy > 20f || speedKm < 1f || speedKm > 200f) {
            return
        }
        gpsList.add(gps)
        // The whole track is rebuilt and posted away from the callback thread.
        taskAsync {
            locationLive.post(gpsPoint())
        }
    }

    /**
     * 当前骑行轨迹的点
     */
    suspend fun gpsPoint(): List<MyLatLng> {
        // The copy is made on the IO dispatcher, so a long track does not block the caller's
        // thread.
        return withContextIO {
            // A synchronized list does not lock during iteration, so map needs this explicit lock.
            synchronized(gpsList) { gpsList.map { it.myLatlng() } }
        }
    }

    /**
     * Clears only the data; status, scope, location and wake lock are left to the caller.
     */
    private fun resetRidingData() {
        pendingData.clear()
        pendingLog.clear()
        gpsList.clear()
        restoreData = RidingRestoreData()
        lastReport = null
    }

    fun getAvgSpeed(): Float {
        return restoreData.avgSpeed
    }

    fun getMaxSpeed(): Float {
        return restoreData.maxSpeed
    }

    fun getOdoSize(): Float {
        return restoreData.odoSize
    }

    /**
     * All the 2, 5 and 10 second schedules in this class test this value with modulo.
     */
    fun getTime(): Int {
        return restoreData.time
    }

    fun getTimeText(): String {
        return getTime().formatDuration()
    }
}
