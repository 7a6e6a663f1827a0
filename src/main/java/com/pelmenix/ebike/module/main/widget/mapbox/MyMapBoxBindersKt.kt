/*
 * Passes six circle style resources to the customization's methods x, y, C, E, A and D. Three of
 * the styles are Mapbox styles and three belong to this module. JvmName sets the Java class name
 * of this top-level extension.
 */
@file:JvmName("MyMapBoxBindersKt")

package com.pelmenix.ebike.module.main.widget.mapbox

import com.mapbox.navigation.dropin.ViewStyleCustomization
import com.pelmenix.ebike.module.main.R

// Dropin: 路线/导航按钮样式（统一圆形）
fun ViewStyleCustomization.applyCircleButtonStyles() {
    x(R.style.MapboxStyleAudioGuidanceButton_Circle)
    y(R.style.MapboxStyleCameraModeButton_Circle)
    C(R.style.MapboxStyleRecenterButton_Circle)
    E(R.style.Main_MyCustomStartNavigationButtonCircular)
    A(R.style.Main_MyCustomEndNavigationButtonCircular)
    D(R.style.Main_MyCustomRoutePreviewButtonCircular)
}
