/*
 * Gives paths under the app's private storage and creates subfolders on first use, so callers get
 * a folder that exists. Downloads fall back to internal files when external storage is
 * unavailable. New file names use the current millisecond, and those files are only named, not
 * created.
 */
package com.pelmenix.ebike.libcore.utils.other

import com.welranor.utils.AppUtils
import java.io.File

/**
 * 缓存目录：图片、下载和临时文件的存放位置
 */
object CacheUtils {

    /**
     * The result of mkdirs is not checked, so the path is returned even if creation failed.
     */
    private fun dir(parent: File, name: String): String {
        val f = File(parent, name)
        if (!f.exists()) {
            f.mkdirs()
        }
        return f.absolutePath
    }

    /** 应用缓存目录 */
    fun getCacheDir(): String = AppUtils.app.cacheDir.absolutePath

    /** 网络数据缓存目录 */
    fun getDataCacheDir(): String = dir(AppUtils.app.filesDir, "data_cache")

    /** 临时文件目录 */
    fun getTempDir(): String = dir(AppUtils.app.cacheDir, "temp")

    /** 下载目录 */
    fun getDownloadPath(): String = dir(AppUtils.app.getExternalFilesDir(null) ?: AppUtils.app.filesDir, "download")

    /** 新的图片文件（分享、截图） */
    fun imageFile(): File = File(getTempDir(), "IMG_${System.currentTimeMillis()}.png")

    /** 新的缓存文件 */
    fun createCacheFile(): File = File(getCacheDir(), "${System.currentTimeMillis()}.tmp")
}
