/*
 * Saves a download response to a file for an AbsCallback by delegating to a FileConvert built from
 * the folder, file name, progress rate and progress callback, and closes the response once the
 * file is written.
 */
package com.welranor.okhttputils.http.callback

import android.os.Environment

import com.welranor.okhttputils.http.convert.FileConvert
import com.google.gson.Gson

import java.io.File

import okhttp3.Response

/**
 * 功能介绍：下载需要的Callback,主要接收到流，并回调进度
 */

abstract class FileCallback(
    folder: String = Environment.getExternalStorageDirectory().toString() + FileConvert.DM_TARGET_FOLDER,
    fileName: String = ""
) : AbsCallback<File>() {
    var fileName = fileName
    private val convert =
        FileConvert(
            folder,
            fileName,
            progressRate,
            progressCallBack
        )

    override fun convertResponse(response: Response, gson: Gson): File {
        val file = convert.convertResponse(response, gson)
        response.close()
        return file
    }

}
