/*
 * Loads the bike model list and the pictures for one model into LiveData, and saves the chosen
 * model and picture for the bike held in EBikeManage. The starting selections are read from that
 * shared bike when the view model is built, and onCreate then requests the models and the pictures
 * for the preselected model. A successful save writes both choices back onto the shared bike and
 * finishes.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.utils.EBikeManage

class BikeModelViewModel : BaseViewModel() {

    val models = MutableLiveData<List<BikeModelData>?>()
    val pictures = MutableLiveData<List<BikeModelImgData>?>()
    var selectedModel = MutableLiveData<BikeModelData?>().apply {
        EBikeManage.instance.selectedBike?.bikeModel?.let {
            value = it
        }
    }
    /**
     * This is a plain value read once at construction, not LiveData, so observers see no changes
     * to it.
     */
    var selectedPicture = EBikeManage.instance.selectedBike?.bikeModelPicture

    override fun onCreate() {
        super.onCreate()
        getData()
        getImages()
    }

    fun getData() = launch {
        val handle = HttpUiHandle.create(this@BikeModelViewModel)
        val result = ApiMain.api.bikeModels(handle)
        result?.let {
            // A null or failed result leaves the previous list in place.
            if (it.isSucceed) {
                models.value = it.dataX
            }
        }
    }

    /**
     * The default is evaluated at each call, so calling without an argument uses whichever model
     * is selected at that moment.
     */
    fun getImages(modelId: String = selectedModel.value?.modelId ?: "") = launch {
        val handle = HttpUiHandle.create(this@BikeModelViewModel)
        val result = ApiMain.api.bikeModelPictures(modelId, handle)
        result?.let {
            if (it.isSucceed) {
                pictures.value = it.dataX
            }
        }
    }

    fun save(selectImg: BikeModelImgData?) = launch {
        val modelId: String = selectedModel.value?.modelId ?: ""
        // Returns before any request if either choice is missing.
        if (selectedModel.value == null || selectImg == null) {
            return@launch
        }
        val result = ApiMain.api.bikeUpdate(null, modelId, selectImg.modelPictureId, HttpUiHandle.create(this@BikeModelViewModel))
        result?.let {
            if (it.isSucceed) {
                // Local state changes only after the server confirms the update. If no bike is
                // selected, nothing is stored locally, but the screen still finishes.
                val bike: BikeListData.Bike? = EBikeManage.instance.selectedBike
                bike?.bikeModel = selectedModel.value
                bike?.bikeModelPicture = selectImg
                finish()
            }
        }
    }
}
