/*
 * Wraps an HttpUiHandle so that run() signals a request start through postRequestStart().
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

private class PostRequestStartTask(private val uiHandle: HttpUiHandle) {
    suspend fun run() {
        uiHandle.postRequestStart()
    }
}
