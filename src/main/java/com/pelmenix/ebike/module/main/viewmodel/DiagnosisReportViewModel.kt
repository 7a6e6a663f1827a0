/*
 * Reads a fault code from the launching intent and maps it to a BikeErrorCode. It closes the
 * screen when the code is unknown or means no error. When the screen is first created, it requests
 * the diagnosis report for flagId and publishes a successful response's data to reportData.
 * fetchReport sends whatever flagId holds at that moment, and flagId stays 0 until initIntent
 * reads the extra.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.DiagnosisReportData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 故障报告界面
 */
class DiagnosisReportViewModel : BaseViewModel() {
    /**
     * 故障诊断 ID（错误码）
     */
    var flagId = 0
        private set
    var errorCode: BikeErrorCode? = null
        private set

    /**
     * 诊断报告数据
     */
    val reportData: MutableLiveData<DiagnosisReportData> = MutableLiveData()


    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The current flagId, which starts at 0, is the fallback when the intent carries no
        // "FLAG_ID" extra.
        flagId = intent.getIntExtra("FLAG_ID", flagId)
        errorCode = BikeErrorCode.fromCode(flagId)
        // There is nothing to report for a code that fromCode cannot map, or for one that maps to
        // NoError, so the screen is finished.
        if(errorCode == null || errorCode == BikeErrorCode.NoError){
            finish()
        }
    }

    /**
     * 加载诊断报告
     */
    fun fetchReport(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的协程异常处理
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.coroutineExceptionHandler
            if (handler != null) {
                context += handler
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            ApiMain.api.diagnoseReport(flagId, HttpUiHandle.create(this@DiagnosisReportViewModel))
                ?.let { response ->
                    if (response.isSucceed) {
                        clearData()
                        reportData.value = response.dataX
                    }
                }
        }
    }

    /**
     * 首次创建
     */
    override fun onCreate() {
        super.onCreate()
        fetchReport()
    }
}
