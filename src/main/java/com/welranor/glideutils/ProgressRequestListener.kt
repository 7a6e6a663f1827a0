/*
 * Glide request listener that sets the target view's look after each load: on failure it applies
 * the placeholder setting, and on success it applies the success scale type, using the
 * isSetScaleType flag.
 */
package com.welranor.glideutils

import android.graphics.drawable.Drawable
import com.welranor.glideutils.okhttp.ProgressListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgressRequestListener(
    private var isSetScaleType: Boolean,
    private var path: Any?,
    progressListener: ProgressListener?
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves Glide to handle the failure as usual, such as showing its error
        // drawable on the target.
        GlideUtils.setPlace(GlideUtils.getTargetView(target) , isSetScaleType)
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still deliver the resource to the target itself.
        GlideUtils.setSuccessScaleType(GlideUtils.getTargetView(target) , isSetScaleType)
        return false
    }
}
