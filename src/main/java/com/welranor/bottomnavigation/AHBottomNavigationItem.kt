/*
 * Holds a title string resource and a drawable resource for one bottom-navigation item. The
 * Builder only passes both ids to the private constructor, and the text and drawable are resolved
 * anew with the given context on each call.
 */
package com.welranor.bottomnavigation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * 底部导航的一项：标题与图标（资源）
 */
class AHBottomNavigationItem private constructor(
    val titleRes: Int,
    val drawableRes: Int
) {
    fun getTitle(context: Context): String = context.getString(titleRes)

    fun getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    class Builder(private val titleRes: Int, private val drawableRes: Int) {
        /** 建出这一项 */
        fun build(): AHBottomNavigationItem = AHBottomNavigationItem(titleRes, drawableRes)
    }
}
