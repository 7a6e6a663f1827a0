/*
 * Camera page of the riding section, routed at its path, which inflates its layout on a
 * RidingCameraViewModel-backed base fragment and wires no views or data of its own.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingCameraBinding
import com.pelmenix.ebike.module.main.viewmodel.RidingCameraViewModel

@IViewModel(RidingCameraViewModel::class)
@Route(path = "/main/fragment/riding/camera")
class RidingCameraFragment : BaseMvvmFragment<RidingCameraViewModel>() {

    override val binding: MainFragmentRidingCameraBinding by lazy { MainFragmentRidingCameraBinding.inflate(layoutInflater) }

    override fun initView() {
    }
}
