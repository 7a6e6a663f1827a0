package com.pelmenix.ebike.libcore.utils.extend

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.other.StringUtils
import com.welranor.utils.ui.modal.SuperToast

/**
 * 判断token是否失效
 * @receiver HttpResponse
 * @return Boolean
 */
fun HttpResponse.isTokenInvalid(): Boolean = code == 10401

/**
 * 判断是否在其他设备登录
 * @receiver HttpResponse
 * @return Boolean
 */
fun HttpResponse.isLoginElsewhere(): Boolean = code == 10402
/**
 * Falls back to default when message is empty or absent, according to StringUtils.orDefault.
 */
fun HttpResponse.getMessageOrDefault(default: String): String {
    return StringUtils.orDefault(message, default)
}

/**
 * 显示获取响应吐司
 * @receiver HttpResponse
 */
fun HttpResponse.showResponseToast(defaultMessage: String? = null, isShowInfo: ((Int) -> Boolean)? = null) {
    // A login-elsewhere response shows no toast here.
    if (isLoginElsewhere()) return
    // isShowInfo, when given, decides from the code which toast style to use; otherwise isSucceed
    // decides.
    if (isShowInfo?.invoke(this.code) ?: isSucceed) {
        SuperToast.show(getMessageOrDefault(defaultMessage ?: ""))
    } else SuperToast.showError(getMessageOrDefault(defaultMessage ?: ""))
}

/**
 * 显示成功响应吐司
 * @receiver HttpResponse
 */
fun HttpResponse.showSuccessToast(defaultMessage: String? = null) {
    // Always uses the success-style toast, whatever the response code.
    SuperToast.show(getMessageOrDefault(defaultMessage ?: ""))
}

/**
 * 请求成功且有回复时执行
 * @receiver 回复，可为null
 */
inline fun <T : HttpResponse> T?.isSucceedNotNullStart(block: T.() -> Unit) {
    if (this != null && isSucceed) {
        block()
    }
}
