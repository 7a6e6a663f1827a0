/*
 * Loads nearby dealers and toggles their favorite state for a map screen. getData saves its radius
 * and area list, needs a current location, queries around the camera target (or the user's
 * location) and publishes the list to dealersLiveData. goCollect flips a dealer's favorite on the
 * server, then flips it in the cached list and posts its index. onCreate falls back to an
 * unfiltered query after five seconds if getData has not reached a request. Every coroutine goes
 * through launchSingle.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 附近页面的请求
 */
class FindDealarsViewModel : BaseViewModel() {

    /**
     * Default for getData, so a call without arguments repeats the last search radius.
     */
    private var radius = 0f

    //搜索当前的范围内经销商的经纬度数值
    private var gpsList: List<String>? = null

    var cameraPosition: MyCameraPosition? = null

    //附近企业
    val dealersLiveData = MutableLiveData<List<FindDealersData>>()

    val favoriteIndexLiveData = MutableLiveData<Int>()

    /**
     * 在viewModelScope中启动协程，没有设置异常处理器时使用全局的
     */
    private fun launchSingle(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attaches the global handler, if BaseUtils has one, so failures in these coroutines reach
        // it.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            job()
        }
    }

    fun getData(
        radius: Float = this.radius, gpsQuyuList: List<String>? = this.gpsList,
    ) = launchSingle {
        delay(0)
        setRadius(radius)
        setGpsList(gpsQuyuList)
        LogUtils.d("经销商的：$gpsQuyuList")
        // Without a known location nothing is requested and isVisible stays unchanged, so the
        // onCreate fallback can still run.
        LocationUtils.currentLatLng ?: return@launchSingle
        // Search center is the camera target, falling back to the user's location.
        val cs = cameraPosition?.target ?: LocationUtils.currentLatLng!!
        isVisible = true
        val handle = HttpUiHandle.create(this).setViewModel(this)
        handle.setActive(false)
        // NaN coordinates are sent as 0.0, and the radius is truncated, e.g. 2.9f becomes 2.
        ApiMain.api.dealers(
            LocationUtils.currentLatLng?.latitude?.takeIf { !it.isNaN() } ?: 0.0,
            LocationUtils.currentLatLng?.longitude?.takeIf { !it.isNaN() } ?: 0.0,
            cs.latitude,
            cs.longitude,
            radius = radius.toInt(),
            gpsQuyuList,
            handle
        )?.let {
            if (it.isSucceed) {
                // A null dealers list is published as an empty one.
                dealersLiveData.value = it.dataX.dealersList.orEmpty()
            }
        }
    }

    fun goCollect(data: FindDealersData) = launchSingle {
        delay(0)
        ApiMain.api.dealersFavorite(
            if (data.favoriteFlag == 1) 0 else 1,
            dealersId = data.dealersId,
            handle = HttpUiHandle.create(this)
        )?.let {
            if (it.isSucceed) {
                // Edits entries in place without reassigning the LiveData, so only
                // favoriteIndexLiveData notifies observers.
                dealersLiveData.value?.forEachIndexed { index, findDealersData ->
                    if (findDealersData.dealersId == data.dealersId) {
                        findDealersData.favoriteFlag = if (findDealersData.favoriteFlag == 1) 0 else 1
                        favoriteIndexLiveData.value = index
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        launchSingle {
            // Waits five seconds, then loads with radius 0 and no area list.
            delay(5000)
            //如果没有显示,那就查询全部的
            if (!isVisible) {
                getData(0f, null)
            }
        }
    }


    fun setGpsList(gpsList: List<String>?) {
        this.gpsList = gpsList
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
