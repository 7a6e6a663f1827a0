package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 其他服务接口
 */
interface IOtherService : IProvider
