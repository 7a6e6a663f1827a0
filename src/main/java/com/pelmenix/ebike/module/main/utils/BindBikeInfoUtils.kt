/*
 * Reports bike data to the server, once after a bike is bound and again with live Bluetooth data
 * while the bike stays connected. start checks its inputs, then runs a suspend job on a new scope
 * after a 0 or 500 ms delay; the job confirms the connection, fills in or reads a BikeBindData,
 * and sends it through bikeBind. postBleData cancels any report still held in postJob, checks the
 * connection and the selected bike, and then, on the owner's lifecycle scope, waits, requests a
 * location, reads a BlePostData and posts it. Only the newest postBleData coroutine is kept, so
 * reports do not pile up.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.welranor.core.BaseUtils
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.newScope
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.welranor.utils.other.coroutines.mainContext
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BlePostData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 绑定车的时候调用的参数填充
 */
object BindBikeInfoUtils {
    /**
     * @param address 当前设备
     * @param manuData 蓝牙广播数据
     * @param bikeBindData 车辆的bindData
     * @param bikeId 车辆的ID，选择的车辆
     *
     *
     * bikeBindData:  不等于null:   表示需要上报车辆基础数据
     * 等于null：需要先读取蓝牙数据，再上报
     */
    fun start(
        address: String = BleManager.get().currentService?.address ?: "",
        manuData: String? = null,
        bikeBindData: BikeBindData? = null,
        bikeId: String? = EBikeManage.instance.selectedBike?.bikeId
            ?: StoreUtils.getString("BIKE_SELECT_ID", "", "default")
    ) {
        LogUtils.d("绑车后上报数据:读取数据判断")
        // With Bluetooth off, a call with no bikeBindData stops here, because that data would have
        // to be read over Bluetooth.
        if (!BleManager.get().isEnabled && bikeBindData == null) {
            //如果上报的数据为null，并且当前又没有连接蓝牙
            return
        }
        //无车辆
        if (bikeId.isNullOrEmpty()) {
            return
        }

        // The job is only built here and runs inside the coroutine, so the connection check
        // happens after the delay, not at call time.
        val job: suspend () -> Unit = job@{
            //没有连接指定的蓝牙，不上报
            if (!isDeviceConnected(address)) {
                return@job
            }
            //如果上报的数据不为null，就不需要再读取了，只补充蓝牙信息
            bikeBindData?.apply {
                // Only empty fields are filled, so MAC values the caller already set are kept.
                if (displayInfo.bleMac == null) {
                    displayInfo.bleMac = address
                }
                if (displayInfo.bleMacAdv == null) {
                    displayInfo.bleMacAdv = manuData
                }
            }
            LogUtils.d("绑车后上报数据:读取数据前 ，是否需要读取蓝牙数据" + (bikeBindData == null))
            // With no data given, a new object is filled by loadData and each deferred is awaited
            // in turn, so bikeBind runs only after every read has finished.
            val bikeData = bikeBindData ?: BikeBindData().also {
                it.bikeId = bikeId
                //读取所有数据
                it.loadData(address, manuData).forEach { deferred ->
                    //等待每个读取完成
                    deferred.await()
                }
            }
            LogUtils.d("绑车后上报数据:读取数据后")
            bikeData.apply {
                //再次赋值
                this.bikeId = bikeId
                ApiMain.api.bikeBind(this, HttpUiHandle.create(AppUtils.app))
            }
        }
        val scope = newScope()
        var context: CoroutineContext = EmptyCoroutineContext
        // A fresh EmptyCoroutineContext never holds a handler, so the getDefaultExceptionHandler() handler is added
        // whenever getDefaultExceptionHandler() is non-null.
        if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null) {
            context += getDefaultExceptionHandler()!!
        }
        //不需要读取数据时立即执行，否则延迟500毫秒
        val delayTime = if (bikeBindData == null) 500L else 0L
        scope.launch(context) {
            delay(delayTime)
            val startTime = System.currentTimeMillis()
            job()
            // startTime is taken after the delay, so only the job's own run time is measured.
            MainHandle.logIfSlow("Scope launchXCache", startTime)
        }
    }

    /**
     * Holds the latest coroutine started by postBleData, so that each new call can cancel a report
     * that is still pending.
     */
    private var postJob: Job? = null

    /**
     * 是否是同一个车
     */
    private fun isSameBike(bikeId: String?, client: BaseImplBleService): Boolean {
        // True only when Bluetooth is enabled, the selected bike's BLE MAC equals the client's
        // address, and bikeId matches the selected bike's id.
        return BleManager.get().isEnabled &&
                EBikeManage.instance.selectedBike?.bleMacAddress == client.address &&
                bikeId == EBikeManage.instance?.selectedBike?.bikeId

    }

    /**
     * 上报蓝牙数据,上报给app服务器
     */
    fun postBleData(lifecycleOwner: LifecycleOwner, client: BaseImplBleService) {

        val bikeId = EBikeManage.instance?.selectedBike?.bikeId
        if (bikeId.isNullOrEmpty()) {
            //如果车辆无ID值，不处理
            return
        }
        // The old job is cancelled before the checks, so a call that returns early still stops an
        // earlier pending report.
        postJob?.cancel()
        postJob = null
        if (!client.isServiceReady()) {
            //没有连接一体机（这个连接成功，才会上报）
            return
        }
        if (!isSameBike(bikeId, client)) {
            //关键信息有错误
            return
        }
        postJob?.cancel()
        val job: suspend () -> Unit = job@{
            //延迟后定位一次
            delay(1000)
            LocationUtils.createLocManage(lifecycleOwner, priority = LocPriority.GPS_NETWORK).requestLocation()
            delay(4000)
            // After the wait the selected bike or connection may have changed, so the check is
            // repeated.
            if (!isSameBike(bikeId, client)) {
                //已不是同一个车，不上报
                return@job
            }
            LogUtils.d("上报蓝牙数据:读取数据前")
            val postData = BlePostData.create()
            LogUtils.d("上报蓝牙数据:读取数据后")
            // Reading the data suspends, so the bike and the connection are confirmed once more
            // just before posting.
            if (isSameBike(bikeId, client) && client.isServiceReady()) {
                //读取后再次确认是同一个车并且仍然连接
                ApiMain.api.bikeBleData(postData)
            }
        }
        // lifecycleScope cancels this job when the owner is destroyed, and the job runs on the
        // main context.
        val scope = lifecycleOwner.lifecycleScope
        var context: CoroutineContext = mainContext() + EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        postJob = scope.launch(context) {
            delay(0)
            job()
        }
    }

    /**
     * 是否在连接指定的蓝牙
     */
    private fun isDeviceConnected(address: String?): Boolean {
        // A blank address, such as the empty default that start uses when there is no current
        // service, always yields false.
        return BleManager.get().isEnabled &&
                !address.isNullOrBlank() &&
                BleManager.get().currentService?.address == address
    }

}
