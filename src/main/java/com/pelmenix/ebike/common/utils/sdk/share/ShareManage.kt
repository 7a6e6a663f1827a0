/*
 * Builds and launches Android ACTION_SEND share intents for a chosen platform and reports the
 * outcome to an Int callback. share wraps its arguments in ShareBuild. buildIntent chooses the
 * target component or package, sets the MIME type and attaches text or file URIs, granting the
 * target package read and write access. ShareBuild.share then launches the intent for a result.
 * Codes passed to call: 1 when the share activity returns or the web fallback is opened, 2 when no
 * intent could be built, and 3 when launching failed with no web fallback.
 */
package com.pelmenix.ebike.common.utils.sdk.share

import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import com.welranor.core.launchForResult
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.urlEncode
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import java.io.File

object ShareManage {
    /**
     * Passes at most one file, and files stays null, so sharing several files needs ShareBuild
     * directly.
     */
    fun share(
        platform: PlatformlType, type: ShareContentType, file: File? = null, text: String? = null,
        call: ((Int) -> Unit)? = null
    ) {
        ShareBuild(platform, type, file, text = text, call = call).share()
    }

    class ShareBuild {
        private val file: File?
        private val files: List<File>?
        private val text: String?
        private val platform: PlatformlType?
        private val type: ShareContentType
        val call: ((Int) -> Unit)?

        constructor(
            platform: PlatformlType?, type: ShareContentType, file: File? = null, files: List<File>? = null,
            text: String? = null, call: ((Int) -> Unit)? = null
        ) {
            this.platform = platform
            this.type = type
            this.file = file
            this.files = files
            this.text = text
            this.call = call
        }

        /**
         * 构建意图
         */
        fun buildIntent(): Intent? {
            // Returns null for TEXT with null text, or for a file type with no file and a null or
            // empty files list; each case makes share report code 2.
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            if (platform != null) {
                // For example, Twitter gets the explicit ComposerActivity component, InstagramText
                // only gets setPackage, and a null platform leaves the intent implicit.
                if (platform.packageName.isNotEmpty() && platform.className.isNotEmpty()) {
                    intent.component = ComponentName(platform.packageName, platform.className)
                } else if (platform.packageName.isNotEmpty()) {
                    intent.setPackage(platform.packageName)
                }
            }
            intent.type = type.text
            when (type) {
                ShareContentType.TEXT -> {
                    intent.putExtra(Intent.EXTRA_TEXT, text ?: return null)
                }

                ShareContentType.IMAGE,
                ShareContentType.AUDIO,
                ShareContentType.VIDEO,
                ShareContentType.FILE -> {
                    // A single file takes precedence, and files is then ignored.
                    if (file != null) {
                        // 如果有文件，就一个文件
                        val dataFile = AppUtils.getUriForFile(file)
                        // The grant lets the target package open the content URI; with no
                        // platform, only the read flag added on the intent below applies.
                        if (platform != null) AppUtils.app.grantUriPermission(
                            platform.packageName,
                            dataFile,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        intent.putExtra(Intent.EXTRA_STREAM, dataFile)
                    } else {
                        if (files == null) return null
                        val dataFiles = files.map { AppUtils.getUriForFile(it) }.toMutableList()

                        if (dataFiles.isEmpty()) {
                            return null
                        }

                        // Several files switch the action to ACTION_SEND_MULTIPLE, with
                        // EXTRA_STREAM holding an ArrayList of URIs.
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        if (platform != null) {
                            for (it in dataFiles) {
                                AppUtils.app.grantUriPermission(
                                    platform.packageName,
                                    it,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(dataFiles))
                    }
                    // Text is optional here, and it goes out as a caption beside the stream.
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * 页面分享
         * @param activity 上下文
         */
        fun share(activity: ComponentActivity? = currentComponentActivity()) {
            // A null intent is reported at once with a toast and code 2, and nothing is launched.
            val intent = buildIntent()
            if (intent == null) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_share_failed))
                call?.invoke(2)
                return
            }
            // Only exceptions thrown while launching are caught. A null activity launches nothing
            // and never invokes call.
            runCatching {
                // Code 1 is sent for any returned result, whatever its result code.
                activity?.launchForResult(intent) { result ->
                    call?.invoke(1)
                    LogUtils.v(result)
                }
            }.onFailure { e ->
                e.printStackTrace()
                // 使用网址分享，失败了
                if (platform?.webUrl.isNullOrEmpty() || type != ShareContentType.TEXT) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_share_failed))
                    call?.invoke(3)
                } else {
                    // text is passed through urlEncode() before being appended to the share URL.
                    PelmenixUtils.openUrl(platform?.webUrl + text?.urlEncode())
                    // Code 1 is sent as soon as the URL is opened, without any confirmation that
                    // the share completed.
                    call?.invoke(1)
                }
            }
        }
    }
}
