/*
 * Builds request ids as wireName_millis_android_uuid, such as
 * batteryStatus_<millis>_android_<RideSafety.uuid>.
 */
@file:JvmName("RpcMethodKt")

package com.dranerel.ridesafetysdk.data.models.rpc

import com.dranerel.ridesafetysdk.RideSafety

fun RpcMethod.getAsId(): String =
    "${toString()}_${System.currentTimeMillis()}_android_${RideSafety.uuid}"
