/*
 * Fragment base that creates the annotated view model in onCreate and binds it: the context, the
 * lazy-load flag, the arguments as intent extras, and the finish and addObserver events.
 * beforeInitView hands over the load-switch service and observes uiStatus against the view
 * lifecycle, and onLazyLoad is passed on to the view model. After the base onViewCreated has run
 * the init hooks, the view model is marked visible and added as a lifecycle observer.
 */
package com.welranor.core.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welranor.core.fragment.BaseFragment
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService

/**
 * MVVM 的 Fragment 基类：创建 [IViewModel] 注解指定的 ViewModel，并与界面绑定
 */
abstract class BaseMvvmFragment<VM : BaseViewModel> : BaseFragment(), MvvmBaseInterface {

    /**
     * 注解 [IViewModel] 指定的 ViewModel，onCreate 之后可用
     */
    lateinit var viewModel: VM
        private set

    /**
     * 加载切换，[switchRoot] 为 null 时没有
     */
    open val switchService: LoadSwitchService? by lazy {
        switchRoot?.let { LoadSwitch().wrap(it, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        bindViewModel(createViewModel(this, ViewModelProvider(this)) as VM)
    }

    override fun bindViewModel(vm: BaseViewModel) {
        @Suppress("UNCHECKED_CAST")
        viewModel = vm as VM
        // requireContext is safe here because onCreate runs only while the fragment is attached.
        vm.context = requireContext()
        vm.lifecycleOwner = this
        vm.isLazyLoad = isLazyLoad()
        // The arguments are copied into a fresh Intent so the view model reads them the same way
        // as an activity intent; with no arguments it gets an empty intent.
        vm.initIntent(Intent().apply { arguments?.let { putExtras(it) } })
        // A finish event ends the host activity, not just this fragment.
        vm.finish.observe(this) { activity?.finish() }
        vm.addObserver.observe(this) { lifecycle.addObserver(it) }
    }

    override fun beforeInitView() {
        super.beforeInitView()
        viewModel.loadSwitchService = switchService
        // viewLifecycleOwner drops this observer when the view is destroyed, so a recreated view
        // does not leave a duplicate observer behind.
        viewModel.uiStatus.observe(viewLifecycleOwner) { showUiStatus(switchService, it) }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.onLazyLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isVisible = true
        // 界面的 initView/initData 之后才跟随生命周期，ViewModel 的 onCreate 能看到 initData 设置的值（如 MyRoutesFragment 的 tabPending）
        lifecycle.addObserver(viewModel)
    }

}
