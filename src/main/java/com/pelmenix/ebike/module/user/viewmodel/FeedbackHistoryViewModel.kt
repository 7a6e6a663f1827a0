/*
 * Loads the user's list of feedback threads when created and keeps each thread's read state in
 * step with the details screen. When the FEEDBACK_READ bus channel delivers a thread ID, every
 * history item with that id gets readFlag 1. The list is then set to itself so observers redraw.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FeedbackHistoryViewModel : BaseListViewModel() {
    val history = MutableLiveData<List<FeedbackHistoryData>>()


    override fun onCreate() {
        super.onCreate()
        loadHistory()

        // FeedbackDetailsViewModel posts the thread ID here after it loads that thread
        // successfully. Matching items are changed in place rather than replaced.
        EventBus.get("FEEDBACK_READ").observeX(requireLifecycleOwner(), Observer {
            // If history has not loaded yet, nothing is marked and the value stays null.
            history.value?.forEach { historyItem ->
                if (historyItem.id == it) {
                    historyItem.readFlag = 1 // 更新为已读
                }
            }
            history.value = history.value // 触发 LiveData 更新 UI
        })
    }

    fun loadHistory(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler unless the context already has one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            ApiUser.api.feedbackHistory(HttpUiHandle.create(this@FeedbackHistoryViewModel).setViewModel(this@FeedbackHistoryViewModel))
                ?.let {
                    if (it.isSucceed) {
                        // Only a successful response replaces the list, so a failed reload keeps
                        // the items already shown.
                        history.value = it.dataX as? MutableList<FeedbackHistoryData> ?: it.dataX.toMutableList()
                    }
                }
        }
    }
}
