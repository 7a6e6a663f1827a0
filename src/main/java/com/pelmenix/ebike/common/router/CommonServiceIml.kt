/*
 * Implements ICommonService as the ARouter service at "/common/service"; its locale lookup is
 * handed to LanguageUtils.
 */
package com.pelmenix.ebike.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.libcore.router.service.ICommonService
import java.util.Locale

/**
 * 详细描述: ICommonService的实现
 */
@Route(path = "/common/service")
class CommonServiceIml : ICommonService {
    private var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }

    override fun getLocale(): Locale {
        // The locale is read from LanguageUtils on each call rather than cached, so callers see
        // the current language setting.
        return LanguageUtils.getCurrentLocale()
    }
}
