/*
 * Base fragment that returns the binding's root as its view and, once the view exists, runs
 * beforeInitView, initView and initData. lazyLoaded records whether the first-visible load has
 * happened. Fragments that are not lazy set it when the view is created; lazy ones set it and call
 * onLazyLoad on their first onResume.
 */
package com.welranor.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.OnLoadSwitchClick

/**
 * Fragment基类：以子类给出的 [binding] 作为视图，视图创建后按顺序调用 [initView]、[initData]；
 * [isLazyLoad] 为 true 时，[onLazyLoad] 推迟到第一次可见（onResume）时调用
 */
abstract class BaseFragment : Fragment(), OnLoadSwitchClick {

    /**
     * 界面的ViewBinding，其根布局作为视图
     */
    abstract val binding: ViewBinding

    /**
     * 加载切换的根布局，null 时不切换
     */
    open val switchRoot: View? = null

    /**
     * Belongs to the fragment instance, not its view, so onLazyLoad runs at most once even if the
     * view is destroyed and created again.
     */
    private var lazyLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view kept by the binding from an earlier creation is detached before it is reused.
        val root = binding.root
        (root.parent as? ViewGroup)?.removeView(root)
        // Because the root comes from binding, the same view object is returned each time the view
        // is created.
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeInitView()
        initView()
        initData()
        if (!isLazyLoad()) {
            lazyLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads; later resumes, such as returning from another screen, skip
        // it.
        if (isLazyLoad() && !lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    /**
     * 视图创建后、[initView] 之前调用
     */
    open fun beforeInitView() {}

    /**
     * 初始化控件
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 是否延迟到第一次可见时加载
     */
    open fun isLazyLoad(): Boolean = false

    /**
     * 第一次可见时调用（[isLazyLoad] 为 true 时）
     */
    open fun onLazyLoad() {}

    /**
     * 加载切换页的重新加载
     */
    override fun onLoadData(data: ContextData) {}
}
