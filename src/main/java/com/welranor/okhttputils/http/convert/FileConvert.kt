/*
 * Streams a response body into a file under the given folder, naming the file from the response
 * when no name is set, and reports progress through progressCallBack. convertResponse creates the
 * folder, picks and checks the name, replaces any existing file, copies the body in 2048-byte
 * chunks, and sends a final progress report before returning the file.
 */
package com.welranor.okhttputils.http.convert

import android.os.Environment

import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.IOUtils
import com.welranor.okhttputils.http.response.HttpErrorCode
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Response

/**
 * 功能介绍：对返回流进行转换成file的工具类
 */
open class FileConvert(
        folder: String = Environment.getExternalStorageDirectory().toString() + DM_TARGET_FOLDER,
        fileName: String = "",
        var progressRate: Long = 200 /*进度回调的最小间隔，默认200毫秒*/,
        var progressCallBack: ((Long, Long, Boolean, Boolean) -> Unit)? = null
) : Converter<File> {
    var folder = folder
    var fileName = fileName


    @Throws(Exception::class)
    override fun convertResponse(response: Response, gson: Gson): File {
        val netUrl = response.request.url.toString()
        val target = File(folder)
        IOUtils.createFolder(target)
        // When the name is empty, it comes from the response and is kept in fileName, so later
        // calls reuse it.
        if (fileName.isEmpty()) {
            val netFileName = HttpUtils.getNetFileName(response, netUrl)
            val targetPath = target.canonicalPath
            val basePath = if (targetPath.endsWith(File.separator)) targetPath else targetPath + File.separator
            // Rejects a name whose canonical path leaves the target folder, for example one
            // starting with "../".
            if (!File(target, netFileName).canonicalPath.startsWith(basePath)) {
                throw IOException(HttpErrorCode.MSG_DATA_WRITE_ERROR + "  \n file name error")
            }
            fileName = netFileName
        }
        val file = File(target, fileName)
        // Any old file or folder at this path is removed before writing.
        IOUtils.delFileOrFolder(file)
        val buffer = ByteArray(2048)
        var len = 0
        var fos: FileOutputStream? = null
        var bis: InputStream? = null
        try {
            val body = response.body ?: throw IOException(HttpErrorCode.MSG_DATA_WRITE_ERROR + "  \n file create error")
            val contentLength = body.contentLength()
            bis = body.byteStream()
            var sumLen = 0L
            fos = FileOutputStream(file)
            //记次回调进度的时间戳
            var lastSend = System.currentTimeMillis()
            while (bis.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
                sumLen += len.toLong()
                //间隔超过progressRate才回调一次
                if (Math.abs(System.currentTimeMillis() - lastSend) > progressRate) {
                    lastSend = System.currentTimeMillis()
                    // done is true only when the byte count matches contentLength, so with an
                    // unknown length of -1 it stays false.
                    onProgress(sumLen, contentLength, sumLen == contentLength)
                }

            }
            // The last report is sent whatever the throttle says.
            onProgress(sumLen, contentLength, sumLen == contentLength)
            fos.flush()
        } finally {
            IOUtils.closeQuietly(bis)
            IOUtils.closeQuietly(fos)
        }
        return file
    }

    private fun onProgress(progress: Long, total: Long, done: Boolean) {
        HttpUtils.launchMain {
            progressCallBack?.invoke(progress, total, done, false)
        }
    }

    companion object {
        /**
         * 下载文件默认保存的目录,位于手机SD卡的download目录下
         */
        val DM_TARGET_FOLDER = File.separator + "download" + File.separator
    }

}
