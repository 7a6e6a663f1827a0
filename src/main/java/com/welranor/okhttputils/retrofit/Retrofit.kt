/*
 * Turns annotated interfaces into working objects with a dynamic proxy. Each proxied call is
 * either answered locally (Object methods, Kotlin interface default bodies) or treated as a
 * suspend request: the method is parsed once into an HttpServiceMethod, cached per method and
 * client, and run through callAdapter or by syncExecute on the IO dispatcher.
 */
package com.welranor.okhttputils.retrofit

import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.request.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 以注解描述的接口创建请求：接口的挂起方法按注解（[Url]、[Path]、[Get]/[Post]、[Field]...）
 * 发出请求，回复解析为方法的返回类型
 */
class Retrofit private constructor() {

    /**
     * 执行请求的方式（如加上界面处理和全局业务码处理）；为 null 时直接执行，失败时抛出 HttpException
     */
    var callAdapter: (suspend (request: HttpRequest, method: HttpServiceMethod, handle: Any?) -> Any?)? = null

    /**
     * Keyed by method and client, so one interface created for two OkHttpManage instances keeps
     * two parsed entries.
     */
    private val methods = ConcurrentHashMap<Pair<Method, OkHttpManage>, HttpServiceMethod>()

    /**
     * 创建接口的实现，请求经 okHttpManage 的客户端发出
     */
    fun <T> create(service: Class<T>, okHttpManage: OkHttpManage = OkHttpManage.get()): T {
        val handler = InvocationHandler { proxy, method, args -> invoke(service, proxy, method, args, okHttpManage) }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), handler) as T
    }

    private fun invoke(service: Class<*>, proxy: Any, method: Method, args: Array<Any?>?, manage: OkHttpManage): Any? {
        // equals and hashCode use proxy identity; any other Object method returns a descriptive
        // string.
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "Retrofit proxy for ${service.name}"
            }
        }
        defaultImpl(method)?.let { impl ->
            return try {
                // The DefaultImpls static takes the proxy as first argument; unwrapping
                // InvocationTargetException rethrows the body's own exception.
                impl.invoke(null, proxy, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        val serviceMethod = methods.getOrPut(method to manage) { HttpServiceMethod(service, method, manage) }
        val last = args?.lastOrNull()
        // Only a suspend call ends with a Continuation argument; any other call is rejected.
        if (last !is Continuation<*>) {
            throw UnsupportedOperationException("${method.name}: only suspend functions are supported")
        }
        val callArgs = args.copyOfRange(0, args.size - 1)
        @Suppress("UNCHECKED_CAST")
        val continuation = last as Continuation<Any?>
        val block: suspend () -> Any? = { call(serviceMethod, callArgs) }
        // Runs the request block in the caller's continuation; if it suspends, COROUTINE_SUSPENDED
        // goes back to the compiled caller, which is later resumed with the result.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun call(method: HttpServiceMethod, args: Array<Any?>): Any? {
        val request = method.toRequest(args)
        val handle = method.handle(args)
        // The FieldNo argument becomes the request tag, so OkHttpManage.cancelTag with that object
        // cancels the request.
        request.tag = handle
        val adapter = callAdapter
        return if (adapter != null) {
            adapter(request, method, handle)
        } else {
            withContext(Dispatchers.IO) { request.syncExecute(method.resultType) }
        }
    }

    /**
     * 接口里有实现的方法（Kotlin 接口的 DefaultImpls）
     */
    private fun defaultImpl(method: Method): Method? = runCatching {
        // initialize=false loads the class without running its static setup; a missing
        // DefaultImpls class or method yields null through runCatching.
        val impls = Class.forName(method.declaringClass.name + "\$DefaultImpls", false, method.declaringClass.classLoader)
        impls.getMethod(method.name, method.declaringClass, *method.parameterTypes)
    }.getOrNull()

    companion object {
        private val instance by lazy { Retrofit() }

        @JvmStatic
        fun get(): Retrofit = instance
    }
}
