/*
 * Declares the endpoint for the heart-rate device list and one shared client that issues its
 * calls.
 */
package com.pelmenix.ebike.module.device.mode

import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData

interface ApiDevice : ApiBase {
    /**
     * 心率计支持设备列表
     */
    @Get
    @Path("/dictionary/heart-rate-devices")
    suspend fun getHeartRateDevices(@FieldNo handle: HttpUiHandle? = null): HttpResult<List<HrmDevicesData>>


    companion object {
        // Built through Retrofit.get().create on first access only, and lazy returns that same
        // instance on every later read, so all callers share one client.
        val api by lazy {
            Retrofit.get().create(ApiDevice::class.java)
        }
    }
}
