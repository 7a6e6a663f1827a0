/*
 * Coroutine exception handler that hands each exception to the job lambda and ignores the context;
 * its key parameter can only be CoroutineExceptionHandler.Key, the standard handler key.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理，将异常直接转交给 job 回调。
 */
class ShareExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val job: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    job(exception)
  }
}
