/*
 * Base class for location managers that keeps the running flag and the last GPS status, while
 * subclasses do the real work in start and stop. startLocation marks the manager running and runs
 * GpsCheck.check(). stopLocation clears the flag and then calls the stop hook. requestLocation()
 * goes through start, which by default calls startLocation with no status callback. create stops
 * location when a lifecycle owner is destroyed.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import androidx.lifecycle.LifecycleOwner
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.common.utils.map.MyGspStatus

abstract class AbsLocManage : ILocManage {
    private var gspStatus: MyGspStatus? = null

    override var isRunning = false
        protected set


    override fun startLocation(statusCall: ((MyGspStatus) -> Unit)?): ILocManage {
        isRunning = true
        GpsCheck.check()
        return this
    }

    /**
     * 子类在此开始定位，statusCall 回调定位是否开启成功
     */
    open fun start(statusCall: ((Boolean) -> Unit)?): ILocManage {
        return startLocation()
    }

    open fun setStatusCall(statusCall: ((Boolean) -> Unit)?) {}

    override fun requestLocation(): ILocManage = start(null)

    /**
     * Answers only from the stored status: if none has been set yet, the callback is never invoked
     * and nothing is queued.
     */
    override fun requestLocation(callback: (status: MyGspStatus) -> Unit) {
        gspStatus?.let(callback)
    }

    override fun getGspStatus(): MyGspStatus? {
        return gspStatus
    }

    open fun setGspStatus(status: MyGspStatus?) {
        gspStatus = status
    }

    override fun stopLocation() {
        // The flag is cleared here rather than in stop, because stop also runs before a restart
        // and must leave the running state unchanged.
        isRunning = false
        stop()
    }

    /**
     * 子类在此释放定位资源；重新开始前也会调用，所以不改变运行状态
     */
    open fun stop() {
    }

    /**
     * Stops location once the owner's lifecycle is destroyed.
     */
    open fun create(lifecycleOwner: LifecycleOwner?) {
        // Registration is posted to the main handler, because AndroidX lifecycle observers must be
        // added on the main thread; a null owner registers nothing.
        MainHandle.post {
            observeLifecycle(lifecycleOwner, this)
        }
    }

    private fun observeLifecycle(owner: LifecycleOwner?, manage: AbsLocManage) {
        owner?.lifecycle?.addObserver(object : SimpleLifecycleObserver {
            override fun onDestroy() {
                super.onDestroy()
                manage.stopLocation()
            }
        })
    }
}
