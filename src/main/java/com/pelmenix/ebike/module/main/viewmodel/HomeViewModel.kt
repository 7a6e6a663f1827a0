/*
 * Home screen ViewModel whose onCreate only calls the base class.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.core.mvvm.BaseViewModel

/**
 * 首页
 */
class HomeViewModel : BaseViewModel() {

    override fun onCreate() {
        super.onCreate()
    }
}
