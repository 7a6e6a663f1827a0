/*
 * Reads five bike setting values over BLE and exposes them as titled rows in a LiveData list for
 * the settings info page. loadData starts one asyncCatch task per value, so the reads run
 * concurrently. It then awaits them in a fixed order and appends each row through addItem, so the
 * rows appear in the same order whichever read finishes first. Both coroutine helpers send
 * failures to the global handler from BaseUtils when one is set, and asyncCatch also turns a
 * failure into a null result instead of a throwing await.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自行车基础设置信息
 */
class BikeSettingInfoViewModel : BaseViewModel() {
    /**
     * Starts as an empty list that is changed in place, so observers only see changes because
     * addItem reassigns the value.
     */
    val items = MutableLiveData<MutableList<BikeOtherInfoData>>().apply { value = mutableListOf() }

    fun addItem(item: BikeOtherInfoData) {
        items.value!!.add(item)
        // Reassigning the same list reference is what notifies observers; without it the added row
        // would not show.
        items.value = items.value
    }


    /**
     * Rows are appended, not replaced, so each call adds five more rows to items.
     */
    fun loadData() = viewModelScope.launchCatch {
        listOf(
            viewModelScope.asyncCatch {
                // Null and empty text both fall back to N/A. In the tasks below, the unit suffix
                // is added only to non-empty text, so an empty reading never becomes a bare unit.
                BleMsgGet.getFrameNr().orEmpty().ifEmpty {
                    "N/A"
                }
            },
            viewModelScope.asyncCatch {
                BleMsgGet.getWheelPerimeter()?.inchStr
                    ?.let { if (it.isNotEmpty()) "$it inch" else it }
                    .orEmpty()
                    .ifEmpty {
                        "N/A"
                    }
            },
            viewModelScope.asyncCatch {
                BleMsgGet.getMaxSpeed()
                    ?.convertDistance()
                    ?.formatNumber()
                    ?.let { if (it.isNotEmpty()) "$it ${getUnitHLabel}" else it }
                    .orEmpty()
                    .ifEmpty {
                        "N/A"
                    }
            },
            viewModelScope.asyncCatch {
                BleMsgGet.getWalkSpeed()
                    ?.convertDistance()
                    ?.formatNumber()
                    ?.let { if (it.isNotEmpty()) "$it ${getUnitHLabel}" else it }
                    .orEmpty()
                    .ifEmpty {
                        "N/A"
                    }
            },
            viewModelScope.asyncCatch {
                // The raw value is divided by 1000 before convertDistance; for example, 12500
                // becomes 12.5 ahead of unit conversion and formatting.
                BleMsgGet.getNextServiceTurn()?.let { (it / 1000f).convertDistance().formatNumber() }
                    ?.let { if (it.isNotEmpty()) "$it ${getUnitString}" else it }
                    .orEmpty()
                    .ifEmpty {
                        "N/A"
                    }
            }
        ).let {
            // If a task failed, await yields null and orEmpty shows an empty value rather than
            // N/A, because the fallback ran inside the failed task.
            addItem(BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_settings_info_frame_number), value = it[0].await().orEmpty()))
            addItem(BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_settings_info_wheel_diameter), value = it[1].await().orEmpty()))
            addItem(BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_settings_info_max_speed), value = it[2].await().orEmpty()))
            addItem(BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_settings_info_walk_speed), value = it[3].await().orEmpty()))
            addItem(BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_settings_next_service_turn), value = it[4].await().orEmpty()))
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
    }

}

/**
 * 没有异常处理器时加上全局的异常处理器
 */
private fun withExceptionHandler(context: CoroutineContext = EmptyCoroutineContext): CoroutineContext {
    // The default argument is EmptyCoroutineContext, so the first check only matters when a caller
    // passes its own context. Without a global handler, the context is returned unchanged.
    if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
        return context + BaseUtils.coroutineExceptionHandler!!
    }
    return context
}

/**
 * 延时后启动协程
 */
private fun CoroutineScope.launchCatch(delayTime: Long = 0, job: suspend () -> Unit): Job {
    val context = withExceptionHandler()
    return launch(context) {
        // With the default of 0, the delay returns at once.
        delay(delayTime)
        job()
    }
}

/**
 * 延时后异步执行，异常交给异常处理器，失败时结果为null
 */
private fun <T> CoroutineScope.asyncCatch(delayTime: Long = 0, job: suspend () -> T): Deferred<T?> {
    val context = withExceptionHandler()
    return async(context) {
        delay(delayTime)
        // runCatching keeps the failure out of the Deferred, so await returns null instead of
        // throwing into loadData.
        val result = runCatching { job() }
        val error = result.exceptionOrNull()
        // Adding a single element to EmptyCoroutineContext yields that element itself, so this
        // check holds exactly when the global handler was attached. Otherwise the error is
        // dropped.
        if (error != null && context is CoroutineExceptionHandler) {
            context.handleException(this.coroutineContext, error)
        }
        result.getOrNull()
    }
}
