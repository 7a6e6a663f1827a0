/*
 * Chooses and loads the bike image shown on the my-car screen, falling back to a background
 * drawable, and looks up the running HomeActivity. loadBikeImage stores the chosen default
 * resource id as a view tag, so repeated calls without a picture do not set the same drawable
 * again.
 */
package com.pelmenix.ebike.module.main.utils

import android.widget.ImageView
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isCustomFlavor
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.view.activity.HomeActivity

/**
 * 根据应用类型和用户设置获取我的车背景资源
 */
fun getMyCarBackgroundRes(): Int {
    // Only the custom flavor varies by the user's gender; a missing user service or any other
    // value gets the default background.
    return if (isCustomFlavor()){
        val userService = RouterManage.userService
        when (userService?.gender) {
            1 -> R.mipmap.main_bg_ebike_my_car
            2 -> R.mipmap.main_bg_ebike_my_car_nv
            else -> R.mipmap.main_bg_ebike_my_car
        }
    }else {
        R.mipmap.main_bg_ebike_my_car

    }
}





/**
 * 加载自行车图片
 * @param imgView 目标ImageView
 * @param bikeImgData 图片数据，为null时使用默认图片
 */
fun loadBikeImage(imgView: ImageView, bikeImgData: BikeModelImgData? = EBikeManage.instance.selectedBike?.bikeModelPicture) {
    val imageUrl = bikeImgData?.picture
    if (imageUrl.isNullOrEmpty()) {
        val defaultResId = getMyCarBackgroundRes()
        // This tag key records which default resource is shown and must match the key cleared in
        // the URL branch.
        val key = 1716357871
        // Skips setImageResource when the same default is already shown; for example, a second
        // call for a user with gender 2 keeps main_bg_ebike_my_car_nv without setting it again.
        if (imgView.getTag(key) != defaultResId) {
            imgView.setTag(key, defaultResId)
            imgView.setImageResource(defaultResId)

        }
    } else {
        // Clears the tag so that a later fall back to the default is applied instead of skipped.
        imgView.setTag(1716357871, null)
        imgView.loadImageWithOptions(imageUrl)
    }
}


fun getHomeActivity(): HomeActivity? {
    // Casts to the nullable type, so a null result from ActivityManager passes through.
    return ActivityManager.get().getActivity(HomeActivity::class.java) as HomeActivity?
}
