/*
 * Chooses the front or rear TPMS device from DeviceTpmsManage by type, a field marked for ARouter
 * injection under FLAG_TYPE with a default of 1.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.module.device.utils.DeviceTpmsManage

class TpmsSettingViewModel : BaseViewModel() {
    private val liveData = MutableLiveData<Any?>()
    /**
     * Type 1 selects the front device; any other value selects the rear.
     */
    fun getDevice() = if (type == 1) DeviceTpmsManage.getFrontDevice() else DeviceTpmsManage.getRearDevice()

    @Autowired(name = "FLAG_TYPE")
    var type = 1
    override fun onCreate() {
        super.onCreate()
    }

}
