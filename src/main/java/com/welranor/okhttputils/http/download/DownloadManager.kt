/*
 * Runs file downloads through the default OkHttpManage client, tracking each running Call by its
 * DownloadTask so a new task for the same url, or delete() for a file name, can cancel it.
 * FileConvert writes the reply into the directory from getDefaultFilePath, progress is copied onto
 * the task, and start, success and error go to the listener through launchMain. Calls that were
 * canceled report no error.
 */
package com.welranor.okhttputils.http.download

import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.convert.FileConvert
import com.welranor.okhttputils.http.response.HttpErrorCode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件下载：保存到 [getDefaultFilePath] 目录，同一地址同时只有一个任务
 */
class DownloadManager private constructor() {

    /**
     * DownloadTask does not override equals, so keys compare by identity; two tasks with the same
     * url are distinct keys, which is why addDownloadTask searches by url.
     */
    private val calls = ConcurrentHashMap<DownloadTask, Call>()

    /**
     * 开始下载（同一地址的旧任务先取消）
     */
    fun addDownloadTask(downloadTask: DownloadTask) {
        calls.keys.filter { it.url == downloadTask.url }.forEach { calls.remove(it)?.cancel() }
        val listener = downloadTask.listener
        HttpUtils.launchMain { listener?.onStart(downloadTask) }
        val convert = FileConvert(getDefaultFilePath(), downloadTask.fileName, 200) { done, total, _, _ ->
            downloadTask.completedSize = done
            downloadTask.totalSize = total
            // 512 of 2048 bytes gives 25.0; an unknown total (-1) or 0 gives 0.0 instead of
            // dividing by zero.
            val percent = if (total > 0) done * 100.0 / total else 0.0
            listener?.onDownloading(downloadTask, done, total, percent)
        }
        val call = OkHttpManage.get().okHttpClient.newCall(Request.Builder().url(downloadTask.url).build())
        calls[downloadTask] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The two-argument remove drops the entry only if it still maps to this call, so a
                // newer call registered for the same task stays in place.
                calls.remove(downloadTask, call)
                if (!call.isCanceled()) {
                    HttpUtils.launchMain { listener?.onError(downloadTask, HttpErrorCode.NETWORK_ERROR) }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        if (!it.isSuccessful) throw HttpException(it.code, it.message)
                        val file = convert.convertResponse(it, OkHttpManage.get().parseGson)
                        downloadTask.fileName = file.name
                        calls.remove(downloadTask, call)
                        HttpUtils.launchMain { listener?.onDownloadSuccess(downloadTask, file) }
                    } catch (e: Exception) {
                        calls.remove(downloadTask, call)
                        // A non-success status was thrown as HttpException carrying the HTTP
                        // status, so the listener gets for example 404; any other failure while
                        // writing reports DATA_ERROR.
                        val code = (e as? HttpException)?.code ?: HttpErrorCode.DATA_ERROR
                        if (!call.isCanceled()) HttpUtils.launchMain { listener?.onError(downloadTask, code) }
                    }
                }
            }
        })
    }

    /**
     * 取消保存为这个文件名的任务，并删除已下载的文件
     */
    fun delete(fileName: String) {
        calls.keys.filter { it.fileName == fileName }.forEach { calls.remove(it)?.cancel() }
        // After a success fileName holds the saved name, so passing it here removes that file;
        // deleteRecursively also removes a directory of that name.
        File(getDefaultFilePath(), fileName).takeIf { it.exists() }?.deleteRecursively()
    }

    companion object {
        private val instance by lazy { DownloadManager() }

        private var path: String? = null

        @JvmStatic
        fun get(): DownloadManager = instance

        /**
         * 设置下载文件的保存目录
         */
        @JvmStatic
        fun initPath(path: String?) {
            this.path = path
        }

        /**
         * 下载文件的保存目录
         */
        @JvmStatic
        fun getDefaultFilePath(): String = path ?: (System.getProperty("java.io.tmpdir") + FileConvert.DM_TARGET_FOLDER)
    }
}
