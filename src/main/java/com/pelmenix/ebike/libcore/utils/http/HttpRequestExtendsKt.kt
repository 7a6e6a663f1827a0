/*
 * Runs an HttpRequest through SimpleHttpCallback as callbacks, as a suspending call, or as a
 * blocking call with UI feedback. Each fills an unset request tag with the HttpUiHandle's target,
 * so cancelling by target reaches the call. The blocking form posts loading, result, error and
 * hiding to the main thread through MainHandle.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.libcore.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only non-null callbacks are registered; the result type comes from the first present of success,
 * successSubThread, cacheSuccess or successHandelCode.
 */
fun HttpRequest.executeWithCallbacks(
    handle: HttpUiHandle,
    success: ((data: Any?) -> Unit)? = null,
    error: ((exception: HttpException) -> Unit)? = null,
    successSubThread: ((data: Any?) -> Unit)? = null,
    cacheSuccess: ((cacheData: Any?, data: Any?) -> Unit)? = null,
    successHandelCode: ((data: Any?, exception: HttpException?) -> HttpException?)? = null,
    completed: (() -> Unit)? = null,
    start: (() -> Unit)? = null
): ExecuteCall {
    return execute(SimpleHttpCallback<Any?>(handle).apply {
        if (this@executeWithCallbacks.tag == null) {
            this@executeWithCallbacks.tag = handle.target
        }
        //抽取泛型
        (success?.javaClass ?: successSubThread?.javaClass ?: cacheSuccess?.javaClass
        ?: successHandelCode?.javaClass)?.also {
            resultType = resolveResultType(it)
        }
        setSuccess(success)
        setCacheSuccess(cacheSuccess)
        setSuccessHandelCode(successHandelCode)
        setSuccessSubThread(successSubThread)
        setCompleted(completed)
        setStart(start)
        setError(error)
    })
}

/**
 * Reads the first type argument from a parameterized superclass, else from the generic interfaces,
 * e.g. a Function1<Foo, Unit> implementation gives Foo.
 */
fun resolveResultType(mClass: Class<*>): Type? {
    val genericSuperclass = mClass.genericSuperclass
    val actualTypeArguments: Array<Type>? =
        if (genericSuperclass is ParameterizedType) {
            genericSuperclass.actualTypeArguments
        } else {
            mClass.genericInterfaces?.let {
                var types = it
                // Later parameterized interfaces overwrite earlier ones; if none is parameterized,
                // the raw interface array is kept and its first element returned.
                for (any in it) {
                    if (any is ParameterizedType) {
                        types = any.actualTypeArguments
                    }
                }
                types
            }
        }
    // With no type arguments the result is null, which becomes the callback's resultType.
    if (actualTypeArguments == null || actualTypeArguments.isEmpty()) {
        Throwable("BaseApiService  ->>>  回调 不能没有泛型，请查看execute方法几个回调是否有泛型是否有泛型")
        return null
    }
    return actualTypeArguments[0]
}

/**
 * 协程执行请求，协程取消时同时取消网络请求
 */
suspend fun HttpRequest.awaitExecute(
    handle: HttpUiHandle?,
    resultType: Type
): Any? {
    return suspendCancellableCoroutine<Any?> { coroutine ->
        var call: ExecuteCall? = null
        // Registered before execute; if cancellation comes first, call is still null and nothing
        // is cancelled.
        coroutine.invokeOnCancellation {
            call?.cancel()
        }
        try {
            SimpleHttpCallback<Any?>(handle).apply {
                //默认tag不一致 那么取消是无法取消的
                if (this@awaitExecute.tag == null) {
                    this@awaitExecute.tag = handle?.target
                }
                this.resultType = resultType
                // A non-null business-code exception resumes the coroutine with it and is returned
                // unchanged to the callback.
                setSuccessHandelCode { _, e ->
                    if (e != null) {
                        coroutine.resumeWithException(e)
                    }
                    e
                }
                setSuccess {
                    coroutine.resume(it)
                }
                setError {
                    coroutine.resumeWithException(it)
                }
                //结果出来之前，协程被废弃了
                if (!coroutine.isCancelled) {
                    call = this@awaitExecute.execute(this)
                } else {
                    handle?.postTimeOut()
                }
            }
        } catch (e: Exception) {
            // A failure while starting the call shows its message (empty if none), closes loading
            // and fails the coroutine.
            handle?.showError(ContextData(e.message ?: ""))
            handle?.postTimeOut()
            coroutine.resumeWithException(e)
        }
    }
}

/**
 * 同步执行请求，并自动处理错误显示和 loading 控制。
 * - 内部会启动 loading（postRequestStart），并通过 syncExecute 执行请求；
 *   请求成功或失败后都会调用 postTimeOut；失败时调用 showError。
 * - 使用 HttpManager.handelHttpResult 处理服务端返回的业务码；
 *   业务码处理通过时才会调用 showSuccess 并返回结果。业务码未通过时关闭提示处理结果，并返回 null。
 * - 若 handle 为 null，则不进行 UI 控制，只进行同步请求与业务码处理。
 */
fun HttpRequest.syncExecuteWithUi(
    handle: HttpUiHandle?,
    resultType: Type
): Any? {
    val main = MainHandle
    // 切主线程开始加载
    main.runOnMain { showLoading(handle) }

    if (tag == null) {
        tag = handle?.target
    }

    return try {
        val result = syncExecute(resultType)
        // Null means the business code passed; otherwise the result still reaches the handle with
        // toasts muted, and null is returned.
        val code = HttpManager.handelHttpResult(result)
        if (code == null) {
            // 业务码通过才回调成功
            main.runOnMain { showSuccess(handle, result) }
            result
        } else {
            main.runOnMain { showSuccessSilently(handle, result) }
            null
        }
    } catch (e: HttpException) {
        MainHandle.runOnMain {
            showError(handle, e)
        }
        null
    } finally {
        // 流程结束后切主线程关闭加载
        main.runOnMain { hideLoading(handle) }
    }
}

private fun showLoading(handle: HttpUiHandle?) {
    handle?.postRequestStart()
}

private fun showSuccess(handle: HttpUiHandle?, result: Any?) {
    handle?.handleResult(result as Any)
}

private fun showSuccessSilently(handle: HttpUiHandle?, result: Any?) {
    handle?.let {
        // The toast flag is saved and restored around handleResult, so only this call is silent.
        val origin = it.isToastEnabled
        it.isToastEnabled = false
        it.handleResult(result as Any)
        it.isToastEnabled = origin
    }
}

private fun showError(handle: HttpUiHandle?, e: HttpException) {
    handle?.showError(
        ContextData(
            e.message,
            e.code,
            R.drawable.material_service_error,
        )
    )
}

private fun hideLoading(handle: HttpUiHandle?) {
    handle?.postTimeOut()
}
