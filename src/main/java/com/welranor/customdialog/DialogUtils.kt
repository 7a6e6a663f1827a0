/*
 * Shared helpers for the dialogs: dp-to-pixel conversion, theme and system dimension lookups,
 * walking a Context down to its Activity, and reflective ViewBinding inflation with a per-class
 * cache. The cache lives in this singleton object and is never cleared.
 */
package com.welranor.customdialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal object DialogUtils {
    /**
     * Maps each binding class to its resolved inflate Method.
     */
    private var cache = mutableMapOf<Class<*>?, Any?>()


    /**
     * 根据手机的分辨率将dp单位转为px单位
     *
     * @param dipValue 数值
     * @return px单位的数值
     */
    fun dpToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 15dp at density
        // 1.5 gives 22.5 + 0.5, which truncates to 23.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 获取actionbar高度
     */
    fun getActionBarSize(context: Context): Int {
        val arr = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // A missing attribute gives 0. The TypedArray is recycled only after the value is read.
        return arr.getDimension(0, 0f).toInt().also {
            arr.recycle()
        }
    }

    /**
     * 得到activity
     */
    fun getActivity(context: Context?): Activity? {
        // Wrappers are unwrapped recursively through baseContext until an Activity is found. A
        // non-wrapper context ends the search with null.
        return when (context) {
            null -> {
                null
            }
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                getActivity(context.baseContext)
            }
            is ContextThemeWrapper -> {
                getActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 得到状态栏高度
     */
    fun getStatusBarHeight(ctx: Context): Int {
        // The system dimen is looked up by name. An id of 0 means it was not found, so the method
        // returns 0.
        val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            ctx.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 获取ViewBinding
     */
    fun inflateBinding(
            clazz: Class<*>?,
            layoutInflater: LayoutInflater?,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): Any? {
        // Without a class or an inflater, no binding can be made.
        if (clazz == null || layoutInflater == null) {
            return null
        }
        try {
            // A cache hit skips reflection entirely.
            var method: Method? = cache.get(clazz) as? Method?
            if (method == null) {
                method = clazz.getDeclaredMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                )
                // The fallback scan accepts any static three-parameter method whose parameter
                // types fit an inflater, a parent and a primitive boolean.
                if (method == null) {
                    for (m in clazz.declaredMethods) {
                        if (!Modifier.isStatic(m.modifiers)) {
                            continue
                        }
                        val params = m.parameterTypes
                        if (params.size != 3) {
                            continue
                        }
                        val param0 = params[0]
                        val param2 = params[2]
                        if (LayoutInflater::class.java.isAssignableFrom(param0) && ViewGroup::class.java.isAssignableFrom(
                                        params[1]
                                ) && Boolean::class.javaPrimitiveType!!.isAssignableFrom(param2)
                        ) {
                            method = m
                            break
                        }
                    }
                }
                if (method != null) {
                    // Only resolved methods are cached, so a failed class is searched again on the
                    // next call.
                    cache[clazz] = method
                }
            }
            if (method != null) {
                // The receiver is null because the inflate method is static.
                return method.invoke(null, layoutInflater, parent, attachToParent)
            }
        } catch (e: Exception) {
            // Any reflection failure is printed and turned into a null result.
            e.printStackTrace()
        }
        return null
    }
}
