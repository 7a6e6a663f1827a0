/*
 * Shows a pairing image for a camera, built from the Wi-Fi name, password and hidden flag passed
 * in through the router, and waits until the camera is reported as bound. initView draws the
 * image, runs one bind check and then starts a 60-second countdown in the title. A separate loop
 * repeats the bind check every 15 seconds. On a successful check the screen posts a bind event,
 * closes and opens the camera main screen. All work runs in lifecycleScope, so it stops when the
 * activity is destroyed.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera3Binding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.AddCamera3ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(AddCamera3ViewModel::class)
@Route(path = "/device/activity/camera/add3")
class AddCamera3Activity : BaseMvvmActivity<AddCamera3ViewModel>() {
    /**
     * Filled from the router parameter "ssid". It stays empty if nothing is injected. It is shown
     * on screen and passed to the image builder.
     */
    @Autowired(name = "ssid")
    @JvmField
    var ssid = ""

    @Autowired(name = "password")
    @JvmField
    var password = ""

    @Autowired(name = "hidden")
    @JvmField
    var hidden = false

    /**
     * Built on first access from the activity's layoutInflater.
     */
    override val binding by lazy {
        DeviceActivityAddCamera3Binding.inflate(layoutInflater)
    }
    /**
     * Holds the countdown coroutine launched once the pairing image is shown.
     */
    private var connectJob: Job? = null

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            actionPariring.text = createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing)).create()
            wifiNameTv.text = ssid

            var repeatContext: CoroutineContext = EmptyCoroutineContext
            // The context starts empty, so the shared BaseUtils handler is added whenever it is
            // set.
            if (repeatContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                repeatContext += BaseUtils.coroutineExceptionHandler!!
            }
            // 每15秒重新检查一次绑定
            lifecycleScope.launch(repeatContext) {
                while (true) {
                    // The delay comes before the check, so polls run at about 15 s, 30 s, 45 s and
                    // so on. The check at about 0 s comes from the pairing coroutine below. The
                    // loop only ends when lifecycleScope is cancelled.
                    delay(15 * 1000)
                    startConnect()
                }
            }
            val onError: (Throwable) -> Unit = {
                it.printStackTrace()
                finish()
            }
            // An error here (bitmap creation, first connect check) prints the trace and closes the
            // screen; the handler is set first, so BaseUtils.coroutineExceptionHandler is never added to this context.
            var pairingContext: CoroutineContext =
                EmptyCoroutineContext + CoroutineExceptionHandler { _, e -> onError(e) }
            if (pairingContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                pairingContext += BaseUtils.coroutineExceptionHandler!!
            }
            lifecycleScope.launch(pairingContext) {
                // The same ssid, password and hidden values go into the image, so the image
                // matches the network shown in wifiNameTv.
                val bitmap = RideSafetyUtils.createPairingBitmap(this@AddCamera3Activity.ssid, password, hidden)
                imageView.setImageBitmap(bitmap)
                startConnect()
                var countdownContext: CoroutineContext = EmptyCoroutineContext
                // Starts empty, so a handler from BaseUtils.coroutineExceptionHandler is added only when it is
                // non-null; the child launch below never inherits the finishing handler of the
                // outer pairing job.
                if (countdownContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    countdownContext += BaseUtils.coroutineExceptionHandler!!
                }
                // Launched on lifecycleScope rather than on the pairing coroutine, so the
                // countdown runs as a separate job from the pairing one.
                connectJob = lifecycleScope.launch(countdownContext) {
                    flow {
                        // Emits 60 down to 1 and waits 1 s after each value, so the flow lasts
                        // about 60 s.
                        for (i in 60 downTo 1) {
                            emit(i)
                            delay(1000)
                        }
                    }
                        .onStart {
                            // Shows "(60s)" before the first value arrives. The first collect then
                            // writes the same text again.
                            actionPariring.text =
                                createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing) + "(" + 60 + "s)")
                                    .create()
                        }
                        .onCompletion { cause ->
                            if (cause == null) {
                                // Runs only on normal completion. If the job is cancelled, for
                                // example when the screen is destroyed, the cause is non-null and
                                // the title is left as it was.
                                showPairingTitle()
                            }
                        }
                        .collect { second ->
                            actionPariring.text = createTitleBuilder().append(
                                ResUtils.getString(R.string.device_camera_pairing) + "(" + second + "s)"
                            ).create()
                        }
                }
            }
        }
    }

    fun showPairingTitle() {
        binding.actionPariring.text = createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing)).create()
    }

    /**
     * Each title starts from an empty builder with the pairing icon appended first, so every title
     * shows the icon before the text.
     */
    fun createTitleBuilder(): SpannableUtils.Builder = SpannableUtils.getBuilder("").appendImage(R.drawable.device_ic_camera_pairing)

    /**
     * Each call launches an independent check, so a slow check can overlap with the next 15-second
     * poll.
     */
    private fun startConnect() {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        lifecycleScope.launch(context) {
            RideSafetyUtils.checkCameraBind(this@AddCamera3Activity, true) { success, errorMsg ->
                if (success) {
                    // 通知相机绑定成功
                    EventBus.get<Unit?>("CAMERA_BIND_SUCCESS").post(null)
                    // The screen is finished before the camera main screen is opened.
                    finish()
                    RouterJump.openCameraMain()
                } else {
                    // Every failed check shows a toast, so a camera that stays unbound produces
                    // one toast per poll.
                    SuperToast.showIn(errorMsg, this@AddCamera3Activity)
                }
            }
        }
    }

}
