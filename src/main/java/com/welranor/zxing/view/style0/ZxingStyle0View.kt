/*
 * Only supplies the layout resource id to ZxingBaseCameraScanView through getLayoutId; all other
 * behaviour comes from that base class.
 */
package com.welranor.zxing.view.style0

import android.content.Context
import android.util.AttributeSet
import com.welranor.zxing.R
import com.welranor.zxing.ZxingBaseCameraScanView

/**
 * 默认样式的扫码视图：全屏预览、中间扫码框、暗时显示手电筒按钮
 */
class ZxingStyle0View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZxingBaseCameraScanView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.xzxing_style0_scan
}
