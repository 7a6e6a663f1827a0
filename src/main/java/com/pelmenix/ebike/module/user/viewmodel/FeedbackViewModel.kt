/*
 * Backs a feedback form. initIntent reads an optional bike error code from the launch intent and
 * picks the feedback type from it. onCreate loads the selectable feedback items into
 * itemsLiveData. submitFeedback sends the type, the chosen item, the text, the error details and
 * the image paths. On success it opens the feedback history and closes the current activity. Both
 * requests run as coroutines started by launchGo.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.finishDelay
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FeedbackViewModel : BaseViewModel() {
    val itemsLiveData = MutableLiveData<List<FeedbackData>?>()
    var feedbackData: FeedbackData? = null
    var bikeErrorCode: BikeErrorCode? = null
        private set
    /**
     * Defaults to 2 and only drops to 1 when an intent extra is present but maps to no real error.
     */
    var feedbackType: Int = 2
        private set

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The default of -100 marks a missing extra, so without FLAG_ID bikeErrorCode stays null
        // and the type stays 2.
        val intExtra = intent.getIntExtra("FLAG_ID", -100)
        if (intExtra != -100) {
            bikeErrorCode = BikeErrorCode.fromCode(intExtra)
            // No real bike error passed in: switch to type 1
            if (bikeErrorCode == null || bikeErrorCode == BikeErrorCode.NoError) {
                feedbackType = 1
            }
        }
    }

    fun fetchData() = launchGo {
        val httpResult = ApiUser.api.feedbackItems(HttpUiHandle.create(this@FeedbackViewModel))
        if (httpResult != null && httpResult.isSucceed) {
            // A null or failed result leaves the previous list in place.
            itemsLiveData.value = httpResult.dataX
        }
    }

    fun submitFeedback(imageFiles: List<String>, content: String) =
        launchGo {
            val httpResult = ApiUser.api.feedback(
                feedbackType,
                feedbackData?.itemId ?: "",
                content,
                bikeErrorCode?.code,
                bikeErrorCode?.codeName,
                imageFiles,
                HttpUiHandle.create(this@FeedbackViewModel)
            )
            if (httpResult != null && httpResult.isSucceed) {
                RouterJump.openFeedbackHistory()
                // Only runs on success, so a failed submit keeps the form open for another try.
                currentActivity()?.finishDelay()
            }
        }

    override fun onCreate() {
        super.onCreate()
        fetchData()
    }

    // Runs the job in viewModelScope, adding the shared exception handler when one is set
    private fun launchGo(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // The context is always empty here, so only whether the shared handler is set decides
        // whether it is added.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

}
