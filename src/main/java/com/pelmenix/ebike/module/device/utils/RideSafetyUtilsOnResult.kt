/*
 * Per-owner callbacks that receive a success flag plus a camera id or failure text.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.LifecycleOwner

internal val onResult by lazy { hashMapOf<LifecycleOwner, (Boolean, String) -> Unit>() } //摄像头连接回调
