/*
 * Removes fragments whose tag starts with "android:switcher:" from a FragmentManager in one
 * immediate transaction, so that a new pager adapter creates its pages again.
 */
package com.welranor.xviewpager

import androidx.fragment.app.FragmentManager

/**
 * Fragment 相关的工具
 */
object FragmentUtils {

    /**
     * 去掉 FragmentManager 里页面适配器留下的 Fragment（例如页面重建后恢复出来的），
     * 让新的适配器重新创建各页
     */
    @JvmStatic
    fun removePagerFragments(fragmentManager: FragmentManager) {
        // Nothing is removed once the manager has saved its state or been destroyed, and the
        // caller gets no signal of that.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        val pages = fragmentManager.fragments.filter { it.tag?.startsWith("android:switcher:") == true }
        if (pages.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        pages.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
    }
}
