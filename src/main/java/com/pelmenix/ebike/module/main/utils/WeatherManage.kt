/*
 * Keeps the latest weather for the current location in a shared live-data holder, which one
 * polling coroutine of a lazily created singleton refreshes. Event-bus observers are registered on
 * construction. They start polling on the first location event, restart it when the position moves
 * past the 20000 threshold of MyLatLng.distance, and stop it on logout. Every start cancels the
 * previous job first, so at most one loop runs.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WeatherManage private constructor() {

    private var pollJob: Job? = null
    private var enabled: Boolean = true
    val currentData: XLiveData<WeatherData> by lazy { XLiveData() }

    private var lastLocation: MyLatLng? = null

    companion object {
        private val instance: WeatherManage by lazy { WeatherManage() }

        fun get(): WeatherManage = instance
    }

    init {
        //监听登录成功
        EventBus.get("LOGIN").observeForeverX({
        })
        //监听位置变更，距离变化较大才重新请求
        EventBus.get("LOCATION_SUCCESS").observeForeverX({
            // lastLocation stays null until a poll reads a location, so every location event
            // before that restarts polling.
            if (lastLocation == null) {
                startPolling()
            } else if (LocationUtils.currentLatLng != lastLocation) {
                val location = LocationUtils.currentLatLng
                if (location != null) {
                    // If lastLocation became null in the meantime, the 0f fallback keeps the
                    // distance below the threshold and nothing restarts.
                    if ((lastLocation?.distance(location) ?: 0f) > 20000) {
                        //超过20公里 重新请求
                        startPolling()
                    }
                }
            }
        })

        //监听退出登录停止轮询
        EventBus.get("EXIT_LOGIN").observeForeverX({
            stopPolling()
        })
    }


    //每1小时请求一次 没有天气数据且请求未出错时每1分钟请求一次
    fun startPolling() {
        if (!enabled) return
        // Cancelling first leaves only the newly launched loop running.
        stopPolling()
        pollJob = taskLaunchMain {
            while (true) {
                //请求是否出错
                var error = false
                lastLocation = LocationUtils.currentLatLng
                if (lastLocation != null) {
                    try {
                        val result = ApiMain.api.weather(LocPostData.create())
                        if (result.isSucceed) {
                            result.data?.let { currentData.post(it) }
                        }
                    } catch (e: Throwable) {
                        error = true
                    }
                }

                // Example: with no data yet and no exception, the next poll comes in 1 minute. An
                // exception, or data already held, waits 60 minutes.
                if (currentData.value == null && !error) {
                    //还没有数据且未出错，延迟1分钟
                    delay(1 * 60_000L)
                } else {
                    delay(60 * 60_000L)
                }
            }
        }
    }

    fun stopPolling() {
        // Cancellation takes effect at the loop's next suspension point, the API call or delay.
        pollJob?.cancel()
        pollJob = null
    }
}
