/*
 * Picks the backend host and wires it into the shared OkHttp client. host() takes the host from a
 * system property first, else from the stored URL type cached in urlType; getBaseUrl, buildUrl,
 * isDevelopmentEnv and hostInterceptor all resolve through it. init() installs hostInterceptor,
 * which redirects release-host requests to the current host and adds the login token.
 * handelHttpResult checks each parsed HttpResponse for an invalid token, which it tries once to
 * refresh, or a login elsewhere, and both lead to a main-thread call on the login service.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.retrofit.Retrofit
import com.welranor.utils.AppUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.isLoginElsewhere
import com.pelmenix.ebike.libcore.utils.extend.isTokenInvalid
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.net.Proxy

/**
 * 网络请求管理：服务器地址、公共请求头和全局业务码处理
 */
object HttpManager {
    /** 正式地址（接口里 @Url 写的也是它） */
    const val RELEASE_HOST = "https://backend.example"

    /** 测试地址 */
    const val TEST_HOST = "https://test.backend.example"

    /** 系统属性：设置后所有接口都发往这个地址（本机的接口替身） */
    const val HOST_PROPERTY = "ebike.api.host"

    /** 保存的地址类型：1 正式，2 测试 */
    private const val BASE_URL_TYPE = "BASE_URL_TYPE"

    /**
     * -1 means the store has not been read; host() fills it lazily and resetBaseUrl sets it back.
     */
    private var urlType = -1

    private fun host(): String {
        System.getProperty(HOST_PROPERTY)?.takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') }
        if (urlType < 0) {
            // The default is 1, and any value other than 2 means the release host.
            urlType = StoreUtils.getInt(BASE_URL_TYPE, 1, "default")
        }
        return if (urlType == 2) TEST_HOST else RELEASE_HOST
    }

    /** 接口根地址 */
    fun getBaseUrl(): String = host() + "/api"

    /** 重新读取保存的地址类型 */
    fun resetBaseUrl() {
        urlType = -1
        host()
    }

    /** 是否测试环境 */
    fun isDevelopmentEnv(): Boolean {
        // With the host property set, urlType may stay -1, so this reports false.
        host()
        return urlType == 2
    }

    /**
     * 相对路径补全为完整地址
     */
    fun buildUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        // Both "user/info" and "/user/info" become getBaseUrl() + "/user/info".
        return getBaseUrl() + (if (url.startsWith("/")) url else "/$url")
    }

    /**
     * 发往正式地址的请求改发到当前地址，并带上登录令牌
     */
    private val hostInterceptor = Interceptor { chain ->
        var request = chain.request()
        val release = RELEASE_HOST.toHttpUrl()
        // Requests to other hosts keep their address and get no token.
        if (request.url.host == release.host) {
            val target = host().toHttpUrl()
            // Only scheme, host and port are copied, so a path in the target host is not applied.
            if (target.host != release.host || target.scheme != request.url.scheme || target.port != request.url.port) {
                request = request.newBuilder()
                    .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                    .build()
            }
            val token = RouterManage.loginService()?.getToken().orEmpty()
            // A token header already set by the caller is kept.
            if (token.isNotEmpty() && request.header("accessToken") == null) {
                request = request.newBuilder().header("accessToken", token).build()
            }
        }
        chain.proceed(request)
    }

    fun init() {
        val manage = OkHttpManage.get()
        manage.okHttpClient = okHttpClientBuilder().apply {
            // The builder copies the current client, so a second init() would otherwise add this
            // interceptor twice; index 0 puts it first.
            if (!interceptors().contains(hostInterceptor)) {
                interceptors().add(0, hostInterceptor)
            }
            // 测试面板的代理开关（NO_PROXY，默认不走代理）；关掉时用系统的代理设置
            proxy(if (StoreUtils.getBoolean("NO_PROXY", true, "default")) Proxy.NO_PROXY else null)
        }.build()
        // 每个请求都带上应用的版本，服务器据此判断有无新版本
        manage.getCommonHeaders()["appVersion"] = AppUtils.versionName
        // 接口参数默认以 json 发送，@Json(false) 的接口以表单发送
        manage.isJsonRequest = true
        // 接口请求经 HttpUiHandle 显示加载和错误，并做全局业务码处理
        Retrofit.get().callAdapter = { request, method, handle ->
            request.awaitExecute(handle as? HttpUiHandle, method.resultType)
        }
    }

    /**
     * 共用客户端的配置
     */
    fun okHttpClientBuilder(): OkHttpClient.Builder = OkHttpManage.get().okHttpClient.newBuilder()

    /**
     * 全局业务码处理：令牌失效时先刷新令牌，仍失效或在其他设备登录时退出登录
     * @return 需要调用方当作失败处理的异常，业务码通过时为null
     */
    @Synchronized
    fun handelHttpResult(result: Any?): HttpException? {
        val response = result as? HttpResponse ?: return null
        // 刷新令牌的请求本身也走这里，失效时不再刷新
        if (response.isTokenInvalid() && !refreshing) {
            val service = RouterManage.loginService()
            refreshing = true
            val refreshed = try {
                service?.requestLoginStatus()
            } finally {
                refreshing = false
            }
            // A null service or failed refresh falls through to the error below.
            if (refreshed != null && refreshed.isSucceed) {
                return null
            }
            // 退出登录并打开登录页（关闭页面要在主线程）
            MainHandle.runOnMain { service?.onLoginSuccess() }
            return HttpHandelResultException(HttpException(response.code, response.message))
        }
        // Also reached by an invalid-token reply while a refresh is running.
        if (response.isLoginElsewhere()) {
            MainHandle.runOnMain { RouterManage.loginService()?.onLoginSuccess() }
            return HttpHandelResultException(HttpException(response.code, response.message))
        }
        return null
    }

    /**
     * Read and written only inside the synchronized handelHttpResult.
     */
    private var refreshing = false
}
