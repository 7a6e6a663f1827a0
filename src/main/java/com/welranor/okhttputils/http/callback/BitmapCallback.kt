/*
 * Turns an HTTP response into a Bitmap for an AbsCallback by handing it to a BitmapConvert built
 * from the maximum size, pixel config and scale type, then closing the response.
 */
package com.welranor.okhttputils.http.callback

import android.graphics.Bitmap
import android.widget.ImageView

import com.welranor.okhttputils.http.convert.BitmapConvert
import com.google.gson.Gson

import okhttp3.Response

/**
 *
 * 描述：将返回数据转为bitmap的封装
 */
abstract class BitmapCallback(
    val maxWidth: Int = 1000,
    val maxHeight: Int = 1000,
    val decodeConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
) : AbsCallback<Bitmap>() {
    private var convert = BitmapConvert(
        maxWidth,
        maxHeight,
        decodeConfig,
        scaleType
    )

    override fun convertResponse(response: Response, gson: Gson): Bitmap {
        val bitmap = convert.convertResponse(response, gson)
        response.close()
        // A null decode result throws here.
        return bitmap!!
    }


}
