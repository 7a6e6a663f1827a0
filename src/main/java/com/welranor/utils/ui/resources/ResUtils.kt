/*
 * Reads strings, colors and drawables using the application context or one that is passed in.
 * Every string goes through the optional handler from setStringHandler before it is returned,
 * including the formatted variant.
 */
package com.welranor.utils.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welranor.utils.AppUtils

/**
 * 读取本应用的资源（字符串经过 [setStringHandler] 设置的处理）
 */
object ResUtils {

    private var stringHandler: ((res: Int, value: String) -> String)? = null

    /**
     * 设置字符串的处理，读取的每个字符串资源都经过它
     */
    fun setStringHandler(handler: ((res: Int, value: String) -> String)?) {
        stringHandler = handler
    }

    /**
     * With no handler, the resource text is returned unchanged. Otherwise the handler receives the
     * resource id and the text, and its result replaces the text.
     */
    private fun handle(res: Int, value: String): String = stringHandler?.invoke(res, value) ?: value

    fun getString(id: Int): String = getString(AppUtils.context, id)

    /**
     * The handler sees the pattern before formatting, so it gets placeholders such as %1$s rather
     * than the arguments.
     */
    fun getString(id: Int, vararg args: Any?): String = String.format(getString(id), *args)

    fun getString(context: Context, id: Int): String = handle(id, context.resources.getString(id))

    fun getColor(id: Int): Int = getColor(AppUtils.context, id)

    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(id: Int): Drawable = getDrawable(AppUtils.context, id)

    /**
     * Throws NullPointerException when ContextCompat returns no drawable.
     */
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

}
