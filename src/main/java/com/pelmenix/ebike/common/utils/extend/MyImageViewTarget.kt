/*
 * Shows a Glide-loaded Drawable in an ImageView, but skips the placeholder when GlideUtils reports
 * the url as already cached, so a cached image appears without a placeholder first. The other
 * callbacks pass straight to ImageViewTarget, and setResource sets the drawable on the view
 * directly.
 */
package com.pelmenix.ebike.common.utils.extend

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.welranor.glideutils.GlideUtils
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class MyImageViewTarget(private val imageView: ImageView, val url: String?) : ImageViewTarget<Drawable>(imageView) {
    /**
     * 缓存无占位图
     */
    val hasCache: Boolean by lazy { GlideUtils.hasCache(url) }
    private var createTime: Long = System.currentTimeMillis()


    override fun onLoadStarted(placeholder: Drawable?) {
        // hasCache is computed lazily on the first load start and then kept for this target's
        // lifetime, so later loads through the same target reuse that first answer.
        if (placeholder != null && !hasCache) {
            super.onLoadStarted(placeholder)
        }
    }


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        super.onLoadCleared(drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }

    override fun setResource(resource: Drawable?) {
        imageView.setImageDrawable(resource)
    }
}
