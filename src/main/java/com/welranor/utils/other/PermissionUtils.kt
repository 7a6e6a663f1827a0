/*
 * Classifies runtime permissions as granted, refusable or permanently refused. recordResult must
 * be fed each request's results; otherwise checkPermissions cannot tell a permission never asked
 * for from one the user blocked. The record lives only in memory for the process.
 */
package com.welranor.utils.other

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 权限的检查结果
 */
enum class PermissionStatus {
    /** 已授权 */
    SUCCESS,

    /** 未授权，可以再请求 */
    REFUSE,

    /** 被永久拒绝，只能到设置里开启 */
    REFUSE_PERMANENT
}

/**
 * 权限
 */
object PermissionUtils {

    /** 请求过的权限 */
    private val requested = HashSet<String>()

    /**
     * 是否全部已授权
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * 记录一次请求的结果
     */
    fun recordResult(result: Map<String, Boolean>) {
        // Only the names are kept, whether granted or not. A permission counts as requested once
        // it appears in any result.
        requested.addAll(result.keys)
    }

    /**
     * 检查权限：已请求过、被拒绝且系统不再显示说明的为永久拒绝
     */
    fun checkPermissions(activity: Activity, vararg permissions: String): PermissionStatus {
        if (hasPermissions(activity, *permissions)) return PermissionStatus.SUCCESS
        // Before any request, the rationale flag is also false, which is why the requested set is
        // needed. For example, a permission never requested gives REFUSE.
        val permanent = permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                requested.contains(it) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        return if (permanent) PermissionStatus.REFUSE_PERMANENT else PermissionStatus.REFUSE
    }
}
