package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.currentComponentActivity
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object OtaApiUtils {
    /**
     * 检查更新
     */
    fun checkOtaUpdate(
        bikeId: String? = EBikeManage.instance.selectedBike?.bikeId
    ): Job? {
        // With no activity from currentComponentActivity() nothing is launched and null is returned;
        // the job is tied to that activity's lifecycle and is cancelled with it.
        val activity = currentComponentActivity() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context + BaseUtils.coroutineExceptionHandler!!
        }
        return activity.lifecycleScope.launch(context) {
            delay(0)
            // A null id skips the request without failing the job.
            if (bikeId == null) return@launch
            val age = ApiMain.api.existNewVersion()
            if (age.isSucceed) {
                age.dataX.bikeId = bikeId
                // The result is posted with the bike id recorded at launch, so getNewVersion can
                // later reject it if a different bike has been selected since.
                EventBus.get("OTA_HAS_VERSION").post(age.dataX)
            }
        }
    }

    /**
     * 获取新升级内容，null为没有
     */
    fun getNewVersion(): HasNewVersion? {
        val valueX = EventBus.get("OTA_HAS_VERSION").valueX as? HasNewVersion
        // A cached result for another bike counts as no update.
        return valueX?.takeIf { it.isCurrentBike() }
    }

}
