/*
 * Loads the users a bike is shared with into sharedUsers, and removes a user or extends a user's
 * sharing by a number of days through ApiMain. Each request runs as a coroutine in the view model
 * scope via launchJob. After a successful delete or extension the list is fetched again, so
 * observers of sharedUsers see the updated data.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车辆共享用户列表
 */
class BikeSharedUsersViewModel : BaseListViewModel() {
    val sharedUsers = MutableLiveData<MutableList<BikeShareData>>()

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    /**
     * Launches [job] in the view model scope, adding the app-wide exception handler
     * when the context has none.
     */
    private fun launchJob(job: suspend () -> Unit): Job {
        // The context starts empty, so the BaseUtils handler is added whenever one is set.
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            job()
        }
    }

    fun getData() = launchJob {
        val handle = HttpUiHandle.create(this@BikeSharedUsersViewModel)
            .setViewModel(this@BikeSharedUsersViewModel)
        ApiMain.api.bikeShareUsers(handle)?.also {
            if (it.isSucceed) {
                // viewModelScope runs on the main thread, so setting value directly is allowed; a
                // failed response leaves the previous list in place.
                sharedUsers.value = it.dataX
            }
        }
    }

    fun submitDel(userId: String) = launchJob {
        val handle = HttpUiHandle.create(this@BikeSharedUsersViewModel)
        ApiMain.api.bikeShareDel(userId, handle)?.also {
            if (it.isSucceed) {
                // Starts a separate job to reload the list.
                getData()
            }
        }
    }

    fun submitExtend(days: Int, userId: String, call: (Boolean) -> Unit) =
        launchJob {
            val handle = HttpUiHandle.create(this@BikeSharedUsersViewModel)
            ApiMain.api.bikeShareModify(userId, days, handle)?.also {
                // The callback gets the result before the reload starts; a null response means it
                // is never called.
                call(it.isSucceed)
                if (it.isSucceed) {
                    getData()
                }
            }
        }
}
