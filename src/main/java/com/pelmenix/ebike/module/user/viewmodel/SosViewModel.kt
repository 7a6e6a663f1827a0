/*
 * Fetches a paged SOS list into observable LiveData and deletes single entries. onCreate
 * subscribes to the "SOS_CHANG" bus event and starts a first-page load, and each event triggers
 * another first-page load. Deletion only reports success through a callback and does not change
 * sosList itself.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.SosListData

class SosViewModel : BaseListViewModel() {
    val sosList = MutableLiveData<ArrayList<SosListData>>()

    override fun onCreate() {
        super.onCreate()
        // The bus subscription is made only when a lifecycle owner exists, but the initial load
        // below runs either way.
        lifecycleOwner?.let {
            // Reload the list whenever another screen reports a change
            EventBus.get("SOS_CHANG").observeX(it, Observer<Any?> { loadSosList(true) })
        }
        loadSosList(true)
    }

    fun loadSosList(isStart: Boolean) = launch {
        if (isStart) {
            resetPage()
        }
        val data = ApiUser.api.sosList(
            HttpUiHandle.create(this@SosViewModel).setViewModel(this@SosViewModel)
        )
        data?.let { response ->
            if (response.isSucceed) {
                if (isStart) {
                    clearData()
                }
                // The first successful result replaces a null list; later pages are appended to
                // the existing one.
                if (sosList.value == null) {
                    sosList.value = response.data?.let { ArrayList(it) }
                } else {
                    sosList.value?.addAll(response.dataX)
                    // Setting the same instance again makes LiveData notify observers of the
                    // in-place append.
                    sosList.value = sosList.value
                }
            }
        }
    }

    fun deleteSos(it: SosListData, onSuccess: () -> Unit) = launch {
        val data = ApiUser.api.sosDelete(it.id, HttpUiHandle.create(this@SosViewModel))
        // A null or failed response does nothing, so onSuccess is not called.
        data?.let { response ->
            if (response.isSucceed) {
                onSuccess()
            }
        }
    }
}
