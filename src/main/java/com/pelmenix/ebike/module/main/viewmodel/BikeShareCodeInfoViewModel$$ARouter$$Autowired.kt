/*
 * Implements ARouter's ISyringe injection for BikeShareCodeInfoViewModel. inject fetches the
 * serialization service, casts the target, reads the "FLAG_DATA" serializable extra from its
 * intent and stores it in infoData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareCodeData

class `BikeShareCodeInfoViewModel$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException instead of being skipped.
        val substitute = target as? BikeShareCodeInfoViewModel
            ?: throw IllegalStateException("The target that needs to be injected must be BikeShareCodeInfoViewModel, please check your code!")
        val data = substitute.intent?.getSerializableExtra("FLAG_DATA") as? BikeShareCodeData
        // A missing or differently typed extra leaves infoData as it was.
        if (data != null) {
            substitute.infoData = data
        }
    }
}
