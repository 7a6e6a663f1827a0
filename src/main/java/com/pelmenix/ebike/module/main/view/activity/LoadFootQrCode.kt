/*
 * Shows the bitmap from the data's qrBitmap in haibaoFootQrImg. Because the function suspends, it
 * must be called from a coroutine.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData

private suspend fun loadFootQrCode(
    binding: MainActivityMyRoutesDetailsBinding,
    data: MyRouterDetailsData,
) {
    binding.apply {
        haibaoFootQrImg.setImageBitmap(data.qrBitmap())
    }
}
