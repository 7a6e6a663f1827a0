/*
 * Reads manifest meta-data, creates and deletes folders, totals folder sizes, and formats byte
 * counts as text.
 */
package com.welranor.utils.other.file

import android.content.pm.PackageManager
import com.welranor.utils.AppUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 文件和目录
 */
object FileUtils {

    /**
     * 应用配置的值（AndroidManifest 里 application 的 meta-data），没有时为 ""
     */
    fun getMetaData(name: String): String {
        val app = AppUtils.app
        // A failed lookup or a missing key gives an empty string. A non-string value, such as a
        // number, is returned through toString.
        val info = runCatching {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()
        return info?.metaData?.get(name)?.toString() ?: ""
    }

    /** 创建目录（含上级目录） */
    fun createDir(path: String): Boolean {
        val dir = File(path)
        // An existing directory counts as success, because mkdirs alone would return false for it.
        return dir.isDirectory || dir.mkdirs()
    }

    /** 删除文件或目录 */
    fun delete(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /** 删除目录及其中的全部文件 */
    fun deleteFolder(path: String?): Boolean = path == null || delete(File(path))

    /** 目录（或文件）的大小（字节） */
    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // Recurses into subfolders. A folder whose listFiles is null counts as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** 字节数转为 MB，保留 scale 位小数 */
    fun byteToMb(bytes: Long, scale: Int): Double =
        BigDecimal(bytes).divide(BigDecimal(1024 * 1024), scale, RoundingMode.HALF_UP).toDouble()

    /** 字节数转为易读的文字，如 1.5MB */
    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1572864 gives 1.5 with unit MB, printed as 1.50MB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Below 1024, the exact byte count is printed without decimals. The %.2f output uses the
        // default locale's decimal separator.
        return if (unit == 0) "${bytes}B" else String.format("%.2f%s", value, units[unit])
    }
}
