package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

//用来判断当前状态，确定要进行连接还是断开
val connectLiveData by lazy { XLiveData<Int?>() } //0 =已连接 1=未连接 null= 正在连接
