/*
 * A full-screen image viewer. initView turns the FLAG_DATA collection into the images list of
 * address strings, and the pager adapter, the counter label and the download button all read that
 * list by index. Each page inflates an item layout, shows a progress view while Glide loads, and
 * closes the activity when tapped. Saving runs on the IO dispatcher: openImage picks a stream
 * source from the URI scheme, and save writes through MediaStore on Android 10+ or to an app
 * pictures folder otherwise. A toast reports the result on the main thread.
 */
package com.pelmenix.ebike.module.other.view

import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityImageLockBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemImageLockBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * 图片查看：FLAG_DATA 的图片（ImageData 或地址）左右翻页、手势缩放，从 FLAG_POSITION 开始；
 * FLAG_SHOW_DOWNLOAD 为 true 时可把当前图片保存到相册。
 */
@Route(path = "/other/activity/image_lock")
class ImageLockActivity : BaseActivity() {

    override val binding: OtherActivityImageLockBinding by lazy {
        OtherActivityImageLockBinding.inflate(layoutInflater)
    }

    /** 图片地址 */
    val images = ArrayList<String>()
    /**
     * A missing extra, or one that is not a Collection, leaves images empty.
     */
    override fun initView() {
        (intent.extras?.get("FLAG_DATA") as? Collection<*>)?.mapNotNullTo(images) {
            // Items that are neither ImageData nor String are dropped by mapNotNullTo.
            when (it) {
                is ImageData -> it.getImageUrl()
                is String -> it
                else -> null
            }
        }
        // Clamps the start page into the list. With 3 images a position of 7 becomes 2, and -1
        // becomes 0. With no images the range is 0..0, so the position is 0.
        val position = intent.getIntExtra("FLAG_POSITION", 0).coerceIn(0, (images.size - 1).coerceAtLeast(0))
        val showDownload = intent.getBooleanExtra("FLAG_SHOW_DOWNLOAD", false)
        // The button stays hidden when there is nothing to save, even if FLAG_SHOW_DOWNLOAD is
        // true.
        binding.actionDownLoad.visibility = if (showDownload && images.isNotEmpty()) View.VISIBLE else View.GONE
        binding.actionDownLoad.setOnClickListener {
            // getOrNull returns null when the pager has no page, so the tap then does nothing.
            images.getOrNull(binding.viewPager.currentItem)?.let { download(it) }
        }
        binding.viewPager.adapter = ImagePagerAdapter()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        binding.viewPager.currentItem = position
        // The label is set directly so it appears even if no page-change callback fires for the
        // starting page.
        showIndex(position)
    }

    private fun showIndex(position: Int) {
        // Shows a 1-based counter, for example "2/5" on position 1 of 5. It is blank when there
        // are zero or one images.
        binding.textView.text = if (images.size > 1) "${position + 1}/${images.size}" else ""
    }

    /**
     * 保存图片到相册（Android 10 起经 MediaStore，放不进时存到应用的图片目录）
     */
    fun download(url: String) {
        // lifecycleScope cancels the work if the activity is destroyed. The toasts run back on the
        // main thread after withContext returns.
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // Any exception from opening, copying or saving becomes null, and so does a null
                // return from save. Both lead to the failure toast. use closes the input stream
                // either way.
                runCatching { openImage(url).use { save(it, url) } }.getOrNull()
            }
            if (saved != null) {
                SuperToast.show(getString(R.string.other_image_saved))
            } else {
                SuperToast.show(getString(R.string.other_image_save_failed))
            }
        }
    }

    private fun openImage(url: String): InputStream {
        val uri = Uri.parse(url)
        // A string without a scheme, such as "/sdcard/a.png", is read as a file path. Content and
        // resource URIs go through the ContentResolver, and any other scheme, such as http, is
        // opened with URL.openStream.
        return when (uri.scheme) {
            null -> File(url).inputStream()
            "content", "android.resource" -> contentResolver.openInputStream(uri)!!
            else -> URL(url).openStream()
        }
    }

    private fun save(input: InputStream, url: String): Uri? {
        // The extension comes from the last path segment when it has 3 or 4 letters. "photo.png"
        // gives "IMG_<millis>.png", "a.jpeg" keeps "jpeg", and "a.gz" or a name with no dot falls
        // back to "jpg".
        val name = "IMG_${System.currentTimeMillis()}." +
            (Uri.parse(url).lastPathSegment?.substringAfterLast('.', "jpg")?.takeIf { it.length in 3..4 } ?: "jpg")
        // From Android 10 the image goes into Pictures through MediaStore. A null output stream
        // returns null, which download reports as failure. A null insert falls through to the app
        // folder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                contentResolver.openOutputStream(uri)?.use { input.copyTo(it) } ?: return null
                return uri
            }
        }
        // When external storage is unavailable, the image goes to a Pictures folder under the
        // internal files directory.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val file = File(dir, name)
        file.outputStream().use { input.copyTo(it) }
        return Uri.fromFile(file)
    }

    /**
     * Reads the activity's images list live, so getCount always equals its current size.
     */
    inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page's root view as its key, so identity comparison is
         * enough here.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // With attach set to true, the page root is added to the container here, and
            // destroyItem later removes that same view.
            val item = OtherItemImageLockBinding.inflate(layoutInflater, container, true)
            item.progressView.root.visibility = View.VISIBLE
            // Both callbacks only hide the progress view and return false, so Glide still handles
            // the result as usual, setting the image or the error state.
            Glide.with(this@ImageLockActivity).load(images[position]).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    item.progressView.root.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    item.progressView.root.visibility = View.GONE
                    return false
                }
            }).into(item.photoView)
            item.photoView.setOnClickListener { finish() }
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
