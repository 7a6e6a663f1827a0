/*
 * Describes one page as an ARouter path plus a Bundle of arguments and a title, and creates the
 * fragment for that route on demand. Items made by Builder.newItem carry that builder, so ok can
 * add the item and return the Builder for chaining. An item made through get alone has no builder,
 * and ok throws IllegalStateException.
 */
package com.welranor.xviewpager.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 一页：按路由（ARouter）打开的 Fragment，带参数与标题
 */
class FragmentPagerItem private constructor(val path: String) {

    /** 参数 */
    val args = Bundle()

    /** 标题 */
    var title: CharSequence? = null
        private set

    internal var builder: FragmentPagerAdapter.Builder? = null

    fun addParam(key: String, value: Any?): FragmentPagerItem {
        // Each value goes to the matching typed Bundle put, checked in order, so a String is
        // stored as a String before the CharSequence and Serializable branches are tried. A null
        // is stored as a null String, and any other type throws.
        when (value) {
            null -> args.putString(key, null)
            is Int -> args.putInt(key, value)
            is Long -> args.putLong(key, value)
            is Boolean -> args.putBoolean(key, value)
            is Float -> args.putFloat(key, value)
            is Double -> args.putDouble(key, value)
            is String -> args.putString(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is java.io.Serializable -> args.putSerializable(key, value)
            is android.os.Parcelable -> args.putParcelable(key, value)
            else -> throw IllegalArgumentException("unsupported param type for $key")
        }
        return this
    }

    fun setTitle(title: CharSequence?): FragmentPagerItem {
        this.title = title
        return this
    }

    /** 加到建它的 Builder 里，返回 Builder */
    fun ok(): FragmentPagerAdapter.Builder {
        val b = builder ?: throw IllegalStateException("item was not made by a Builder")
        b.addItem(this)
        return b
    }

    /** 按路由建出 Fragment */
    fun newFragment(): Fragment {
        val fragment = ARouter.getInstance().build(path).with(args).navigation() as? Fragment
            ?: throw IllegalStateException("no fragment at route $path")
        // Arguments the route already gave the fragment are kept, and only a fragment without
        // arguments gets a copy of args.
        if (fragment.arguments == null) {
            fragment.arguments = Bundle(args)
        }
        return fragment
    }

    companion object {
        @JvmStatic
        fun get(path: String): FragmentPagerItem = FragmentPagerItem(path)
    }
}
