/*
 * Shows photos in titled groups as a paged list: each group is a full-width header adapter
 * followed by a three-column grid adapter. initView wires refresh and load-more on the list to the
 * view model's loadPhotos, and initData observes clearData and groupsLiveData to clear or extend
 * the adapters. A refresh clears every adapter before its groups arrive, while a later page adds
 * photos to a group already shown when its title matches. Tapping a photo opens an image viewer
 * over the view model's whole photo list, starting at that photo.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.adapter.recyclerview.vlayout.mode.LayoutStyle
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.xrecycleview.RecyclerViewAutoLoadding
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraPhotoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemCameraPhotoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemCameraPhotoHeaderBinding
import com.pelmenix.ebike.module.device.mode.javabean.CameraPhotoData
import com.pelmenix.ebike.module.device.viewmodel.CameraPhotoViewModel

@IViewModel(CameraPhotoViewModel::class)
@Route(path = "/device/activity/camera/photo")
class CameraPhotoActivity : BaseMvvmActivity<CameraPhotoViewModel>() {
    /**
     * One binding instance is created lazily and returned by binding, so every view lookup uses the
     * same inflated layout.
     */
    override val binding by lazy {
        DeviceActivityCameraPhotoBinding.inflate(layoutInflater)
    }
    /**
     * Built on first access against the inner list view, so binding must already be inflated at
     * that point.
     */
    val adapterHelp by lazy {
        MultipleAdapterHelp(recyclerView)
    }

    override fun initData() {
        super.initData()
        // A first-page load clears the view model's data; the adapters are emptied with it.
        viewModel.clearData.observe(this) { clearList() }
        // hasNextPage picks the footer state, either more pages can load or loading has ended.
        viewModel.groupsLiveData.observe(this) { data ->
            if (viewModel.hasNextPage) {
                recyclerView.loadMoreComplete()
            } else {
                recyclerView.loadMoreEnd()
            }
            // Each group is a header adapter followed by its photo grid adapter
            for (item in data) {
                // Headers are keyed by group title, so a title that continues from the previous
                // page finds its header. For example, page 1 ends in group A and page 2 starts
                // with A: the header is found and A's photos are added to the existing grid with
                // no second header.
                val adapter = adapterHelp.adapter.findAdapterByKey(item.first) as CommonAdapter<*>?
                if (adapter == null) {
                    adapterHelp.addAdapter(createAdapterHeader(item.first))
                    adapterHelp.addAdapter(createAdapter(item.second))
                } else {
                    // A group's grid adapter always sits right after its header, so it is at the
                    // header's index plus one.
                    val adapterData = adapterHelp.adapter.findAdapter(adapter.indexInMultiple() + 1) as CommonAdapter<CameraPhotoData>?
                    if (adapterData == null) {
                        adapterHelp.addAdapter(createAdapterHeader(item.first))
                        adapterHelp.addAdapter(createAdapter(item.second))
                    } else {
                        adapterData.addDatas(item.second)
                    }
                }
            }
            // Shows the screen's text state only when no group at all has been added.
            if (adapterHelp.isEmpty()) {
                showActivityText()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // Inside this apply block, recyclerView resolves to the binding's view, not to the
        // activity's inner recyclerView property declared at the end of the class.
        binding.apply {
            recyclerView.refreshLayout?.let { viewModel.bindRefreshLayout(it) }
            viewModel.bindPageHelpListener(recyclerView.pageHelpListener)
            recyclerView.setOnLoadMoreListener {
                viewModel.loadPhotos(false)
            }
            recyclerView.setOnRefreshListener {
                viewModel.loadPhotos(true)
            }
            // Reading adapterHelp here forces the lazy helper to be created on the list before any
            // data arrives.
            adapterHelp
        }
    }

    fun clearList() {
        adapterHelp.removeAllAdapters()
    }

    /**
     * Both callbacks reload with the same argument as the refresh listener in initView.
     */
    override fun onEmptyClick(data: ContextData) {
        super.onEmptyClick(data)
        viewModel.loadPhotos(true)
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.loadPhotos(true)
    }

    /**
     * The empty and loading states switch on the outer list view from the binding.
     */
    override val switchRoot: View? get() = binding.recyclerView

    fun createAdapter(datas: List<CameraPhotoData>): CommonAdapter<CameraPhotoData> {
        return CommonAdapter(
            context = context, datas = datas, bindingClass = DeviceItemCameraPhotoBinding::class.java,
            style = LayoutStyle(spanCount = 3, itemMarginHorizontental = DimensUtils.dip2px(3)),
            viewType = 20, convert = { photo ->
                val binding = binding<DeviceItemCameraPhotoBinding>()
                binding.imageView.apply {
                    loadImage(photo.url)
                    setOnSingleClickListener {
                        // The index is taken from the flat photosLiveData list by id, not from the
                        // position within the group, because the viewer gets that whole list. If
                        // the id is absent, pos is -1 and the tap does nothing.
                        var pos = viewModel.photosLiveData.value?.indexOfFirst {
                            it.id == photo.id
                        } ?: -1
                        if (pos >= 0) {
                            RouterJump.openImageLock(
                                pos, viewModel.photosLiveData.value!!.map {
                                    ImageData(it.url)
                                }, true
                            )
                        }
                    }
                }
            }
        )
    }


    fun createAdapterHeader(title: String): CommonAdapter<String> {
        return CommonAdapter(context = context, datas = listOf(title),
            bindingClass = DeviceItemCameraPhotoHeaderBinding::class.java,
            style = LayoutStyle(fullSpan = true), viewType = 10, key = title, convert = { str ->
                binding<DeviceItemCameraPhotoHeaderBinding>().textView.setText(str)
            })
    }

    /**
     * The inner auto-loading list inside the binding's view; adapterHelp and initData use this
     * one.
     */
    val recyclerView: RecyclerViewAutoLoadding get() = binding.recyclerView.recyclerView
}
