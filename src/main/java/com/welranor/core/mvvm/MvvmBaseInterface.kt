/*
 * Declares one callback that receives a BaseViewModel to bind.
 */
package com.welranor.core.mvvm

interface MvvmBaseInterface {

    //创建ViewModel
    fun bindViewModel(vm: BaseViewModel)
}
