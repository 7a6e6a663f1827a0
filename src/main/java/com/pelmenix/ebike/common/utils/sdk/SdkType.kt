package com.pelmenix.ebike.common.utils.sdk

/**
 * sdk一些配置常量Key
 */
data class SdkType(
    val appId: String = "",
    val token: String = "",
    val appkey: String = "",
    val clientId: String = "",
    val webApiKey: String = "",
)
