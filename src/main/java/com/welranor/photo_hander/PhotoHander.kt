/*
 * Configures a one-off media pick through chained setters, after which start registers a launcher
 * under a fresh key and launches either the camera preview, the multi-content picker or the
 * single-content picker. Each launcher unregisters itself inside its own callback. Every result is
 * copied or encoded into an app cache subfolder by fromUri or fromBitmap. Then finish may crop it
 * to a centered square and downsize it, writing a new JPEG whose path goes into compressPath.
 * Multiple picks return earlier selections followed by new ones, cut to maxCount, and a cancel
 * returns null.
 */
package com.welranor.photo_hander

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.welranor.photo_hander.bean.MediaFile
import com.welranor.photo_hander.bean.MediaSelectData
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * 选图片或拍照：用系统的选择器（或相机）取图，复制到应用缓存，按需压缩，结果回调给调用者
 *
 * 多选时，已选的（[selected]）排在前面，总数不超过 [maxCount]；取消时回调 null
 */
class PhotoHander private constructor() {
    private var showCamera = false
    private var multi = false
    private var imageOnly = true
    private var compress = false
    private var crop = false
    private var cameraOnly = false
    private var maxCount = 9
    private var selected: List<MediaSelectData> = emptyList()

    /** 是否可拍照（多选时系统选择器里自带） */
    fun showCamera(show: Boolean) = apply { showCamera = show }

    /** 多选 */
    fun multiSelect() = apply { multi = true }

    /** 单选 */
    fun single() = apply { multi = false }

    /** 只要图片 */
    fun imageOnly() = apply { imageOnly = true }

    /** 压缩（长边不超过 1280，JPEG 80） */
    fun compress(compress: Boolean) = apply { this.compress = compress }

    /** 裁成正方形（头像） */
    fun crop(crop: Boolean) = apply { this.crop = crop }

    /** 直接拍照 */
    fun cameraOnly(cameraOnly: Boolean) = apply { this.cameraOnly = cameraOnly }

    /** 最多选几个 */
    fun maxCount(count: Int) = apply { maxCount = count }

    /** 已选的 */
    fun selected(list: List<MediaSelectData>?) = apply { selected = list ?: emptyList() }

    /** 打开选择器，选完在主线程回调（取消时为 null） */
    fun start(activity: ComponentActivity, callback: ActivityResultCallback<List<MediaSelectData>?>) {
        // A fresh key per call from a counter shared by all instances, such as photo_hander_1 then
        // photo_hander_2, so two starts never register under the same key.
        val key = "photo_hander_" + seq.incrementAndGet()
        // The application context is captured so the callbacks, which run after the picker
        // returns, do not hold the Activity.
        val context = activity.applicationContext
        val mime = if (imageOnly) "image/*" else "*/*"
        when {
            cameraOnly -> {
                // Declared before registering so the callback can refer to it. Registering through
                // the registry without a lifecycle owner is not tied to the Activity lifecycle, so
                // the unregister in the callback is what releases it.
                var launcher: androidx.activity.result.ActivityResultLauncher<Void?>? = null
                launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap ->
                    launcher?.unregister()
                    // A null bitmap means the camera was cancelled and becomes a null result;
                    // otherwise the result is a one-element list.
                    callback.onActivityResult(bitmap?.let { listOf(fromBitmap(context, it)) })
                }
                launcher.launch(null)
            }
            multi -> {
                var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
                launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
                    launcher?.unregister()
                    // A null or empty list is reported as null, the same as a cancel, and earlier
                    // selections are not returned.
                    if (uris.isNullOrEmpty()) {
                        callback.onActivityResult(null)
                    } else {
                        // Uris that fail to copy are dropped instead of failing the whole pick.
                        val picked = uris.mapNotNull { fromUri(context, it) }
                        // Earlier selections come first and the total is capped. For example, 7
                        // selected plus 4 picked with maxCount 9 gives the 7 and the first 2 new
                        // ones.
                        callback.onActivityResult((selected + picked).take(maxCount))
                    }
                }
                launcher.launch(mime)
            }
            else -> {
                var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
                launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri ->
                    launcher?.unregister()
                    // A cancel and a failed copy both give null.
                    callback.onActivityResult(uri?.let { fromUri(context, it) }?.let { listOf(it) })
                }
                launcher.launch(mime)
            }
        }
    }

    /**
     * Called on every use; mkdirs simply returns false when the folder already exists.
     */
    private fun cacheDir(context: Context): File =
        File(context.cacheDir, "photo_hander").apply { mkdirs() }

    private fun fromUri(context: Context, uri: Uri): MediaSelectData? {
        val file = File(cacheDir(context), "pick_${System.nanoTime()}")
        return try {
            // file: uris are read directly; other schemes go through the content resolver, whose
            // openInputStream can return null.
            val input = if (uri.scheme == "file") File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri)
            // A null stream returns null before any MediaSelectData is built. An exception in
            // opening, copying or finishing is caught below and also gives null.
            input?.use { i -> FileOutputStream(file).use { o -> i.copyTo(o) } } ?: return null
            finish(context, MediaSelectData(MediaFile(file.absolutePath, file.length())))
        } catch (e: Exception) {
            null
        }
    }

    private fun fromBitmap(context: Context, bitmap: Bitmap): MediaSelectData {
        val file = File(cacheDir(context), "photo_${System.nanoTime()}.jpg")
        // Camera previews are stored as JPEG at quality 95 and then pass through finish just like
        // picked files.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return finish(context, MediaSelectData(MediaFile(file.absolutePath, file.length(), "image/jpeg")))
    }

    private fun finish(context: Context, data: MediaSelectData): MediaSelectData {
        // With neither option the cache copy is used as is and compressPath stays empty, so
        // MediaSelectData.path falls back to the copy.
        if (!compress && !crop) return data
        // Files that do not decode as a bitmap, such as non-image picks, are returned unchanged.
        val source = BitmapFactory.decodeFile(data.originPath()) ?: return data
        var bitmap = source
        if (crop) {
            val side = minOf(bitmap.width, bitmap.height)
            // Takes a centered square: a 4000x3000 image gives side 3000 starting at x 500, y 0.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        if (compress) {
            val longSide = maxOf(bitmap.width, bitmap.height)
            if (longSide > MAX_SIDE) {
                // Scales by the long side and keeps the aspect ratio: 3000x2000 gives a scale of
                // about 0.4267 and 1280x853. Images whose long side is already at most 1280 keep
                // their size.
                val scale = MAX_SIDE.toFloat() / longSide
                bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            }
        }
        val out = File(cacheDir(context), "compress_${System.nanoTime()}.jpg")
        // Quality is 80 when compressing and 95 for crop only. A new file is always written, even
        // when no scaling happened.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, if (compress) 80 else 95, it) }
        data.compressPath = out.absolutePath
        return data
    }

    companion object {
        private const val MAX_SIDE = 1280
        /**
         * Shared by all instances so keys stay unique across builders.
         */
        private val seq = AtomicInteger()

        @JvmStatic
        fun create(): PhotoHander = PhotoHander()
    }
}
