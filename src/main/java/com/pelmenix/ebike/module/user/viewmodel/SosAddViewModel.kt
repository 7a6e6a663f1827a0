/*
 * Holds the state of a form that adds or edits one emergency contact. An intent payload, when
 * present, switches the form to edit mode and seeds both sosData and selectedCountry. The list of
 * country dialing codes loads on creation. postData writes the form fields into sosData and
 * submits it, so an edit keeps its other fields only if initIntent has already run.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.CountryCodeData
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SosAddViewModel : BaseViewModel() {

    /**
     * Set only after a successful response; a failed or null response leaves it unchanged.
     */
    val countryCodes = MutableLiveData<List<CountryCodeData>>()
    /**
     * Starts non-null, so the !! reads in postData hold even in add mode.
     */
    val sosData = MutableLiveData<SosListData>().apply {
        value = SosListData()
    }

    var isEditing = false
        private set
    /**
     * When null, postData sends an empty code and name.
     */
    var selectedCountry: CountryCodeData? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        val data = intent.getSerializableExtra("FLAG_DATA") as? SosListData
        isEditing = data != null
        if (data != null) {
            selectedCountry = CountryCodeData(data.countryCode, data.countryName)
            sosData.value = data.copy()
        }
    }

    /** 加载国家国际区号 */
    fun getCountryCode(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            val uiHandle = HttpUiHandle.create(this@SosAddViewModel).apply {
                setCanceledOnTouchOutside(false)
            }
            val response = ApiUser.api.countries(uiHandle)
            if (response?.isSucceed == true) {
                countryCodes.value = response.dataX
            }
        }
    }

    /** 保存数据 */
    fun postData(name: String, pnone: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        return viewModelScope.launch(context) {
            val uiHandle = HttpUiHandle.create(this@SosAddViewModel).apply {
                setCanceledOnTouchOutside(false)
            }
            // The fields are changed in place without reassigning value, so observers are not
            // notified.
            sosData.value!!.contactName = name
            sosData.value!!.countryCode = selectedCountry?.countryCode ?: ""
            sosData.value!!.countryName = selectedCountry?.countryName ?: ""
            sosData.value!!.phoneNumber = pnone

            val response = ApiUser.api.sosAdd(sosData.value!!, uiHandle)
            if (response?.isSucceed == true) {
                // Other listeners hear about the change, then the screen closes; on failure the
                // form stays open.
                EventBus.get("SOS_CHANG").post(null)
                finish()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The dialing codes load once each time the model is created.
        getCountryCode()
    }
}
