/*
 * Wraps one Glide request for an ImageView as a chain: with() creates a drawable request bound to
 * the view, and load, apply, transition and addListener each replace the held RequestBuilder with
 * the one Glide returns. into() then starts it. Creating an instance also records the application
 * context that GlideUtils needs for cache lookups.
 */
package com.welranor.glideutils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * 一次图片加载：GlideLoad.with(imageView).load(path).apply(options).addListener(listener).into(imageView)
 */
class GlideLoad private constructor(imageView: ImageView) {

    private var builder: RequestBuilder<Drawable> = Glide.with(imageView).asDrawable()
    private var path: Any? = null

    init {
        GlideUtils.appContext = imageView.context.applicationContext
    }

    /** 加载的地址 */
    fun load(path: Any?): GlideLoad {
        this.path = path
        builder = builder.load(path)
        return this
    }

    /** 请求选项 */
    fun apply(options: RequestOptions): GlideLoad {
        builder = builder.apply(options)
        return this
    }

    /** 过渡动画 */
    fun transition(options: TransitionOptions<*, in Drawable>): GlideLoad {
        @Suppress("UNCHECKED_CAST")
        builder = builder.transition(options as TransitionOptions<*, Drawable>)
        return this
    }

    /** 加一个监听（null 忽略） */
    fun addListener(listener: RequestListener<Drawable>?): GlideLoad {
        if (listener != null) builder = builder.addListener(listener)
        return this
    }

    /** 加载到 imageView */
    fun into(imageView: ImageView) {
        // Added last, this listener records each successfully loaded model in GlideUtils;
        // returning false in both callbacks lets Glide and the target handle the result as usual.
        builder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                GlideUtils.markCached(model)
                return false
            }
        }).into(imageView)
    }

    companion object {
        /** 开始一次加载 */
        @JvmStatic
        fun with(imageView: ImageView): GlideLoad = GlideLoad(imageView)
    }
}
