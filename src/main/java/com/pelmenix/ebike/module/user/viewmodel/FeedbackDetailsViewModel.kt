/*
 * Shows a single feedback thread, loads its messages, and lets the user add replies made of text,
 * images or both. The thread ID comes from the launching intent, and both requests depend on it.
 * Each request runs on viewModelScope, with the app-wide coroutine exception handler added when
 * one is set. A successful load replaces feedbackList and posts the thread ID on the FEEDBACK_READ
 * bus channel. A successful reply appends the returned message to the same list, clears the
 * selected images and sets scrollPosition to the new last index.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FeedbackDetailsViewModel : BaseListViewModel() {

    /**
     * Sent with every details and reply request. It stays empty when the intent has no FLAG_ID
     * extra, and then the screen is finished.
     */
    var feedbackId = ""
        private set
    val feedbackList = MutableLiveData<MutableList<FeedbackHistoryData>>()

    val selectedImages = MutableLiveData<ArrayList<MediaSelectData>>()
    val replySucceed = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        feedbackId = intent.getStringExtra("FLAG_ID") ?: ""
        if (feedbackId.isEmpty()) {
            finish()
        }
    }

    fun sendMsg(msg: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler unless the context already has one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@FeedbackDetailsViewModel)
            // A request is made when at least one image is selected or the text is non-empty. When
            // both are empty, only a hint toast is shown. Images are sent as their paths, or as
            // null when no image list has been set yet.
            if (!selectedImages.value.isNullOrEmpty() || !msg.isEmpty()) {
                ApiUser.api.feedbackReplay(
                    feedbackId,
                    msg,
                    selectedImages.value?.map { it.path }, handle
                )
                    ?.let {
                        if (it.isSucceed) {
                            replySucceed.setValue(true)
                            // Resetting the selection to an empty list keeps the next reply from
                            // resending the same images.
                            selectedImages.value = arrayListOf()
                            if (feedbackList.value == null) {
                                feedbackList.value = mutableListOf()
                            }
                            // The list is changed in place and then set to the same instance
                            // again. Without that reassignment, observers would not be told about
                            // the added message.
                            feedbackList.value!!.add(it.dataX)
                            feedbackList.value = feedbackList.value
                            // For example, three earlier messages plus the new reply give a size
                            // of 4, so the position is 3.
                            scrollPosition.value = feedbackList.value!!.size - 1
                        }
                    }
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_content_hint))
            }
        }
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler unless the context already has one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@FeedbackDetailsViewModel).setViewModel(this@FeedbackDetailsViewModel)
            // This is read before the request is made. A pull-to-refresh leaves the scroll
            // position alone, while any other load jumps to the last message.
            val isRefreshing = refreshLayout!!.isRefreshing()
            ApiUser.api.feedbackDetails(feedbackId, handle)
                ?.let {
                    if (it.isSucceed) {
                        // The returned list is kept when it is already mutable and copied
                        // otherwise, so that sendMsg can append to it later.
                        feedbackList.value = it.dataX as? MutableList<FeedbackHistoryData> ?: it.dataX.toMutableList()
                        if (!isRefreshing) {
                            scrollPosition.value = feedbackList.value!!.size - 1
                        }
                        // 发送已读事件
                        EventBus.get("FEEDBACK_READ").post(feedbackId)
                    }
                }
        }
    }
}
