/*
 * Loads camera picture files page by page from the RideSafety SDK and turns each into a
 * CameraPhotoData with a thumbnail URL and a date label. It publishes the accumulated flat list,
 * plus the page grouped by CameraPhotoData.time. onCreate refreshes from page 1; later calls with
 * false ask for the page after currentPage. Each response overwrites pageCount and currentPage,
 * which hasNextPage compares. Request start, completion and failure go through the HttpUiHandle
 * bound to this view model.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.ktx.await
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DateUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.mode.javabean.CameraPhotoData
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraPhotoViewModel : BaseListViewModel() {


    /**
     * 数据总页数
     */
    var pageCount = 0

    /**
     * Holds every photo loaded since the last refresh; the same list object is changed in place
     * and then posted again.
     */
    val photosLiveData = MutableLiveData<MutableList<CameraPhotoData>>()
    /**
     * Built only from the most recent page's list, not from the accumulated photos.
     */
    val groupsLiveData = MutableLiveData<List<Pair<String, List<CameraPhotoData>>>>()

    /**
     * 是否有下一页
     */
    val hasNextPage: Boolean
        get() = currentPage < pageCount

    /**
     * 当前页面
     */
    var currentPage = 1

    /**
     * 加载照片
     * @param isStart 是否是第一页
     */
    fun loadPhotos(isStart: Boolean) {

        val handle = HttpUiHandle.create(this)
        handle.setViewModel(this)
        handle.postRequestStart()
        if (isStart) {
            currentPage = 1
        }
        // The next page is requested without advancing the counter; the response's currentPage
        // then updates it.
        val requestPage = if (isStart) 1 else currentPage + 1
        var context = handle.toCoroutineContext()
        // 没有异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        viewModelScope.launch(context) {
            delay(0)
            val data =
                RideSafety.files().files(FileType.PICTURE, requestPage).await<PageDescriptor>()
            //总页数
            pageCount = data.pageCount
            //当前页
            currentPage = data.currentPage
            //第一页，就是刷新
            if (isStart) {
                // On refresh, both the base list data and the kept photo list are cleared before
                // the new page is added, so page 1 replaces the old items instead of extending
                // them.
                clearData()
                photosLiveData.value?.clear()
            }
            val list = data.files.map {
                val nowCalendar = Calendar.getInstance()
                nowCalendar.setTimeInMillis(it.time)
                val isToday = DateUtils.isToday(nowCalendar)
                // The ID is abs(time + hash of the thumbnail URL). The thumbnail URL is requested
                // once for the ID and again for the stored field.
                CameraPhotoData(
                    //由时间和缩略图地址生成ID
                    abs(it.time + RideSafety.files().thumbnailUrl(it.type, it.path)
                        .await<String>().hashCode()),
                    it,
                    RideSafety.files().thumbnailUrl(it.type, it.path).await(),
                    runCatching {
                        // Today's photos get the localized today label and others a yyyy-MM-dd
                        // date. Any exception here, including one from building dateFormat, yields
                        // an empty label.
                        if (isToday) ResUtils.getString(R.string.device_camera_today) else dateFormat.format(it.time)
                    }.getOrNull() ?: ""
                )
            }
            // 按日期分组
            val photosMap = list.groupBy { it.time }
                // 过滤掉为空的组
                .filterValues { it.isNotEmpty() }
            if (RideSafetyUtils.isLogEnabled()) {
                LogUtils.d("摄像头: 相册文件" + "$list")
            }
            handle.postNoResult()
            // The first load creates the list. Later pages are appended, and the same object is
            // assigned back so that observers are notified.
            if (photosLiveData.value == null) {
                photosLiveData.value = list.toMutableList()
            } else {
                photosLiveData.value!!.addAll(list)
                photosLiveData.value = photosLiveData.value
            }
            groupsLiveData.value = photosMap.map { (k, v) -> k to v }
        }
    }

    /**
     * Built on first use with the locale from the common service. If that locale is null, the
     * SimpleDateFormat constructor throws.
     */
    val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", RouterManage.getCommonService()?.getLocale())
    }

    override fun onCreate() {
        super.onCreate()
        // Loads page 1 as soon as the view model is created.
        loadPhotos(true)
    }

}
