/*
 * Wraps requestPermission for a ComponentActivity, so that a denial runs the caller's onDenied and
 * can also close the screen.
 */
package com.pelmenix.ebike.libcore.utils.extend

import androidx.activity.ComponentActivity

/**
 * 检查并申请权限：全部授予时执行 success，拒绝时执行 onDenied，isFinishDenied 为 true 时再关闭当前界面
 */
fun ComponentActivity.checkPermissions(
    permissions: Array<String>,
    message: String? = null,
    title: String? = null,
    isFinishDenied: Boolean = false,
    onDenied: (() -> Unit)? = null,
    success: () -> Unit
) {
    // onDenied runs before finish(); with isFinishDenied false the screen stays open after a
    // denial.
    requestPermission(permissions, message, title, denied = {
        onDenied?.invoke()
        if (isFinishDenied) finish()
    }, success = success)
}
