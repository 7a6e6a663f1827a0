/*
 * Live camera video view built on EasyMediaPlayer that lays ride data over the picture: speed,
 * cadence, the home service value, battery level, safety alert borders and connection tips. On
 * construction it inflates its overlay, wires the buttons and lays itself out for inline or
 * fullscreen mode. It then subscribes, through the view's lifecycle owner, to camera state,
 * battery, bike message, display unit and safety LiveData. Each observer goes to a private
 * extension in the companion that ignores updates while the paused flag is set;
 * startWindowFullscreen sets that flag and event types 8 or 10 clear it. Player state callbacks
 * drive the loading indicator, add up buffering time so a refresh is forced once it passes 3000
 * ms, and retry playback one second after an error.
 */
package com.pelmenix.ebike.module.device.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.welranor.core.BaseUtils
import com.welranor.media.video.status.VideoStatus
import com.welranor.media.video.view.EasyMediaPlayer
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.extend.findLifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.utils.camera.RideSafetyEvent
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 视频播放器
 *
 */
class VkLiveMediaPlay @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : EasyMediaPlayer(context, attrs, defStyleAttr) {
    override fun getAttrs(): AttributeSet? = attrs

    override fun getDefStyleAttr(): Int = defStyleAttr
    //<editor-fold desc="成员 fun">
    val binding by lazy {
        // Inflated into this view on first access, and stretched to fill the parent; the init
        // block touches it first, so every later use sees the same overlay.
        DeviceViewLiveMdeiaplayContBinding.inflate(this.layoutInflater, this, true).apply {
            root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }
    /**
     * Created lazily with this view; setBatteryUi passes it battery states and updateLiveTips
     * passes it the camera error flag, each along with the current fullscreen mode.
     */
    val liveShowTips by lazy { VkLiveShowTips(this) }
    private val uiDelay = 1000L
    private var uiJob: Job? = null
    private var tipsHideJob: Job? = null
    /**
     * Set by pauseUi and cleared by resumeUi; every observer extension in the companion returns
     * early while it is true, so the overlay stops changing.
     */
    private var paused = false
    /**
     * Read back through getVideoFormat and written only by setVideoFormat, which also updates the
     * label.
     */
    internal var videoFormat: VkVideoParameter? = null
    var showCameraImgJob: Job? = null
    //</editor-fold>

    //<editor-fold desc="生命周期 fun">
    init {
        setBackgroundColor(ResUtils.getColor(R.color.activity_backgound_dark))
        // Registers an empty callback for player creation.
        setOnPlayerCreate { }
        //不保存位置
        setSaveProgress(false)
        //初始化视图
        binding.apply {
            //返回
            backView.isVisible = isFull()
            // Goes through this class's onFullscreenClick override, which ignores the click in the
            // idle, error and completed states.
            fullIv.setOnSingleClickListener {
                onFullscreenClick()
            }
            backView.setOnSingleClickListener {
                when {
                    // In fullscreen this calls the parent's toggle directly, skipping the state
                    // check, so the back button can always leave fullscreen; inline it finishes
                    // the host only when the context is an Activity.
                    isFull() -> super.onFullscreenClick()
                    else -> (this@VkLiveMediaPlay.context as? Activity)?.finish()
                }
            }
            lightIv.setOnSingleClickListener {
                // The selected state is the switch for speed limit alerts and is passed on to the
                // message view right away.
                lightIv.isSelected = !lightIv.isSelected
                rsMessageView.setSpeedLimitAlertSwitch(lightIv.isSelected)
            }
            cameraIv.setOnSingleClickListener {
                val path = RideSafetyUtils.saveJpegImage(context, this@VkLiveMediaPlay)
                // A null or blank path from saveJpegImage means nothing was saved, so there is
                // nothing to scan.
                if (!path.isNullOrBlank()) {
                    RideSafetyUtils.scanSavedImage(context, path)
                }
            }

            refreshIv.setOnSingleClickListener {
                refresh()
            }
            videoFormatText.setOnSingleClickListener {
                val list = RideSafetyUtils.getVideoParameters()
                // Lists each parameter's label, with an empty string standing in for a null label;
                // picking one stores it and refreshes so the stream restarts with that format.
                AlertDialog.Builder(context)
                    .setItems(list.map { it.lable.orEmpty() }.toTypedArray()) { _, which ->
                        setVideoFormat(list[which])
                        refresh()
                    }
                    .show()
            }
        }
        updateUnitTexts()
        updateLayoutForMode()
        this.doWithLifecycleOwner {
            observeLiveData(it)
            // If the camera state is already 0 when the owner is found, the battery UI loads at
            // once, because the state observer only calls initData on a change to 0 that arrives
            // while the view is not paused.
            if (RideSafetyUtils.cameraStateLiveData().value == 0) {
                initData()
            }
        }

        // Starts in the resumed state, so observers update the overlay from the first value they
        // receive.
        resumeUi()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        //监听相机连接状态
        RideSafetyUtils.cameraStateLiveData().observeX(lifecycleOwner) {
            onCameraStateChanged(it)
        }
        //监听电池电量
        RideSafetyUtils.batteryLiveData().observeX(lifecycleOwner) {
            onBatteryChanged(it)
        }
        //监听相机连接异常状态显示
        RideSafetyUtils.cameraErrorLiveData().observeX(lifecycleOwner) {
            updateLiveTips(lifecycleOwner, it)
        }

        BleApi.CMD_F104.toBikeLiveData().observeX(lifecycleOwner) {
            updateSpeedViews(it)
        }
        //监听车速变化
        RouterManage.homeService()?.getStatusLiveData()?.observeX(lifecycleOwner) {
            updateHomeValueView(it)
        }
        //监听单位变化
        BleApi.DISPLAY_UNIT_TYPE.toBikeLiveData().observeX(lifecycleOwner) {
            refreshAllValues(it)
        }
        //监听车辆安全相关事件变化
        RideSafetyUtils.safetyEventLiveData().observeX(lifecycleOwner) {
            showSafetyAlert(it)
        }

    }
    //</editor-fold>

    //<editor-fold desc="业务 fun">

    /**
     * 设置当前视频格式
     */
    fun setVideoFormat(videoFormat: VkVideoParameter?) {
        // An empty or null label is shown as five spaces, so the text view never holds empty text.
        this.videoFormat = videoFormat
        binding.videoFormatText.text = videoFormat?.lable.orEmpty().let {
            if (it.isEmpty()) "     " else it
        }

    }

    fun getVideoFormat(): VkVideoParameter? {
        return videoFormat
    }

    /**
     * Does nothing when no lifecycle owner is found. Charging or full shows level 0; otherwise the
     * percentage over 25 is formatted with no decimals and clamped to 1..4, so 100 gives 4, 0 is
     * raised to 1 and anything above 100 stays at 4. A null percentage shows level 4. The tips
     * view is told about the status only when it is not null.
     */
    private fun setBatteryUi(it: Int?) {
        val owner = this.findLifecycleOwner()
        if (owner != null) {
            var launchContext: CoroutineContext = EmptyCoroutineContext
            // The empty context never holds a handler, so the shared handler from BaseUtils is
            // added whenever it is set.
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                launchContext += BaseUtils.coroutineExceptionHandler!!
            }
            owner.lifecycleScope.launch(launchContext) {
                delay(0)
                val batteryStatus = RideSafetyUtils.getBatteryStatus()
                LogUtils.d("batteryStatus = $batteryStatus")
                if (batteryStatus == BatteryStatus.CHARGING || batteryStatus == BatteryStatus.FULL) {
                    binding.batteryIv.setImageLevel(0)
                } else if (it != null) {
                    binding.batteryIv.setImageLevel((it / 25f).formatNumber(0).toInt().coerceAtLeast(1).coerceAtMost(4))
                } else {
                    binding.batteryIv.setImageLevel(4)
                }
                if (batteryStatus != null) {
                    liveShowTips.showBattery(batteryStatus, isFull())
                }
            }
        }
    }

    /**
     * Reads isFull() on each branch, so setFull must store the new mode before calling this.
     * Fullscreen centres the light button, uses a 37 dp card guideline, no top padding and 140 dp
     * tyre pressure panels; inline uses a 0.15 bias, a 12 dp guideline, 45 dp plus the status bar
     * height on top and zero-width panels.
     */
    fun updateLayoutForMode() {
        binding.apply {
            (lightIv.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                if (isFull()) 0.5F else 0.15F
            (cardLeftGuideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                guideBegin =
                    DimensUtils.dip2px(
                        when {
                            isFull() -> 37F
                            else -> 12F
                        }
                    )
            }
            // Inline, the controls start below the screen's toolbar and the status bar (top padding).
            UiUtils.setPadding(
                root, null,
                when {
                    isFull() -> 0
                    else -> DimensUtils.dip2px(45F) + ScreenUtils.getStatusBarHeight()
                },
                null, null, null, 0L, null
            )
            val frontWidth = when {
                isFull() -> DimensUtils.dip2px(140F)
                else -> DimensUtils.dip2px(0F)
            }
            tpmsFrontInfoView.layoutParams =
                (tpmsFrontInfoView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    width = frontWidth
                }
            (tpmsFrontInfoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Inline, the front panel is chained to the left of tpmsInfoViewR; in fullscreen
                // that constraint is removed.
                rightToLeft =
                    when {
                        isFull() -> ConstraintLayout.LayoutParams.UNSET
                        else -> R.id.tpmsInfoViewR

                    }
                tpmsFrontInfoView.layoutParams = this
            }
            val rearWidth = when {
                isFull() -> DimensUtils.dip2px(140F)
                else -> DimensUtils.dip2px(0F)
            }
            tpmsRearInfoView.layoutParams =
                (tpmsRearInfoView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    width = rearWidth
                }
            (rsMessageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                rightMargin = when {
                    isFull() -> DimensUtils.dip2px(20F)
                    else -> DimensUtils.dip2px(12F)
                }
                when {
                    isFull() -> {
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        topToTop = R.id.batteryIv
                        rightToLeft = R.id.batteryIv
                    }

                    else -> {
                        bottomToTop = R.id.fullIv
                        rightToLeft = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                }
            }

        }
    }

    /**
     * Reloads the battery icon from the last battery LiveData value, inside a coroutine on the
     * lifecycle scope of the owner that doWithLifecycleOwner supplies.
     */
    fun initData() {
        this.doWithLifecycleOwner {
            var launchContext: CoroutineContext = EmptyCoroutineContext
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                launchContext += BaseUtils.coroutineExceptionHandler!!
            }
            this.lifecycleOwner.lifecycleScope.launch(launchContext) {
                delay(0)
                setBatteryUi(RideSafetyUtils.batteryLiveData().value)
            }
        }
    }

    private fun resumeUi() {
        // Clears any stored uiJob and the paused flag, then resumes the message view; onEvent
        // calls this again for event types 8 and 10.
        uiJob?.cancel()
        uiJob = null
        paused = false
        binding.rsMessageView.resume()
    }


    /**
     * Beyond setting the flag, this cancels any pending alert border clear, so a border shown just
     * before pausing stays until a new alert replaces it.
     */
    private fun pauseUi() {
        paused = true
        uiJob?.cancel()
        uiJob = null
        tipsHideJob?.cancel()
        tipsHideJob = null
        binding.rsMessageView.pause()

    }

    private fun updateUnitTexts() {
        binding.lichengUnitText.text = getUnitString
        // The preview in the layout editor shows a fixed KM/H label in place of the unit getter.
        binding.speedUnitText.text = if (isInEditMode) "KM/H" else getUnitHLabel
    }

    //</editor-fold>

    //<editor-fold desc="空实现 fun">
    override fun startWindowFullscreen() {
        super.startWindowFullscreen()
        // This view stops updating its overlay once fullscreen starts; the fullscreen copy comes
        // from newFullscreenView and runs its own observers.
        pauseUi()

    }

    override fun onStatePause() {
        super.onStatePause()

    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        // Each new prepare starts the buffering total from zero, so stalls from the last stream do
        // not count toward a forced refresh.
        bufferAllTime = 0
        // The loading animation is started only when its state is 0, so repeated callbacks do not
        // restart a running animation.
        if (binding.loadingView.currentState == 0) {
            binding.loadingView.isVisible = true
            binding.loadingView.start()
        }
    }

    override fun onStateError() {
        super.onStateError()
        // Retries once per error after 1000 ms; if the retry fails too, another error callback
        // schedules the next retry.
        postDelayed({
            retryPlayback()
        }, 1000L)
    }

    override fun onEvent(type: Int) {
        super.onEvent(type)
        // Only event types 8 and 10 resume the overlay and reload the battery icon; other types go
        // to the parent alone.
        if (type == 8 || type == 10) {
            resumeUi()
            initData()
        }
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        binding.loadingView.isVisible = false
        binding.loadingView.reset()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        binding.loadingView.isVisible = false
        binding.loadingView.reset()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        binding.loadingView.isVisible = false
        binding.loadingView.reset()
        //记录缓冲时间
        if (bufferStartTime > 0) {
            // The elapsed time is clamped at zero, so a clock that moved backwards cannot lower
            // the total.
            bufferAllTime += System.currentTimeMillis().minus(bufferStartTime).coerceAtLeast(0)
            LogUtils.d("当前视频缓冲时间 $bufferAllTime")
            bufferStartTime = 0
        }
    }

    override fun onVideoSizeChanged(w: Int, h: Int) {
        super.onVideoSizeChanged(w, h)
        LogUtils.d("aaa w = $w,h = $h")
        isFull()
    }

    /**
     * 缓冲的开始时间
     */
    var bufferStartTime = 0L

    /**
     * 总的缓冲时间
     */
    var bufferAllTime = 0L

    /**
     * Shows the loading animation, then either refreshes when the total is over 3000 ms or records
     * the start time. The start time is set to 0 before refresh so that no stall is timed for the
     * restarted stream.
     */
    override fun onBufferStart() {
        super.onBufferStart()
        if (binding.loadingView.currentState == 0) {
            binding.loadingView.isVisible = true
            binding.loadingView.start()
        }
        //记录缓冲开始时间
        if (bufferAllTime > 3000) {
            //超过3秒重新获取视频
            bufferStartTime = 0L
            refresh()
        } else {
            bufferStartTime = System.currentTimeMillis()
        }
    }

    override fun refresh() {
        super.refresh()
        // Runs after the parent's refresh, so the buffering total starts again from zero for the
        // new stream.
        bufferAllTime = 0L
    }

    /**
     * In the idle, error, auto-complete and force-complete states there is no stream to show, so
     * the click is ignored.
     */
    override fun onFullscreenClick() {
        if (getCurrentState() != VideoStatus.NORMAL && getCurrentState() != VideoStatus.ERROR && getCurrentState() != VideoStatus.AUTO_COMPLETE && getCurrentState() != VideoStatus.FORCE_COMPLETE) {
            super.onFullscreenClick()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Always reports the touch as handled, so touches on the player never reach the views
        // behind it.
        return true
    }
    //</editor-fold>
    /**
     * 错误和空闲状态需要的状态
     */
    override fun setStatus(state: VideoStatus): Boolean {
        if (state != VideoStatus.NORMAL && state != VideoStatus.ERROR) {
            val status = VideoStatus.NORMAL
        }
        return super.setStatus(state)
    }

    override fun createController(): Nothing? = null

    override fun isFull(): Boolean = full
    /**
     * Backs isFull(); it starts false, so a new view lays out inline until setFull is called.
     */
    private var full = false
    override fun setFull(full: Boolean) {
        this.full = full
        // Writes the selected state only when it differs from the mode.
        if (binding.fullIv.isSelected != full) {
            binding.fullIv.isSelected = full
        }
        //返回
        binding.backView.isVisible = full
        updateLayoutForMode()
    }


    /**
     * Builds the fullscreen copy from the same attributes and style, so it inflates and subscribes
     * just as this view did in its init block.
     */
    override fun newFullscreenView(): VkLiveMediaPlay {
        return VkLiveMediaPlay(context, attrs, defStyleAttr)
    }

    //上层类使用伴生类托管lambda
    companion object {
        /**
         * The speed goes through convertDistance for the unit in use, and a null or NaN value
         * shows as 0; a null cadence shows as 0.
         */
        private fun VkLiveMediaPlay.updateSpeedViews(it: BikeMessage) {
            if (paused) return
            binding.speedText.text =
                (BleMsgGet.getSpeed()?.takeIf { !it.isNaN() } ?: 0f).convertDistance()
                    .formatNumber()
            binding.cadenceText.text =
                (BleMsgGet.getCadenceRPM() ?: 0).toString()
        }

        private fun VkLiveMediaPlay.updateHomeValueView(it: Any?) {
            if (paused) return
            // Reads getSpeed from the home service on each update instead of using the posted
            // value; a missing service or NaN value shows as 0.
            binding.lichengText.text =
                (RouterManage.homeService()?.getSpeed()?.takeIf { !it.isNaN() } ?: 0f).convertDistance()
                    .formatNumber()
        }

        /**
         * Called when the display unit changes: recomputes all three values with the new unit,
         * then updates the unit labels.
         */
        private fun VkLiveMediaPlay.refreshAllValues(it: BikeMessage) {
            if (paused) return
            binding.speedText.text =
                (BleMsgGet.getSpeed()?.takeIf { !it.isNaN() } ?: 0f).convertDistance()
                    .formatNumber()
            binding.cadenceText.text =
                (BleMsgGet.getCadenceRPM() ?: 0).toString()
            binding.lichengText.text =
                (RouterManage.homeService()?.getSpeed()?.takeIf { !it.isNaN() } ?: 0f).convertDistance()
                    .formatNumber()
            updateUnitTexts()
        }

        private fun VkLiveMediaPlay.showSafetyAlert(it: RideSafetyEvent) {
            if (paused) return
            // With no lifecycle owner there is no scope for the clear timer, so the alert is
            // skipped entirely.
            this.findLifecycleOwner() ?: return
            // Near and medium distance are red, warning and crash are the amber colour, far is
            // white; any other event leaves the background as it is.
            val color = when (it) {
                RideSafetyEvent.CAR_Near -> R.color.red
                RideSafetyEvent.CAR_Near_Medium -> R.color.red
                RideSafetyEvent.CAR_Warning -> R.color.color_FFB133
                RideSafetyEvent.CAR_FAR -> R.color.white
                RideSafetyEvent.CrashDetected -> R.color.color_FFB133
                else -> null
            }
            if (color != null) {
                // Cancelling the earlier clear means each new alert keeps the border for a full
                // 4000 ms from its own arrival.
                tipsHideJob?.cancel()
                var launchContext: CoroutineContext = EmptyCoroutineContext
                if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    launchContext += BaseUtils.coroutineExceptionHandler!!
                }
                tipsHideJob = this.lifecycleOwner.lifecycleScope.launch(launchContext) {
                    delay(4000)
                    binding.root.background = null
                }
                binding.root.background =
                    DrawableUtils.createGradientDrawable(null, null, R.color.translucent, color, 0, 5f, 40f, 0, null, null)
            }
        }

        private fun VkLiveMediaPlay.onCameraStateChanged(it: Int?) {
            if (paused) return
            // Only state 0 reloads the battery icon; other camera states change nothing here.
            if (it == 0) {
                initData()
            }
        }

        private fun VkLiveMediaPlay.onBatteryChanged(it: Int) {
            if (paused) return
            setBatteryUi(it)
        }

        private fun VkLiveMediaPlay.updateLiveTips(lifecycleOwner: LifecycleOwner, it: Boolean) {
            if (paused) return
            // The tip view gets the error flag and the mode, plus a callback that reconnects the
            // camera using the observing lifecycle owner.
            liveShowTips.showSos(it, isFull()) {
                RideSafetyUtils.reconnect(lifecycleOwner)
            }
        }

        private fun VkLiveMediaPlay.retryPlayback() {
            onRetryClick()
        }
    }
}
