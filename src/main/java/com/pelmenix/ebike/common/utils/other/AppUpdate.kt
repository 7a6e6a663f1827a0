/*
 * Checks the server for a newer app build, offers it in a dialog, and downloads and installs the
 * APK. checkUpdate calls ApiCommon and opens DownloadDialog only when a package URL comes back.
 * startDownload builds a DownloadHandle that queues the file with DownloadManager and reports
 * progress in a blocking progress dialog when forced, otherwise in a notification. Every download
 * callback changes the one shared downloadInfo object in place and posts it to xLiveData. Its
 * isUpdataIng flag also stops checkUpdate from starting a second check while a download is
 * running.
 */
package com.pelmenix.ebike.common.utils.other

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import com.welranor.customdialog.BaseDialog
import com.welranor.customdialog.DialogProgress
import com.welranor.livedatabus.XLiveData
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.okhttputils.http.download.DownloadTask
import com.welranor.okhttputils.http.download.DownloadTaskListenerAdapter
import com.welranor.utils.AppUtils
import com.welranor.utils.other.ApkUtils
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.NotificationUtil
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.notify.NotifyActivity
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogAppUpdateBinding
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.javabean.AppUpdateData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import java.io.File
import kotlin.math.abs

object AppUpdate {

    /**
     * The notification id comes from the URL's hash, so repeated downloads of the same URL reuse
     * one notification slot. isForce chooses the non-cancellable progress dialog instead of the
     * notification.
     */
    fun startDownload(downloadUrl: String, isForce: Boolean = false) {
        DownloadHandle().run {
            notificationId = abs(downloadUrl.hashCode())
            isShowFileName = true
            download(downloadUrl, isForce)
        }
    }

    /**
     * Returns early with a toast while a download is flagged as running. A null or unsuccessful
     * result shows nothing. A successful result without a package URL shows the "latest version"
     * toast only when the handle has toasts enabled.
     */
    suspend fun checkUpdate(httpUi: HttpUiHandle = HttpUiHandle.create()) {
        if (downloadInfo.isUpdataIng) {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_download))
            return
        }
        val result = ApiCommon.api.checkUpdata(httpUi)
        if (result?.isSucceed == true) {
            if (!result.dataX.packageUrl.isNullOrEmpty()) {
                DownloadDialog(result.dataX).show()
            } else if (httpUi.isToastEnabled) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_latest))
            }
        }
    }

    /**
     * A single mutable instance that is reset, updated and reposted by every DownloadHandle, so
     * observers get the same reference each time with new values.
     */
    val downloadInfo  by lazy {
        DownloadInfoData()
    }
    /**
     * Carries downloadInfo to observers after each change: at start, on every progress tick, on
     * success and on error.
     */
    val xLiveData  by lazy {
        XLiveData<DownloadInfoData>()
    }

    /**
     * percent holds the listener's Double percentage truncated to Int, so 42.9 becomes 42.
     */
    data class DownloadInfoData(
        var isUpdataIng: Boolean = false,
        var completedSize: Long = 0,
        var totalSize: Long = 0,
        var percent: Int = 0
    )

    /**
     * Needs a current activity, because the !! throws when none is available. The width is 80% of
     * the screen width, so a 1080 px screen gives an 864 px dialog.
     */
    class DownloadDialog(val data: AppUpdateData) : BaseDialog(
        currentActivity()!!,
        R.style.Dialog,
        (ScreenUtils.getScreenWidth() * 0.8).toInt()
    ) {
        @get:JvmName("contentBinding")
        private val binding by lazy { CommonDialogAppUpdateBinding.inflate(layoutInflater) }

        override fun getBinding() = binding

        override fun onPrepareContent() {
            val actionCancel = binding.actionCancel
            // forceFlag 0 means optional, so the cancel button is shown and the dialog can be
            // dismissed. Any other value hides the button and blocks cancelling.
            actionCancel.isVisible = data.forceFlag == 0
            setCancelable(data.forceFlag == 0)
            val msgTitle = binding.tvVersion
            // Builds two lines, "Version:" plus the target version, then the release time. Each
            // appended part is styled grey at 0.875 text scale.
            msgTitle.setText(SpannableUtils.getBuilder("Version:")
                .append(data.targetVersion)
                .setForegroundColor(R.color.text_color_66_2)
                .setProportion(0.875f).append("\n" + data.time)
                .setForegroundColor(R.color.text_color_66_2)
                .setProportion(0.875f)
                .create())
            val msgContent = binding.tvNotes
            msgContent.setText(SpannableUtils.getBuilder("${ResUtils.getString(R.string.ui_page_tips_update_notes)}:")
                .append("\n" + data.releaseNote)
                .setForegroundColor(R.color.text_color_66_2)
                .setProportion(0.875f)
                .create())
            binding.actionCancel.setOnSingleClickListener {
                dismissDialog()
            }
            // jump runs before anything else. Only forceFlag 1 then finishes every activity, so a
            // value such as 2 hides cancel but leaves the app open after the click.
            binding.actionUpdate.setOnSingleClickListener {
                data.jump()
                if (data.forceFlag == 1){//确定升级
                    ActivityManager.get().finishAll()
                }
                dismissDialog()
            }
        }

        /**
         * A rounded rectangle with a 10 radius in the activity background colour, created once per
         * dialog on first use.
         */
        @get:JvmName("roundBackground")
        private val backgroundDrawable by lazy {
            DrawableUtils.createGradientDrawable(
                normalId = R.color.activity_backgound,
                radius = 10f
            )
        }

        override fun getBackgroundDrawable() = backgroundDrawable
    }

    /**
     * One instance per download. The notification builder and progress dialog are lazy, so only
     * the one that the isForce path uses is ever created.
     */
    class DownloadHandle {

        /**
         * Default id, replaced by startDownload with a value derived from the URL.
         */
        var notificationId = 123

        var isShowFileName = false

        /**
         * Creates the "App Update" channel before building, since on Android 8 and later a
         * notification on a missing channel is not shown. The builder is reused for every progress
         * update, and setOnlyAlertOnce keeps those updates from alerting again.
         */
        val notificationBuilder by lazy {
            NotificationUtil.createChannel(channelId = "App Update", name = AppUtils.appName, importance = 4)
            NotificationCompat.Builder(AppUtils.app, "App Update")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_logo_tran)
                .setTicker("App Update")
                .setContentTitle(ResUtils.getString(R.string.ui_showmessage_app_update))
                .setContentText("")
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(null)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .apply {
                    // On Android 12 and later a PendingIntent must declare its mutability, so
                    // FLAG_MUTABLE is used there and FLAG_UPDATE_CURRENT on older versions.
                    setContentIntent(
                        PendingIntent.getActivity(
                            AppUtils.app,
                            0,
                            Intent(AppUtils.app, NotifyActivity::class.java),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
        }

        /**
         * Not cancellable, so a forced update cannot be dismissed by the user. The message is set
         * each time the dialog is shown.
         */
        val progressDialog by lazy {
            DialogProgress(currentActivity()!!).apply {
                setCancelable(false)
                setOnShowListener {
                    message = ResUtils.getString(R.string.ui_showmessage_app_update_download)
                }
            }
        }

        /**
         * Resets the counters and marks the download as running, then posts before queuing the
         * task, so observers and checkUpdate see the running state right away.
         */
        fun download(downloadUrl: String, isForce: Boolean) {
            AppUpdate.downloadInfo.apply {
                totalSize = 0
                completedSize = 0
                isUpdataIng = true
            }
            xLiveData.post(AppUpdate.downloadInfo)
            if (isForce) {
                progressDialog.show()
            } else {
                NotificationUtil.notify(notificationId, notificationBuilder)
            }
            DownloadManager.get().addDownloadTask(downloadTask = DownloadTask(
                url = downloadUrl,
                listener = object : DownloadTaskListenerAdapter() {
                    // Starts the install first, then removes the notification or dialog, then
                    // clears the shared state so a new check is allowed.
                    override fun onDownloadSuccess(downloadTask: DownloadTask, file: File) {
                        installApk(file)
                        if (!isForce) {
                            NotificationUtil.cancel(notificationId)
                        } else if (progressDialog.isShowing) {
                            progressDialog.dismissDialog()
                        }
                        AppUpdate.downloadInfo.apply {
                            totalSize = 0
                            completedSize = 0
                            isUpdataIng = false
                        }
                        xLiveData.post(AppUpdate.downloadInfo)
                    }

                    override fun onDownloading(
                        downloadTask: DownloadTask,
                        completedSize: Long,
                        totalSize: Long,
                        percent: Double
                    ) {
                        super.onDownloading(downloadTask, completedSize, totalSize, percent)
                        // In notification mode the title switches to the task's file name when
                        // isShowFileName is set. The text shows completed size and total size,
                        // both formatted by FileUtils. In forced mode only the dialog's progress
                        // bar is updated.
                        if (!isForce) {
                            if (isShowFileName)
                                notificationBuilder.setContentTitle(downloadTask.fileName)
                            notificationBuilder.setContentText(
                                ResUtils.getString(R.string.ui_showmessage_app_update_download) + "  " +
                                        FileUtils.formatSize(completedSize) + "/" + FileUtils.formatSize(
                                    totalSize
                                )
                            )
                            NotificationUtil.notify(notificationId, notificationBuilder)
                        } else {
                            progressDialog.progress2 = percent.toInt()
                        }
                        // Copies this tick's sizes into the shared object and sets isUpdataIng
                        // again, keeping it true for the whole download.
                        AppUpdate.downloadInfo.apply {
                            this.totalSize = totalSize
                            this.completedSize = completedSize
                            this.percent = percent.toInt()
                            isUpdataIng = true
                        }
                        xLiveData.post(AppUpdate.downloadInfo)
                    }

                    // Shows a failure toast. In forced mode it then closes the dialog and finishes
                    // all activities instead of returning to the app. It finally clears the
                    // running flag and sizes so the user can check again.
                    override fun onError(downloadTask: DownloadTask, errorCode: Int) {
                        super.onError(downloadTask, errorCode)
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_download_fail))
                        if (!isForce) {
                            NotificationUtil.cancel(notificationId)
                        } else {
                            if (progressDialog.isShowing) {
                                progressDialog.dismissDialog()
                            }
                            ActivityManager.get().finishAll()
                        }
                        AppUpdate.downloadInfo.apply {
                            totalSize = 0
                            completedSize = 0
                            isUpdataIng = false
                        }
                        xLiveData.post(AppUpdate.downloadInfo)
                    }

                }
            ))
        }

        /**
         * Passes the downloaded file to ApkUtils, which starts the system install.
         */
        fun installApk(file: File) {
            ApkUtils.installApk(file)
        }
    }

}
