/*
 * Implements IDeviceService under the ARouter path /device/service by passing each call to the
 * device module's helpers: DeviceTpmsManage, HeartRateManage, RideSafetyUtils and RouterJump.
 * disconnect picks a camera screen from a coroutine on the current activity's lifecycle scope.
 * refreshDevice posts the sensor reconnection through MainHandle. createTpmsView builds and
 * attaches the tire info widget. Apart from the context stored by init, the class keeps no state.
 */
package com.pelmenix.ebike.module.device.router

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.service.IDeviceService
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.widget.TpmsInfoView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/device/service")
class DeviceServiceIml : IDeviceService {


    private var appContext: Context? = null

    override fun init(context: Context) {
        appContext = context
    }

    override fun isTpmsEnabled(): Boolean {
        // The paired camera's id is kept as text under this key (empty once unpaired).
        return RideSafetyUtils.isSafetyEnabled()
    }

    private fun refreshTpmsData() {
        // Touching the manager sets up its observers; then both paired sensors are reconnected.
        DeviceTpmsManage.manager
        DeviceTpmsManage.reconnectAll()
    }

    /**
     * The type is set before attachTo, so the view already carries it when it is added to
     * tpmsRootView with the given params.
     */
    override fun createTpmsView(
        tpmsRootView: ViewGroup,
        type: Int,
        params: ViewGroup.LayoutParams
    ): TpmsInfoView {

        return TpmsInfoView(tpmsRootView.context).apply {
            this.type = type
            attachTo(tpmsRootView, params)
        }
    }

    override fun connect() {
        // Only obtains the shared HeartRateManage instance; nothing else is started here.
        HeartRateManage.Companion.instance
    }

    override fun disconnect() {
        // Nothing happens unless safety is enabled and the current activity is a
        // ComponentActivity.
        if (isTpmsEnabled()) {

            (currentActivity() as? ComponentActivity)?.run {
                // Attach the global exception handler unless the context already has one
                var launchContext: CoroutineContext = EmptyCoroutineContext
                // The context starts empty, so this check always passes and the global handler is
                // added whenever BaseUtils has one.
                if (launchContext[CoroutineExceptionHandler] == null) {
                    if (BaseUtils.coroutineExceptionHandler != null) {
                        launchContext = launchContext.plus(BaseUtils.coroutineExceptionHandler!!)
                    }
                }
                // Tied to the activity's lifecycle, so the routing is dropped if that activity is
                // destroyed before it runs.
                lifecycleScope.launch(launchContext) {
                    delay(0L)
                    // Routing needs a bound camera that is connected to reach the camera main
                    // screen, otherwise reconnect or add.
                    if (RideSafetyUtils.isSafetyEnabled()) {
                        if (RideSafetyUtils.isCameraConnected()) {
                            RouterJump.openCameraMain()
                        } else {
                            RouterJump.openCameraReconnect()
                        }
                    } else {
                        RouterJump.openCameraAdd1()
                    }
                }
            }

        }
    }

    override fun refreshDevice() {
        // Posted through MainHandle, so refreshDevice returns before the reconnect runs.
        MainHandle.post {
            refreshTpmsData()
        }
    }

    override fun getBatteryLevel(): Int {
        // The level reported is the heart-rate value held by the HeartRateManage instance.
        return HeartRateManage.Companion.instance.heartRate
    }
}
