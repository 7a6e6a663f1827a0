/*
 * Sets up the map library by filling the shared MapConfig with fixed codes, a placeholder app
 * name, lambdas for logging and locale, a GPS dialog and a permission handler, and then starts
 * MapUtils. requestPermission asks for foreground location first and asks for background location
 * only after that is granted. showGpsDialog hands its button choices to GpsCheck, which also
 * tracks whether the dialog is showing.
 */
package com.pelmenix.ebike.common.utils

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.libcore.utils.extend.checkPermissions
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.map.MapConfig
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

object MapLibUtils {
    fun initMap() {
        MapConfig.apply {
            protocolOkCode = "PROTOCOL_OK"
            exitLoginCode = "EXIT_LOGIN"
            placeholderText = ResUtils.getString(R.string.my_app_name)
            // Each lambda reads LogConfig or LanguageUtils when it runs, not when initMap runs, so
            // later changes to logging or language are picked up.
            locationIsLog = {
                LogConfig.isLogEnabled
            }
            appLocale = {
                LanguageUtils.getCurrentLocale()
            }
            showGpsDialog = MapLibUtils::showGpsDialog
            // The arguments arrive untyped and are cast to the types requestPermission needs; a
            // non-Boolean isBack throws ClassCastException here.
            customMarkerProvider = { isBack, denied, success ->
                @Suppress("UNCHECKED_CAST")
                requestPermission(isBack as Boolean, denied as (() -> Unit)?, success as () -> Unit)
            }
        }
        // Runs after every MapConfig field is assigned, so init sees the configured values.
        MapUtils.init()
    }

    /**
     * When isBack is false, only foreground location is requested. When currentComponentActivity() returns null, neither
     * denied nor success is called, so the caller gets no callback.
     */
    fun requestPermission(isBack: Boolean, denied: (() -> Unit)?, success: () -> Unit) {
        currentComponentActivity()?.apply {
            // On a foreground denial only denied runs, and if denied is null no callback runs at
            // all.
            checkPermissions(
                LocationUtils.getLocationPermissions(),
                ResUtils.getString(R.string.permission_location),
                ResUtils.getString(R.string.permission_location_title),
                isFinishDenied = true,
                onDenied = {
                    denied?.invoke()
                },
                success = {
                    if (isBack) {
                        // 额外申请后台定位权限，拒绝时也继续回调成功
                        currentComponentActivity()?.apply {
                            checkPermissions(
                                LocationUtils.getBackgroundLocationPermissions(),
                                ResUtils.getString(R.string.permission_location_back),
                                onDenied = {
                                    success()
                                },
                                success = {
                                    if (isBack) {
                                        LocationUtils.apply {
                                            // This check only writes a log line; success is called
                                            // whether or not the background permission is held.
                                            if (hasBackgroundPermission()) {
                                                LogUtils.d("$this.TAG 后台定位权限已经获取到")
                                            }
                                        }
                                    }
                                    success()
                                },
                            )
                        }
                    } else {
                        // Foreground-only path: success follows directly from the first grant.
                        success()
                    }
                })
        }
    }


    //获取gps打开弹窗
    fun showGpsDialog(call: ((Boolean) -> Unit)?) {
        // This needs a current activity from currentActivity(). If it returns null, the !! throws.
        MaterialDialog(currentActivity()!!).show {
            // Back press and outside taps cannot close the dialog, so it ends only through one of
            // the two buttons.
            cancelable(false)
            title(com.pelmenix.ebike.libcore.R.string.ui_showmessage_tips)
            message(com.pelmenix.ebike.libcore.R.string.ui_showmessage_gps_open)
            // Clears the GpsCheck showing flag however the dialog closes.
            setOnDismissListener {
                GpsCheck.setDialogShowing(false)
            }
            cancelButton {
                GpsCheck.onCancel()
            }
            okButton {
                // The optional call is passed to GpsCheck unchanged and may be null.
                GpsCheck.openGps(call)
            }
        }
    }
}
