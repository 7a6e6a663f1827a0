/*
 * Describes one method of an HTTP service interface, resolved by reflection once at construction
 * and then reused for each call. init reads the result type, unwrapping the Continuation of a
 * suspend function, and classifies each declared parameter by its annotations. It takes the base
 * URL and the default HTTP method from the first Url annotation found on the interface or its
 * super-interfaces. toRequest walks the classified parameters in order alongside the call's
 * arguments to build an HttpRequest. handle returns the argument of the first FieldNo parameter,
 * which the request leaves out.
 */
package com.welranor.okhttputils.retrofit

import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.request.HttpRequest
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.kotlinFunction

/**
 * 接口里的一个请求方法：由注解得出地址、请求方法和各参数的用途
 */
class HttpServiceMethod internal constructor(
    val service: Class<*>,
    val method: Method,
    private val okHttpManage: OkHttpManage
) {
    private enum class Kind { PARAM, FILE, HEADER, PATH, URL, NONE }

    /**
     * name is the annotation key when one is set, otherwise the Kotlin parameter name, otherwise
     * arg followed by the index.
     */
    private class Param(val name: String, val kind: Kind)

    /**
     * Holds one entry per declared parameter, with the Continuation excluded, in declaration
     * order, so entry i lines up with argument i.
     */
    private val params: List<Param>

    /** 结果的类型（挂起函数的返回类型） */
    val resultType: Type

    /** 结果类型的类名，按它选择解析方式 */
    val parseType: String

    /** 请求方法 GET/POST */
    val httpMethod: String

    private val baseUrl: String

    private val path: String

    /**
     * Null when the method has no Json annotation; it is passed unchanged to HttpRequest.isJson.
     */
    private val json: Boolean?

    init {
        val javaParams = method.parameterTypes
        // Seen through Java reflection, a suspend function takes a trailing Continuation
        // parameter, and that is how a suspend function is detected here.
        val suspend = javaParams.isNotEmpty() && Continuation::class.java.isAssignableFrom(javaParams.last())
        resultType = if (suspend) {
            // The continuation appears as Continuation<? super T>, so its lower bound is the
            // result: for suspend fun user(): User, resultType is User.
            val cont = method.genericParameterTypes.last() as ParameterizedType
            when (val arg = cont.actualTypeArguments[0]) {
                is WildcardType -> arg.lowerBounds.firstOrNull() ?: arg.upperBounds[0]
                else -> arg
            }
        } else {
            method.genericReturnType
        }
        // Uses the raw class's simple name, so List<User> gives List and String gives String.
        parseType = when (val t = resultType) {
            is ParameterizedType -> (t.rawType as Class<*>).simpleName
            is Class<*> -> t.simpleName
            else -> t.typeName
        }
        // The first Kotlin parameter is the receiving instance, so it is dropped; when Kotlin
        // reflection finds no function, names is null and the names fall back to arg0, arg1 and so
        // on.
        val names = method.kotlinFunction?.parameters?.drop(1)?.map { it.name }
        val annotations = method.parameterAnnotations
        // The Continuation is left out so that it never becomes a request parameter.
        val count = if (suspend) javaParams.size - 1 else javaParams.size
        params = (0 until count).map { i ->
            val ann = annotations[i]
            val name = names?.getOrNull(i) ?: "arg$i"
            val field = ann.filterIsInstance<Field>().firstOrNull()
            val header = ann.filterIsInstance<Header>().firstOrNull()
            val pathField = ann.filterIsInstance<PathField>().firstOrNull()
            // The first match wins, in this order: FieldNo, Url, Header, PathField, a file Field,
            // then a plain Field; an unannotated parameter becomes a parameter under its own name.
            when {
                ann.any { it is FieldNo } -> Param(name, Kind.NONE)
                ann.any { it is Url } -> Param(name, Kind.URL)
                header != null -> Param(header.key.ifEmpty { name }, Kind.HEADER)
                pathField != null -> Param(pathField.key.ifEmpty { name }, Kind.PATH)
                field != null && (field.isFile || field.isFileArray) -> Param(field.key.ifEmpty { name }, Kind.FILE)
                field != null -> Param(field.key.ifEmpty { name }, Kind.PARAM)
                else -> Param(name, Kind.PARAM)
            }
        }
        val url = findUrl(service)
        baseUrl = url?.url.orEmpty()
        // A Get or Post annotation on the method wins; otherwise the Url annotation's method is
        // used if it is non-empty; otherwise the method is POST.
        httpMethod = when {
            method.isAnnotationPresent(Get::class.java) -> "GET"
            method.isAnnotationPresent(Post::class.java) -> "POST"
            else -> url?.method?.ifEmpty { null } ?: "POST"
        }
        // Paths are joined parents first, then the interface, then the method: /api on a parent,
        // /user on the interface and /info on the method give /api/user/info.
        path = findPath(service) + (method.getAnnotation(Path::class.java)?.value ?: "")
        json = method.getAnnotation(Json::class.java)?.value
    }

    /**
     * 按参数值创建请求
     */
    fun toRequest(args: Array<out Any?>?): HttpRequest {
        // Trailing slashes of the base are dropped and the path is appended as it is, so base a/
        // with path /info gives a/info; a path without a leading slash gets none added.
        var url = baseUrl.trimEnd('/') + path
        val values = ArrayList<Pair<String, Any?>>()
        val headers = ArrayList<Pair<String, String>>()
        params.forEachIndexed { i, p ->
            val value = args?.getOrNull(i)
            when (p.kind) {
                Kind.NONE -> {}
                // A Url argument replaces the whole URL, so Path placeholders filled by earlier
                // parameters are lost, while later ones are filled in the new URL.
                Kind.URL -> if (value != null) url = value.toString()
                Kind.HEADER -> if (value != null) headers.add(p.name to value.toString())
                // Every {name} occurrence is replaced; a null value leaves an empty string in its
                // place.
                Kind.PATH -> url = url.replace("{${p.name}}", value?.toString().orEmpty())
                // A collection becomes a list of Files built from the strings of its non-null
                // elements; any other non-null value becomes one File.
                Kind.FILE -> values.add(p.name to when (value) {
                    null -> null
                    is Collection<*> -> value.filterNotNull().map { File(it.toString()) }
                    else -> File(value.toString())
                })
                // Added even when the value is null.
                Kind.PARAM -> values.add(p.name to value)
            }
        }
        return HttpRequest(url).apply {
            method = httpMethod
            okHttpManage = this@HttpServiceMethod.okHttpManage
            isJson = json
            values.forEach { addParam(it.first, it.second) }
            // Headers are added after all parameters.
            headers.forEach { addHeader(it.first, it.second) }
        }
    }

    /**
     * 不作为请求参数（[FieldNo]）的第一个参数值，如界面处理
     */
    fun handle(args: Array<out Any?>?): Any? =
        params.indices.firstOrNull { params[it].kind == Kind.NONE }?.let { args?.getOrNull(it) }

    private companion object {
        /**
         * The interface's own annotation comes first, then its super-interfaces are searched depth
         * first in declared order.
         */
        fun findUrl(cls: Class<*>): Url? =
            cls.getAnnotation(Url::class.java) ?: cls.interfaces.firstNotNullOfOrNull { findUrl(it) }

        /** 接口及其父接口上的路径，父接口的在前 */
        fun findPath(cls: Class<*>): String =
            cls.interfaces.joinToString("") { findPath(it) } + (cls.getAnnotation(Path::class.java)?.value ?: "")
    }
}
