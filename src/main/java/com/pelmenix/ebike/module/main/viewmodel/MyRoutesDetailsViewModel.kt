/*
 * Loads one route's details for a screen and uploads a route map image for it. initIntent reads
 * the route id from the launching intent, onCreate then requests the details, and a successful
 * response replaces detailLiveData's value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.launch
import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import java.io.File
import kotlinx.coroutines.Job

class MyRoutesDetailsViewModel : BaseViewModel() {
    val detailLiveData = MutableLiveData<MyRouterDetailsData>()

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing "FLAG_ID" extra becomes an empty id, which closes the screen.
        routeId = intent.getStringExtra("FLAG_ID") ?: ""
        if (routeId.isEmpty()) {
            finish()
        }
    }

    /**
     * 获取详情
     */
    fun getData(): Job = launch {
        // The response may be null; only a successful one is published.
        ApiMain.api.myRouterDetails(routeId, HttpUiHandle.create(this@MyRoutesDetailsViewModel).setViewModel(this@MyRoutesDetailsViewModel))?.apply {
            if (isSucceed) {
                clearData()
                detailLiveData.value = dataX
            }
        }
    }

    /**
     * 上传轨迹图片
     */
    fun postMapImg(file: File) {
        // Unlike getData, no HttpUiHandle is passed, and the upload's result is not read.
        taskLaunch {
            ApiMain.api.ridingIconUpload(routeId, file)
        }
    }

    // Route id passed in with the intent
    var routeId: String = ""
        /**
         * Only initIntent assigns it.
         */
        private set

    override fun onCreate() {
        super.onCreate()
        getData()
    }
}
