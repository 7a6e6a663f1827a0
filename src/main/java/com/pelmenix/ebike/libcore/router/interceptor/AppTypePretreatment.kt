package com.pelmenix.ebike.libcore.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService

/**
 * 路由预处理：每次跳转前做登录拦截
 */
@Route(path = "/core/pretreatment")
class AppTypePretreatment : PretreatmentService {
    override fun init(context: Context) {
    }

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        return LoginInterceptor.check(postcard)
    }
}
