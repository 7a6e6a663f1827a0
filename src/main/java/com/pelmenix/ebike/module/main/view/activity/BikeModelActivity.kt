/*
 * Lets the user pick a bike model and one of its pictures, then saves the picture the banner is
 * showing. The view model's models, selectedModel and pictures drive the screen. Picking a model
 * in the dialog stores it in selectedModel and calls getImages. The pictures observer then refills
 * the banner adapter and moves to the view model's selectedPicture. If models has not loaded yet,
 * tapping the model text calls getData instead of opening the dialog.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeModelBinding
import com.pelmenix.ebike.module.main.databinding.MainItemBikeModelBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.viewmodel.BikeModelViewModel

@IViewModel(BikeModelViewModel::class)
@Route(path = "/main/activity/bike/model")
class BikeModelActivity : BaseMvvmActivity<BikeModelViewModel>() {
    override val binding: MainActivityBikeModelBinding by lazy { MainActivityBikeModelBinding.inflate(layoutInflater) }
    /**
     * The banner adapter starts with no data and is filled only by the pictures observer; each
     * page shows a picture's name and image.
     */
    val modelAdapter: CommonAdapter<BikeModelImgData> by lazy {
        CommonAdapter<BikeModelImgData>(context, null, MainItemBikeModelBinding::class.java) { item ->
            binding<MainItemBikeModelBinding>().apply {
                titleView.text = item.name
                imageView.loadImage(item.picture)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.selectedModel.observe(this) {
            binding.modelTv.text = it?.modelName
        }
        viewModel.pictures.observe(this) {
            modelAdapter.setDatas(it, true)

            if (viewModel.selectedPicture != null) {
                // indexOf gives -1 when selectedPicture is absent from the new list, and the elvis
                // gives -1 for a null list, so max clamps both to page 0. If selectedPicture is at
                // index 2, the third page is shown without animation.
                binding.bannerView.setCurrentItem(Math.max(0, it?.indexOf(viewModel.selectedPicture!!) ?: -1), false)
            } else {
                binding.bannerView.setCurrentItem(0, false)
            }
        }
    }


    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            // Clicks are blocked for 500 ms after each click
            modelTv.setOnClickListener {
                modelTv.isClickable = false
                // With no models loaded there is nothing to list, so this tap only requests them
                // and the user has to tap again after they arrive.
                if (viewModel.models.value != null) {
                    CommonSelectListDialog(
                        context,
                        ResUtils.getString(R.string.ui_page_ebike_settings_dialog_select_model),
                        viewModel.selectedModel.value,
                        viewModel.models.value!!
                    ) {
                        viewModel.selectedModel.value = it
                        viewModel.getImages()
                    }.show()
                } else {
                    viewModel.getData()
                }
                modelTv.postDelayed({ modelTv.isClickable = true }, 500L)
            }
            actionOk.setOnClickListener {
                actionOk.isClickable = false
                // Saves whatever picture the banner currently shows, so the saved choice follows
                // manual scrolling and arrow taps.
                viewModel.save(modelAdapter.getItem(bannerView.currentItem))
                actionOk.postDelayed({ actionOk.isClickable = true }, 500L)
            }

            bannerView.adapter = modelAdapter
            // Clamped at 0 so that tapping left on the first page stays on page 0.
            arrowLeftIv.setOnClickListener {
                bannerView.smoothScrollTo(
                    Math.max(
                        0,
                        bannerView.currentItem - 1
                    )
                )
            }
            // Clamped to itemCount - 1: with 3 items and page 2 showing, the target stays 2.
            arrowRightIv.setOnClickListener {
                bannerView.smoothScrollTo(
                    Math.min(
                        bannerView.itemCount - 1,
                        bannerView.currentItem + 1
                    )
                )
            }
        }
    }
}
