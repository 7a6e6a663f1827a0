/*
 * Loads the user's message notifications page by page into a LiveData list and deletes single
 * messages through the user API. getData flattens each returned group's notifications into one
 * list and marks where a new date group begins. Both calls launch on viewModelScope, adding the
 * app-wide exception handler when one is set. onCreate starts the first load.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MyMessageViewModel() :
    BaseListViewModel() {
    /**
     * Holds the flattened list; getData appends to the current list and reassigns it so observers
     * are notified.
     */
    val messages = MutableLiveData<MutableList<MyMessageData>>()
    fun delMsg(id: String, success: () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val x =
                ApiUser.api.myMessageDel(
                    id,
                    HttpUiHandle.create(this@MyMessageViewModel)
                )
            // A null response or a failed result skips the callback, so the caller is never told
            // about the failure.
            if (x?.isSucceed == true) {
                success()
            }
        }
    }

    fun getData(isStart: Boolean): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // The paging state is reset before nextPage() is read, so a start load begins from the
            // reset page.
            if (isStart) {
                resetPage()
            }

            val x =
                ApiUser.api.myMessage(
                    pageHelp!!.nextPage(),
                    HttpUiHandle.create(this@MyMessageViewModel)
                        .setViewModel(this@MyMessageViewModel)
                )
            if (x?.isSucceed == true) {
                x.dataX?.pageHelp = pageHelp!!
                if (isStart) {
                    // clearData() runs only after a successful response, so it is skipped when a
                    // start load fails.
                    clearData()
                }
                // With no value yet, a new empty list is started.
                val list = messages.value ?: mutableListOf<MyMessageData>()
                // Each group's notifications become a mutable list; a null group becomes an empty
                // list and adds nothing.
                x.dataList.forEach {
                    (it.notifications?.let { notifications ->
                        if (notifications is MutableList<MyMessageData>) notifications else notifications.toMutableList()
                    } ?: mutableListOf<MyMessageData>()).let {
                        // Only the first notification of each group is marked as a header.
                        it.forEachIndexed { index, myMessageData ->
                            if (index == 0) {
                                myMessageData.isHeader = true
                            }
                        }
                        // Compares the group's first item with the list's last item: a last date
                        // of D followed by a group starting on D clears the header, while a group
                        // starting on E keeps it.
                        list.lastOrNull()?.apply {
                            it.getOrNull(0)?.isHeader = this.date != it.getOrNull(0)?.date
                        }
                        list.addAll(it)
                    }
                }
                // Assigning the value notifies observers even though the list object may be
                // unchanged.
                messages.value = list
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The first load runs with isStart true.
        getData(true)
    }
}
