/*
 * Activity base that creates the annotated view model and binds it before BaseActivity.onCreate
 * runs, so initView and initData can already use viewModel. Binding sets the context, passes the
 * intent and connects the lifecycle and the finish and addObserver events. beforeInitView then
 * hands the load-switch service to the view model and sends uiStatus changes to it.
 */
package com.welranor.core.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welranor.core.activity.BaseActivity
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService

/**
 * MVVM 的 Activity 基类：创建 [IViewModel] 注解指定的 ViewModel，并与界面绑定
 */
abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity(), MvvmBaseInterface {

    /**
     * 注解 [IViewModel] 指定的 ViewModel，onCreate 之后可用
     */
    lateinit var viewModel: VM
        private set

    /**
     * 加载切换，[switchRoot] 为 null 时没有
     */
    open val switchService: LoadSwitchService? by lazy {
        // Lazy, so switchRoot is first read in beforeInitView, after the content view is set.
        switchRoot?.let { LoadSwitch().wrap(it, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must be bound before super.onCreate, because super runs the init hooks
        // that read viewModel.
        @Suppress("UNCHECKED_CAST")
        bindViewModel(createViewModel(this, ViewModelProvider(this)) as VM)
        super.onCreate(savedInstanceState)
    }

    override fun bindViewModel(vm: BaseViewModel) {
        @Suppress("UNCHECKED_CAST")
        viewModel = vm as VM
        vm.context = this
        vm.lifecycleOwner = this
        intent?.let { vm.initIntent(it) }
        lifecycle.addObserver(vm)
        // A finish event from the view model closes this activity.
        vm.finish.observe(this) { finish() }
        vm.addObserver.observe(this) { lifecycle.addObserver(it) }
    }

    /**
     * 显示空数据页
     */
    fun showEmpty() {
        viewModel.showEmpty(ContextData())
    }

    override fun beforeInitView() {
        super.beforeInitView()
        viewModel.loadSwitchService = switchService
        viewModel.uiStatus.observe(this) { showUiStatus(switchService, it) }
    }
}
