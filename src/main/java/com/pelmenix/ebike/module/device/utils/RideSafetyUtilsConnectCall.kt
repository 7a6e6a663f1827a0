/*
 * Handles SDK connection-state results. On Connected it pairs with the discovered gateway
 * configuration, stores the returned camera id, posts 0 to connectLiveData and passes true and the
 * id to owners that are not destroyed. Any other state posts 1, resets the connection and passes
 * false with the failure text. A failed call only posts 1.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.ktx.await
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import androidx.lifecycle.Lifecycle

/**
 * 连接回调
 */
internal val connectCall by lazy {
    MyCallback<ConnectionState>(
        onFailure = {
            it.printStackTrace()
            connectLiveData.post(1)
        },
        onSuccess = {
            if (isLog) LogUtils.d("摄像头:  连接回调：$it")
            when (it) {
                ConnectionState.Connected -> {
                    // Without a discovered configuration, a Connected state does nothing and
                    // leaves connectLiveData unchanged.
                    if (gatewayConfiguration != null) {
                        //连接成功就配对
                        taskLaunchMain(0) {
                            val cameraId = RideSafety.connection().pair(gatewayConfiguration!!).await()
                            // onPaired runs before the id is stored and before 0 is posted.
                            onPaired()
                            StoreUtils.putString(SpKey.cameraIdKey, cameraId, "default")
                            if (isLog) LogUtils.d("摄像头: 配对成功后继续使用其他SDK方法 $cameraId")
                            connectLiveData.post(0)
                            // The shared job is cancelled and cleared once pairing succeeds.
                            job?.cancel()
                            job = null
                            launchPackage("com.dranerel.SRA")
                            // Destroyed owners are skipped here, but the branch below notifies
                            // every entry without that check.
                            onResult.forEach { (u, v) ->
                                if (u.lifecycle.currentState != Lifecycle.State.DESTROYED)
                                    v.invoke(
                                        true, cameraId
                                    )

                            }
                        }
                    }
                }

                else -> {
                    connectLiveData.post(1)
                    resetConnection()
                    onResult.forEach { (u, v) ->
                        v.invoke(false, ResUtils.getString(R.string.ui_page_tips_failed))
                    }
                }
            }
        },
    )
}
