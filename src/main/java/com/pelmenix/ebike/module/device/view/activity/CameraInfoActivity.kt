/*
 * Shows details of the current ride-safety camera and lets the user forget it, disconnect it or
 * change its video direction. initView wires three click handlers, then starts a coroutine that
 * reads the device's About data into the row subtitles. Each camera call runs in a lifecycleScope
 * coroutine that uses the global exception handler from BaseUtils when one is set. Forget and
 * disconnect both post the "CAMERA_FORGET" event and close the screen. The position of each label
 * in directionOptions is the direction index sent to and read from the camera.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.welranor.utils.ui.extend.setOnSingleClickListener

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraInfoBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.CameraInfoViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/device/activity/camera/info")
@IViewModel(CameraInfoViewModel::class)
class CameraInfoActivity : BaseMvvmActivity<CameraInfoViewModel>() {
    /**
     * Filled by the load coroutine at the end of initView; it stays null if there is no current
     * device or about() returns null.
     */
    var about: About? = null
    override val binding: DeviceActivityCameraInfoBinding by lazy {
        DeviceActivityCameraInfoBinding.inflate(layoutInflater)
    }

    /**
     * List position is the wire value: auto is 0, vertical 1 and horizontal 2, both for
     * preselecting the current value and for the index passed to setVideoDirection, so reordering
     * these entries changes what gets sent.
     */
    val directionOptions = mutableListOf(ResUtils.getString(R.string.device_camera_video_direction_auto), ResUtils.getString(R.string.device_camera_video_direction_vertical), ResUtils.getString(R.string.device_camera_video_direction_horizontal))
    override fun initView() {
        getToolBar()?.setBack(this)
        // Forget disconnects the camera and also deletes the stored camera id. The disconnect
        // handler below does the same without deleting the id.
        binding.forgetLiv.setOnSingleClickListener {
            MaterialDialog(context).apply {
                cancelOnTouchOutside(false)
                title(R.string.device_camera_forget_camera_name)
                message(R.string.device_camera_tips_forget_camera)
                cancelButton()
                okButton {
                    // attach the global exception handler when the context has none
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // The context starts empty, so this check always passes and the handler from
                    // BaseUtils.coroutineExceptionHandler is added whenever it is non-null.
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        launchContext += BaseUtils.coroutineExceptionHandler!!
                    }
                    lifecycleScope.launch(launchContext) {
                        delay(0)
                        RideSafetyUtils.disconnect()
                        // This removal is the only step that differs from the disconnect path.
                        // Both paths post the same event, so a listener cannot tell them apart
                        // from the event alone.
                        StoreUtils.remove(SpKey.cameraIdKey)
                        EventBus.get("CAMERA_FORGET").post(null)
                        finish()
                    }
                }
            }.show()
        }
        // Disconnect keeps SpKey.cameraIdKey in storage.
        binding.disLiv.setOnSingleClickListener {
            MaterialDialog(context).apply {
                cancelOnTouchOutside(false)
                title(R.string.device_camera_dis_camera)
                message(R.string.device_camera_tips_dis_camera)
                cancelButton()
                okButton {
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        launchContext += BaseUtils.coroutineExceptionHandler!!
                    }
                    lifecycleScope.launch(launchContext) {
                        delay(0)
                        RideSafetyUtils.disconnect()
                        EventBus.get("CAMERA_FORGET").post(null)
                        finish()
                    }
                }
            }.show()
        }
        binding.videoDirectionLiv.setOnSingleClickListener {
            var launchContext: CoroutineContext = EmptyCoroutineContext
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                launchContext += BaseUtils.coroutineExceptionHandler!!
            }
            lifecycleScope.launch(launchContext) {
                delay(0)
                // When the camera is not connected the coroutine ends here and no dialog or
                // message is shown.
                if (!RideSafetyUtils.checkConnected()) return@launch
                // A null result becomes -1, and getOrNull then yields null, so the dialog opens
                // with nothing preselected. Any value outside 0..2 gives the same result.
                val select = RideSafetyUtils.getVideoDirection()
                CommonSelectListDialog(
                    context = context,
                    showTitle = ResUtils.getString(R.string.device_camera_video_direction),
                    select = directionOptions.getOrNull(select ?: -1),
                    datas = directionOptions,
                ) {
                    var selectContext: CoroutineContext = EmptyCoroutineContext
                    if (selectContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        selectContext += BaseUtils.coroutineExceptionHandler!!
                    }
                    lifecycleScope.launch(selectContext) {
                        delay(0)
                        // The callback receives the chosen label, which is mapped back to its
                        // position. Picking the horizontal label sends 2. A label not in the list
                        // would send -1.
                        val index = directionOptions.indexOf(it)
                        RideSafetyUtils.setVideoDirection(index)
                    }
                }.show()
            }
        }
        var launchContext: CoroutineContext = EmptyCoroutineContext
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            launchContext += BaseUtils.coroutineExceptionHandler!!
        }
        // Runs once per initView call. It fetches the current device and caches its About data in
        // the field.
        lifecycleScope.launch(launchContext) {
            delay(0)
            val camera = RideSafetyUtils.getCurrentDevice()
            about = camera?.about()

            // If about is present, the row shows connected and fills MAC, serial, firmware version
            // and hardware model from wifiAddress, serialNumber, version and model. Otherwise only
            // the state row is set to disconnected, and the other rows keep whatever the layout
            // gives them.
            about?.let { about ->
                binding.connectStateLiv.subTitle = ResUtils.getString(R.string.device_camera_state_connected)
                binding.macLiv.subTitle = about.wifiAddress
                binding.snLiv.subTitle = about.serialNumber
                binding.firmwareVersionLiv.subTitle = about.version
                binding.hardwareVersionLiv.subTitle = about.model
            } ?: kotlin.run {
                binding.connectStateLiv.subTitle = ResUtils.getString(R.string.device_camera_state_dis_connected)
            }
        }
    }
}
