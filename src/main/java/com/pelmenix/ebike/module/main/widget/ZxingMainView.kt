/*
 * Camera scan view that gives ZxingBaseCameraScanView its own layout and keeps the base behavior
 * once the CameraScan is created.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.util.AttributeSet
import com.welranor.camera.scan.CameraScan
import com.welranor.zxing.ZxingBaseCameraScanView
import com.pelmenix.ebike.module.main.R

class ZxingMainView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ZxingBaseCameraScanView(context, attributeSet, defStyle) {

    override fun getLayoutId(): Int {
        return R.layout.main_view_zxing_main
    }

    override fun onCameraScanCreated(cameraScan: CameraScan) {
        super.onCameraScanCreated(cameraScan)

    }

}
