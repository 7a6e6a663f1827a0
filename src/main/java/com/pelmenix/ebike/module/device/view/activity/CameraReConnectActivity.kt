/*
 * A screen that keeps trying to connect a camera and, once a connection succeeds, closes itself
 * and opens the camera main screen. On start it makes one connection attempt, starts a loop that
 * tries again every 15 seconds, and runs a 60-second countdown on the pairing button. A successful
 * attempt leads to finishOnMainThread, which is delayed so the screen stays up for at least three
 * seconds after startTime. A CAMERA_BIND_SUCCESS event closes the screen without opening the
 * camera screen.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraReconnectBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.AddCamera1ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(AddCamera1ViewModel::class)
@Route(path = "/device/activity/camera/reconnect")
class CameraReConnectActivity : BaseMvvmActivity<AddCamera1ViewModel>() {
    override val binding by lazy { DeviceActivityCameraReconnectBinding.inflate(layoutInflater) }
    /**
     * Set when the activity object is created; startConnect measures the minimum three-second
     * display time from here.
     */
    var startTime = System.currentTimeMillis()
        private set
    private var connectJob: Job? = null
    /**
     * Set by the first finishOnMainThread run, so that later successful attempts do not call
     * finish again or open the camera screen a second time.
     */
    private var finishing = false

    override fun initData() {
        super.initData()
        EventBus.get("CAMERA_BIND_SUCCESS").observeXCreate(this, Observer { finish() })
    }

    override fun initView() {
        getToolBar()?.setBack(this)

        binding.actionPairingButton.text = buildPairingLabel()
            .append(ResUtils.getString(R.string.device_camera_pairing))
            .create()

        // Runs until lifecycleScope is cancelled, so attempts continue for the whole life of the
        // screen; the first retry comes 15 seconds in because an attempt is started directly
        // below.
        launchWithHandler {
            while (true) {
                delay(15000)
                startConnect()
            }
        }

        startConnect()

        // Only the countdown job is kept; the retry loop above is not stored.
        connectJob = launchWithHandler {
            val duration = 60
            flow {
                // Emits 60, 59, … 1 with one second between values, so the label counts down for
                // about a minute.
                for (second in duration downTo 1) {
                    emit(second)
                    delay(1000)
                }
            }
                .onStart {
                    binding.actionPairingButton.text = buildPairingLabel()
                        .append(ResUtils.getString(R.string.device_camera_pairing) + "(" + duration + "s)")
                        .create()
                }
                .onCompletion { cause ->
                    if (cause == null) {
                        showPairingText()
                    }
                }
                .collect { second ->
                    binding.actionPairingButton.text = buildPairingLabel()
                        .append(ResUtils.getString(R.string.device_camera_pairing) + "(" + second + "s)")
                        .create()
                }
        }
    }

    fun showPairingText() {
        binding.actionPairingButton.text = buildPairingLabel()
            .append(ResUtils.getString(R.string.device_camera_pairing))
            .create()
    }

    /**
     * Every label starts with the pairing icon; callers append their text and call create.
     */
    fun buildPairingLabel(): SpannableUtils.Builder {
        return SpannableUtils.getBuilder("")
            .appendImage(R.drawable.device_ic_camera_pairing)
    }

    /**
     * Launches on the lifecycle scope, adding the app-wide exception handler when the context has none.
     */
    private fun launchWithHandler(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so the first check always passes. A handler is added only when
        // BaseUtils.coroutineExceptionHandler is non-null.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context + BaseUtils.coroutineExceptionHandler!!
        }
        return lifecycleScope.launch(context) {
            delay(0)
            job()
        }
    }

    private fun startConnect() {
        launchWithHandler {
            RideSafetyUtils.connectCamera(context) { isSuccess, msg ->
                if (isSuccess) {
                    // For example, success at 1200 ms schedules the finish 1800 ms later, while
                    // success at 4000 ms finishes at once.
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 3000) {
                        finishOnMainThread()
                    } else {
                        MainHandle.postDelayedIfAlive(this@CameraReConnectActivity, 3000 - elapsed) {
                            finishOnMainThread()
                        }
                    }
                } else {
                    // A failed attempt only shows the message; the 15-second loop keeps trying.
                    SuperToast.showIn(msg, context)
                }
            }
        }
    }

    fun finishOnMainThread() {
        MainHandle.runOnMainIfAlive(this) {
            // Later successful callbacks stop here once the first one has begun finishing.
            if (finishing) return@runOnMainIfAlive
            finishing = true
            finish()
            RouterJump.openCameraMain()
        }
    }
}
