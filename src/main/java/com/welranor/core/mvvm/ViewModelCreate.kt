/*
 * Creates a screen's view model from the class named in its @IViewModel annotation, and turns the
 * view model's ui status pairs into load-switch calls.
 */
package com.welranor.core.mvvm

import androidx.lifecycle.ViewModelProvider
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService

/**
 * 按界面类上的 [IViewModel] 注解创建 ViewModel（由 provider 持有，配置变化时复用）
 */
internal fun createViewModel(owner: Any, provider: ViewModelProvider): BaseViewModel {
    // A screen class without the annotation fails here, at creation time, and does not get a view
    // model.
    val annotation = owner.javaClass.getAnnotation(IViewModel::class.java)
        ?: throw IllegalStateException("${owner.javaClass.name} has no @IViewModel")
    // The provider keeps one instance per class, so the same view model is returned again after a
    // configuration change.
    return provider[annotation.value.java]
}

/**
 * 把 ViewModel 的界面状态交给加载切换：0 强制加载中，1 加载中，2 错误重试，3 内容，4 空数据
 */
internal fun showUiStatus(service: LoadSwitchService?, status: Pair<Int, ContextData?>) {
    // With no load-switch service, for example when switchRoot is null, status changes are
    // ignored; a null data becomes an empty ContextData.
    service ?: return
    val data = status.second ?: ContextData()
    // Code 3 and any code not listed show the content.
    when (status.first) {
        0, 1 -> service.showLoading(data)
        2 -> service.showError(data)
        4 -> service.showEmpty(data)
        else -> service.showContent()
    }
}
