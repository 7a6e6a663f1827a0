package com.welranor.okhttputils.retrofit

/**
 * 服务器地址和默认的请求方法（接口上）；参数上时该参数的值为完整地址
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url(val url: String = "", val method: String = "")

/**
 * 路径：接口上的拼在地址后，方法上的再拼在后面；方法路径里的 {key} 由 [PathField] 参数替换
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Path(val value: String)

/** GET 请求，参数放在地址上 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Get

/** POST 请求 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Post

/** 参数是否以 JSON 发送（否则为表单，有文件时为 multipart） */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Json(val value: Boolean = true)

/**
 * 参数的设置：key 为参数名（默认为形参名）；isFile 时值为文件路径，作为文件上传；isFileArray 时为路径列表
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val key: String = "", val isFile: Boolean = false, val isFileArray: Boolean = false)

/** 不作为请求参数（如界面处理） */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldNo

/** 作为请求头，名字为形参名 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header(val key: String = "")

/** 替换路径里的 {key} */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PathField(val key: String = "")
