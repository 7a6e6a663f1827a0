/*
 * Loads images into an ImageView through Glide, with optional rounded corners, a placeholder and
 * cross-fade. loadRoundedImage and loadImageWithOptions only supply defaults to loadImage, which
 * does the work. loadImage builds a PlaceholderDrawable and uses it as the placeholder, the error
 * image and a request listener, then adds a transformation from createTransformation. The
 * placeholder sizes itself from viewSize, which reads the view's laid-out, measured or
 * layout-param size.
 */
package com.pelmenix.ebike.common.utils.extend

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.welranor.glideutils.GlideLoad
import com.welranor.glideutils.GlideUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.pelmenix.ebike.common.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * =========================================================================================================
 *                           简单使用
 * =========================================================================================================
 */
/**
 * 加载圆角图片
 */
fun ImageView.loadRoundedImage(
    path: String?,
    placeholderResId: Int? = R.drawable.common_bg_default_placeholder,
    placeholderSizeMax: Boolean = false,
    placeholderSize: Int = -1,
    showBgColorRes: Int? = null,
    withCrossFade: Boolean = false,
) {
    // Uses a fixed 150 dp corner radius and starts from GlideUtils.defaultOptions rather than an
    // empty RequestOptions.
    loadImage(
        path = path,
        radiusDp = 150f,
        placeholderResId = placeholderResId,
        placeholderSizeMax = placeholderSizeMax,
        placeholderSize = placeholderSize,
        showBgColorRes = showBgColorRes,
        withCrossFade = withCrossFade,
        requestOptions = GlideUtils.defaultOptions()
    )
}

/**
 * =========================================================================================================
 *                           扩展函数 - 核心功能
 * =========================================================================================================
 */
/**
 * 扩展函数：统一图片加载入口
 * @param path 图片路径
 * @param radiusDp 圆角半径 0 无圆角
 * @param defaultPlace 是否使用通用占位符
 * @param placeholderResId 占位符资源ID
 * @param placeholderSizeMax 占位符是否最大化
 * @param placeholderSize 占位符大小 -1 自动计算
 * @param showBgColorRes 背景色资源ID
 * @param withCrossFade 是否带渐变动画
 * @param requestOptions 请求选项
 * @param requestListener 请求监听器
 */
fun ImageView.loadImage(
    path: String?,
    radiusDp: Float = 0f,
    defaultPlace: Boolean = false,
    placeholderResId: Int? = null,
    placeholderSizeMax: Boolean = false,
    placeholderSize: Int = -1,
    showBgColorRes: Int? = null,
    withCrossFade: Boolean = false,
    requestOptions: RequestOptions? = null,
    requestListener: RequestListener<Drawable>? = null,
) {
    // When the caller passes options, that same object then gets the placeholder, error and
    // transformation settings below.
    val options = requestOptions ?: RequestOptions()
    // defaultPlace takes priority: when true, any placeholderResId passed in is ignored.
    val finalPlaceholderResId = if (defaultPlace) R.drawable.common_bg_default_placeholder else placeholderResId
    var placeholder: PlaceholderDrawable? = null

    // 处理占位符
    if (finalPlaceholderResId != null || showBgColorRes != null) {
        // If looking up a resource or building the placeholder throws, the stack trace is printed
        // and the image load still goes ahead.
        try {
            val placeholderDrawable = finalPlaceholderResId?.let { ResUtils.getDrawable(it) }
            val bgColor = showBgColorRes?.let { ResUtils.getColor(it) }
            // The radius is converted from dp to px, so the placeholder background's corners
            // follow the same radiusDp as the rounded transformation.
            placeholder = PlaceholderDrawable(
                this, placeholderDrawable, placeholderSizeMax,
                placeholderSize, DimensUtils.dip2px(radiusDp).toFloat(), bgColor
            )
            // The same drawable serves as placeholder and error image, so a failed load leaves it
            // on screen.
            options.placeholder(placeholder)
            options.error(placeholder)
            // With a null or empty path and a placeholder set up, the placeholder is shown
            // directly and no Glide request is made. With no placeholder, the request below still
            // runs with an empty string.
            if (path.isNullOrEmpty()) {
                this.setImageDrawable(placeholder)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 处理圆角
    if (radiusDp > 0) {
        // If the options already hold transformations, their Bitmap transformation runs first and
        // the crop plus corners from createTransformation run after it.
        if (!options.transformations.isNullOrEmpty()) {
            val oldTransForm = options.transformations[Bitmap::class.java]!! as Transformation<Bitmap>
            options.transform(MultiTransformation<Bitmap>(oldTransForm, createTransformation(radiusDp)))
        } else {
            options.transform(createTransformation(radiusDp))
        }
    }

    // 执行加载
    val load = GlideLoad.with(this)
        .load(path ?: "")
        .apply(options)

    if (withCrossFade) {
        // Cross-fade is only added on request; by default the result replaces the placeholder with
        // no animation.
        load.transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
    }

    // The caller's listener is added first, then the placeholder, so both are told when the load
    // succeeds or fails.
    val loadWithListener = load.addListener(requestListener)
    if (placeholder != null) {
        loadWithListener.addListener(placeholder)
    }
    loadWithListener.into(this)
}

/**
 * 创建图片变换（圆角）
 * @param radiusDp 圆角半径 0 无圆角
 * @param cornerType 圆角类型
 */
fun ImageView.createTransformation(
    radiusDp: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
): MultiTransformation<Bitmap> {
    // Picks a Glide fit that roughly matches the view's scale type; FIT_XY maps to CenterInside,
    // and any type not listed, such as CENTER or MATRIX, maps to CenterCrop.
    val transformation = when (this.scaleType) {
        ImageView.ScaleType.CENTER_CROP -> CenterCrop()
        ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY -> CenterInside()
        else -> CenterCrop()
    }
    // Corners are rounded after the fit step, with the radius in px and a margin of 0. A radius of
    // 0 or less returns the fit step alone.
    return if (radiusDp > 0) {
        MultiTransformation(
            transformation,
            RoundedCornersTransformation(DimensUtils.dip2px(radiusDp), 0, cornerType)
        )
    } else {
        MultiTransformation(transformation)
    }
}

/**
 * 带推荐配置的图片加载
 * @param path 图片路径
 * @param radiusDp 圆角半径 0 无圆角
 * @param placeholderResId 占位符资源ID
 * @param placeholderSizeMax 占位符是否最大化
 * @param placeholderSize 占位符大小 -1 自动计算
 * @param showBgColorRes 背景色资源ID
 * @param withCrossFade 是否带渐变动画
 * @param requestOptions 请求选项
 */
fun ImageView.loadImageWithOptions(
    path: String?,
    radiusDp: Float = 0f,
    placeholderResId: Int? = R.drawable.common_bg_default_placeholder,
    placeholderSizeMax: Boolean = false,
    placeholderSize: Int = -1,
    showBgColorRes: Int? = null,
    withCrossFade: Boolean = false,
    requestOptions: RequestOptions? = null,
) {
    // Differs from calling loadImage directly only in its default placeholder resource;
    // defaultPlace and requestListener keep loadImage's defaults.
    loadImage(
        path = path,
        radiusDp = radiusDp,
        placeholderResId = placeholderResId,
        placeholderSizeMax = placeholderSizeMax,
        placeholderSize = placeholderSize,
        showBgColorRes = showBgColorRes,
        withCrossFade = withCrossFade,
        requestOptions = requestOptions
    )
}

/**
 * =========================================================================================================
 *                           工具函数
 * =========================================================================================================
 */
/**
 * 计算 View 的尺寸
 */
private fun View.computeViewSize(): Point? {
    // Checks sources in order: size after layout, then measured size, then fixed layout-param
    // sizes. Before layout, MATCH_PARENT or WRAP_CONTENT params are negative and fail the check,
    // so the result is null.
    return if (width > 0 && height > 0) {
        Point(width, height)
    } else if (measuredWidth > 0 && measuredHeight > 0) {
        Point(measuredWidth, measuredHeight)
    } else if (layoutParams.width > 0 && layoutParams.height > 0) {
        Point(layoutParams.width, layoutParams.height)
    } else {
        null
    }
}

/**
 * 获取 View 的尺寸
 */
val View.viewSize: Point?
    get() = computeViewSize()
