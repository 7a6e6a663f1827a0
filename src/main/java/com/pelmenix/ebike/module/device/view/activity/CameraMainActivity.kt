/*
 * Shows a live camera stream in a screen that auto-rotates and keeps the display on. Setup
 * launches a coroutine that checks the connection through RideSafetyUtils: if it is down, a
 * blocking dialog closes the screen; otherwise it starts RideSafetyUtils, creates the player view
 * and plays the URL it supplies. Observers close the screen on a forget event, standby or
 * disconnect. Lifecycle callbacks release the player on pause, refresh it on resume and free the
 * player and RideSafetyUtils on destroy.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.media.video.VideoScreenUtils
import com.welranor.media.video.VideoUtils
import com.welranor.media.video.status.VideoStatus
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraMainBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.CameraMainViewModel
import com.pelmenix.ebike.module.device.widget.VkLiveMediaPlay
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Route(path = "/device/activity/camera/main")
@IViewModel(CameraMainViewModel::class)
class CameraMainActivity : BaseMvvmActivity<CameraMainViewModel>() {
    override val binding by lazy { DeviceActivityCameraMainBinding.inflate(layoutInflater) }
    /**
     * Created with the activity and reused by the launch in initView, which opens a loading state
     * on it that both outcomes close with postNoResult.
     */
    val httpUiHandle = HttpUiHandle.create(this)
    /**
     * Stays null until the coroutine in initView finds the camera connected, so every later use
     * goes through a safe call.
     */
    var liveMediaPlay: VkLiveMediaPlay? = null
    override val statusBarEnabled: Boolean
        get() = true

    override fun beforeInitView() {
        // This is set before super.beforeInitView() so the setting is already in place before the base
        // class goes on with its own preparation.
        VideoUtils.setWifiAllowPlay(true)
        super.beforeInitView()
    }

    override fun initData() {
        super.initData()
        // observeXCreate and observeX are given this activity as owner, so these callbacks are
        // tied to its lifecycle.
        EventBus.get("CAMERA_FORGET").observeXCreate(this) {
            onForgetCameraEvent(it)
        }
        RideSafetyUtils.standbyLiveData.observeX(this) {
            showStandbyDialog(it)
        }
        RideSafetyUtils.cameraStateLiveData().observeX(this) {
            showDisconnectDialog(it)
        }
    }

    private fun onForgetCameraEvent(it: Any?) {
        finish()
    }

    private fun showStandbyDialog(it: Boolean) {
        // Only true opens the dialog; false is ignored, so leaving standby does not reopen the
        // screen.
        if (it) {
            MaterialDialog(this).apply {
                // Cannot be dismissed; the OK button is the only way out and it closes the
                // activity.
                cancelable(false)
                title(R.string.ui_showmessage_tips)
                message(R.string.device_camera_tips_standby_mode)
                okButton {
                    finish()
                }
            }.show()
        }
    }

    private fun showDisconnectDialog(it: Int?) {
        // Only state 1 counts as a disconnect; null and every other value leave the screen as it
        // is.
        if (it != null && it == 1) {
            MaterialDialog(this).apply {
                cancelable(false)
                title(R.string.ui_showmessage_tips)
                message(R.string.device_camera_tips_disconnect)
                okButton {
                    finish()
                }
            }.show()
        }
    }

    override fun initView() {
        VideoScreenUtils.startAutoScreenOrientation(this)
        getToolBar()?.fitStatusBar()
        getToolBar()?.setBack(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.toolbar.addAction(ImageAction(binding.toolbar, R.drawable.device_ic_camera_photo).onActionClick(::onPhotoClick))
        binding.toolbar.addAction(ImageAction(binding.toolbar, R.drawable.device_ic_camera_setting).onActionClick(::onSettingClick))
        httpUiHandle.postRequestStart()
        var context: CoroutineContext = httpUiHandle.toCoroutineContext()
        // Fall back to the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            // Added only when the HTTP context has no handler of its own, so an existing handler
            // is never overridden.
            context += BaseUtils.coroutineExceptionHandler!!
        }
        lifecycleScope.launch(context) {
            delay(0L)
            // On the failure path the loading state is closed first, then a dialog that cannot be
            // dismissed is shown, and return skips start and player creation.
            if (!RideSafetyUtils.checkConnected()) {
                httpUiHandle.postNoResult()
                MaterialDialog(this@CameraMainActivity).apply {
                    cancelable(false)
                    title(R.string.ui_showmessage_tips)
                    message(R.string.device_camera_tips_disconnect)
                    okButton {
                        finish()
                    }
                }.show()
                return@launch
            }
            RideSafetyUtils.start()
            httpUiHandle.postNoResult()
            liveMediaPlay = VkLiveMediaPlay(this@CameraMainActivity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
            // Index 0 places the player first among the root's children, so views added later,
            // such as the toolbar, are drawn over it.
            binding.root.addView(liveMediaPlay, 0)
            // A null URL becomes an empty string before it reaches the player.
            liveMediaPlay?.setDataSource(RideSafetyUtils.playUrl() ?: "")
            liveMediaPlay?.startVideo()
        }
    }

    override fun onBackPressed() {
        // The player handles the back press first; default handling runs only when the player is
        // null or does not return true.
        if (liveMediaPlay?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    private fun onSettingClick(position: Int, action: Action?) {
        RouterJump.openCameraInfo()
    }

    private fun onPhotoClick(position: Int, action: Action?) {
        RouterJump.openCameraPhoto()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d(
                "onConfigurationChanged  sa     $newConfig",
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any error from the player is caught here so the release and flag clearing below
            // still run; release is called even when start was never reached.
            liveMediaPlay?.onDestroy()
        } catch (_: Throwable) {
        }
        RideSafetyUtils.release()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        liveMediaPlay?.release()
    }

    override fun onResume() {
        super.onResume()
        if (liveMediaPlay?.currentState == VideoStatus.PREPARING && liveMediaPlay?.currentState == VideoStatus.PLAYING) {
            return
        }
        // Pairs with release in onPause, so the stream is set up again on return; nothing happens
        // before the player has been created.
        liveMediaPlay?.refresh()
    }
}
