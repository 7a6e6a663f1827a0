/*
 * Polls the server for one bike's location while the screen is resumed and publishes each
 * successful result through locationLiveData. onResume starts the loop through getHttpData,
 * onPause cancels it, and a finished box command restarts it so the screen updates at once. The
 * last loaded location is shared state: goShare reads its coordinates, address and name to request
 * a share link, and vobxCmd reads its box flags to decide whether to send a command.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationData
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationShareData
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import com.pelmenix.ebike.module.main.utils.BoxCmdManage
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 定位视图模型
 */
class BikeLocaltionViewModel : BaseListViewModel() {
    val locationLiveData = MutableLiveData<BikeLocationData>()
    val shareLiveData = MutableLiveData<BikeLocationShareData>()
    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A non-empty id from the intent overrides the stored selection; a missing or empty extra
        // keeps the stored id.
        val id = intent.getStringExtra("FLAG_ID") ?: ""
        if (id.isNotEmpty()) selectedBikeId = id
    }

    /**
     * 当前选择的单车ID
     */
    var selectedBikeId = StoreUtils.getString("BIKE_SELECT_ID", "", "default")
        private set;
    private var pollJob: Job? = null
    fun getHttpData() {
        // Cancelling first keeps a single polling loop, so repeated calls from onResume or a
        // command callback restart the cycle instead of stacking loops.
        pollJob?.cancel()
        pollJob = launch {
            while (true) {
                // The Bluetooth MAC address is posted only when this bike is the app-wide selected
                // bike; otherwise null is sent.
                val data = ApiMain.api.bikeLocation(
                    selectedBikeId,
                    if (isCurrentBike()) LocPostData.createBle(EBikeManage.instance.bleMacAddress) else null,
                    HttpUiHandle.forViewModel(this@BikeLocaltionViewModel).apply {
                        setActive(!isRefreshing())//刷新时，关闭弹窗
                    }
                )
                if (data?.isSucceed == true) {
                    refreshLayout?.setRefreshing(true)
                    data.dataX.loadGeocode()
                    locationLiveData.value = data.dataX
                }
                // The loop ends only through cancellation; delay is a suspension point that
                // honours it, so onPause stops the loop during the 50-second wait.
                delay(50_000)
            }
        }
    }

    fun goShare(duration: Int) = launch {
        val location = locationLiveData.value?.gpsLatlng()
        // A missing location, or one that fails check, shows an unknown-location toast instead of
        // calling the share API.
        if (location?.check() == true) {
            val data =
                ApiMain.api.bikeShare(
                    location.longitude,
                    location.latitude,
                    locationLiveData.value!!.address,
                    locationLiveData.value!!.bikeName,
                    duration,
                    HttpUiHandle.forViewModel(this@BikeLocaltionViewModel)
                )
            if (data.isSucceed) {
                shareLiveData.value = data.dataX
            }
        } else {
            SuperToast.show(ResUtils.getString(R.string.ui_page_ebike_unknownlocation))
        }
    }

    fun vobxCmd(cmd: VBoxCmd, isUser: Boolean) {
        // Non-box bikes ignore the command silently; box bikes that are offline get a toast
        // instead.
        if (locationLiveData.value?.isVBox == true) {
            if (locationLiveData.value?.isVboxOnline == true) {
                // The state this screen shows is this bike's, which need not be the selected one.
                val isOn = if (cmd == VBoxCmd.motorLock) locationLiveData.value?.isLock else locationLiveData.value?.isLight
                // For motorLock the current lock flag is passed as isOn, and for any other command
                // the light flag.
                BoxCmdManage.instance.vobxCmd(selectedBikeId, cmd, isUser = isUser, isOn = isOn) {
                    //强制刷新数据
                    getHttpData()
                }
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_vbox_offline))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getHttpData()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the reference leaves no cancelled job behind, and the next getHttpData call
        // starts a fresh one.
        pollJob?.cancel()
        pollJob = null
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * 是否当前的单车
     */
    fun isCurrentBike(): Boolean {
        // If no bike is selected app-wide, the stored id is compared with null and the result is
        // false.
        return selectedBikeId == EBikeManage.instance.selectedBike?.bikeId
    }
}
