/*
 * Holds process-wide Glide settings and helpers: a placeholder color, an OkHttp loader swap,
 * disk-cache lookup and download, and scale-type switching between placeholder and loaded image.
 * Cache questions first consult cachedUrls, which markCached fills from GlideLoad and from
 * downloads. A miss falls back to a cache-only Glide request, which needs appContext (recorded by
 * GlideLoad, useOkHttp or downloadToCache) and cannot run on the main thread, so main-thread calls
 * go through one background thread.
 */
package com.welranor.glideutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import okhttp3.OkHttpClient
import java.io.File
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Glide 的全局设置与常用操作
 */
object GlideUtils {

    /** 调试模式 */
    @JvmStatic
    var isDebug = false
        private set

    /** 默认占位色（颜色资源，0 不设置） */
    @JvmStatic
    var placeColorRes = 0
        private set

    /** 本进程里已加载或已缓存过的地址 */
    private val cachedUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** 设置调试模式 */
    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        isDebug = debug
    }

    /** 让 Glide 用给出的 OkHttpClient 下载网络图片 */
    @JvmStatic
    fun useOkHttp(context: Context, client: OkHttpClient) {
        appContext = context.applicationContext
        // Replaces Glide's loader from GlideUrl to InputStream, so every network image load goes
        // through the given client.
        Glide.get(context).registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    /** 设置默认占位色 */
    @JvmStatic
    fun setPlaceColor(colorRes: Int) {
        placeColorRes = colorRes
    }

    /** 默认的请求选项：磁盘缓存原图与结果 */
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 记下一个已加载的地址 */
    internal fun markCached(url: Any?) {
        if (url is String && url.isNotEmpty()) cachedUrls.add(url)
    }

    /**
     * 地址是否已有缓存：本进程加载过的直接算有；不在主线程时再查磁盘缓存
     */
    @JvmStatic
    fun hasCache(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (cachedUrls.contains(url)) return true
        // On the main thread, a miss in the set answers false instead of waiting on the disk
        // lookup.
        if (Looper.myLooper() == Looper.getMainLooper()) return false
        return getCacheFile(url) != null
    }

    /** 地址在磁盘缓存中的文件，没有缓存时为 null；在主线程调用时在后台查询并等它答复 */
    @JvmStatic
    fun getCacheFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Blocks the main thread until the worker, where Looper.myLooper() is not the main
            // looper, runs this same function.
            return cacheLookup.submit(Callable { getCacheFile(url) }).get()
        }
        val context = appContext ?: return null
        return try {
            // onlyRetrieveFromCache makes Glide fail rather than download; that failure surfaces
            // from get() as an exception and becomes null.
            Glide.with(context).downloadOnly().load(url)
                .apply(RequestOptions().onlyRetrieveFromCache(true))
                .submit().get()?.also { markCached(url) }
        } catch (e: Exception) {
            null
        }
    }

    /** 主线程上的缓存查询在这里执行（Glide 的同步读取不能在主线程） */
    private val cacheLookup = Executors.newSingleThreadExecutor { Thread(it, "glide-cache-lookup").apply { isDaemon = true } }

    /** 下载地址到磁盘缓存，完成后回调缓存文件 */
    @JvmStatic
    fun downloadToCache(context: Context, url: String?, callback: ((File) -> Unit)?) {
        if (url.isNullOrEmpty()) return
        appContext = context.applicationContext
        // The callback runs only on success; a failed download invokes nothing.
        Glide.with(context.applicationContext).downloadOnly().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                markCached(url)
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    @Volatile
    internal var appContext: Context? = null

    /** Glide 目标的View */
    @JvmStatic
    fun getTargetView(target: Target<*>?): View? = (target as? ViewTarget<*, *>)?.view

    /** 加载失败或开始时：占位图居中显示，并铺上默认占位色 */
    @JvmStatic
    fun setPlace(view: View?, isSetScaleType: Boolean) {
        val imageView = view as? ImageView ?: return
        if (isSetScaleType) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // The background is touched only when a placeholder color is configured, and
        // setSuccessScaleType clears it under the same condition.
        if (placeColorRes != 0) {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, placeColorRes))
        }
    }

    /** 加载成功：图片铺满，去掉占位色 */
    @JvmStatic
    fun setSuccessScaleType(view: View?, isSetScaleType: Boolean) {
        val imageView = view as? ImageView ?: return
        if (isSetScaleType) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        if (placeColorRes != 0) {
            imageView.background = null
        }
    }
}
