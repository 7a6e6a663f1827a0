/*
 * Pages fragments into a ViewPager from a list of FragmentPagerItem built through Builder, and
 * each item makes its own fragment with newFragment. The created map tracks the fragment at each
 * position: instantiateItem records it, getFragment reads it, and destroyItem drops it. With cache
 * on, destroyItem returns before the superclass runs, so a page is never destroyed and getItem
 * reuses the stored fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the current page is
 * resumed.
 */
package com.welranor.xviewpager.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager 的页适配器：每页一个 [FragmentPagerItem]
 *
 * 缓存（[Builder.setCache]）时离开的页只停下不销毁，否则销毁并保存状态
 */
class FragmentPagerAdapter private constructor(
    fragmentManager: FragmentManager,
    private val items: List<FragmentPagerItem>,
    private val cache: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Maps position to fragment; with cache on, nothing in the shown code ever removes an entry.
     */
    private val created = HashMap<Int, Fragment>()

    override fun getCount(): Int = items.size

    /**
     * A recorded fragment is reused first. A new one is stored here only with cache on, but
     * instantiateItem records it either way.
     */
    override fun getItem(position: Int): Fragment =
        created[position] ?: items[position].newFragment().also { if (cache) created[position] = it }

    override fun getPageTitle(position: Int): CharSequence? = items[position].title

    /** 第 position 页 */
    fun getPagerItem(position: Int): FragmentPagerItem = items[position]

    /** 已创建的第 position 页的 Fragment */
    fun getFragment(position: Int): Fragment? = created[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        created[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (cache) return
        created.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /** 建 [FragmentPagerAdapter] */
    class Builder private constructor(private val fragmentManager: FragmentManager) {
        private val items = ArrayList<FragmentPagerItem>()
        private var cache = false

        fun addItem(item: FragmentPagerItem): Builder {
            items.add(item)
            return this
        }

        /** 新建一页，设置好后用 [FragmentPagerItem.ok] 加回来 */
        fun newItem(path: String): FragmentPagerItem = FragmentPagerItem.get(path).also { it.builder = this }

        fun setCache(cache: Boolean): Builder {
            this.cache = cache
            return this
        }

        /**
         * The list is copied, so addItem calls made after build do not change an adapter already
         * built.
         */
        fun build(): FragmentPagerAdapter = FragmentPagerAdapter(fragmentManager, ArrayList(items), cache)

        companion object {
            @JvmStatic
            fun create(fragmentManager: FragmentManager): Builder = Builder(fragmentManager)
        }
    }
}
