/*
 * Holds a lazily created, unused string LiveData and adds nothing to the base lifecycle.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel

class LanguageViewModel : BaseViewModel() {

    private val mainData by lazy { MutableLiveData<String>() }

    override fun onCreate() {
        super.onCreate()
    }
}
