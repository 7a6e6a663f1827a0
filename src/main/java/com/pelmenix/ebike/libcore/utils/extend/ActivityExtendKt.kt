/*
 * Requests runtime permissions through an Activity Result launcher and adds helpers that show the
 * empty-data view on activities, fragments, view models and load-switch services. The Context
 * variant resolves the hosting activity and hands off to the ComponentActivity variant. That
 * variant registers a launcher first, then checks the current status. It then picks one path: run
 * success at once, show a rationale dialog, go to the permanent handler or settings, or launch the
 * system request. The rationale dialog shares that launcher, so its buttons either launch the
 * request or unregister the launcher.
 */
package com.pelmenix.ebike.libcore.utils.extend

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.registerForResult
import com.welranor.core.activity.BaseActivity
import com.welranor.core.fragment.BaseFragment
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.PermissionStatus
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.other.PermisstionSettingUtils
import com.welranor.utils.ui.extend.activity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.R

/**
 * 扩展：在Context直接请求权限
 */
fun Context.requestPermissionsForContext(
    permission: Array<String>,
    message: String? = null,
    title: String? = null,
    isShowDialog: Boolean = true,
    isFirstShowDialog: Boolean = false,
    permanent: (() -> Unit)? = null,
    denied: (() -> Unit)? = null,
    success: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // The cast throws if the context does not resolve to a ComponentActivity.
    return (this.activity as ComponentActivity).requestPermission(
        permission, message, title, isShowDialog,
        isFirstShowDialog, permanent, denied, success
    )
}

/**
 * 请求权限  活动中直接执行
 * @receiver ComponentActivity
 * @return ActivityResultLauncher<Array<String>>
 */
fun ComponentActivity.requestPermission(
    permission: Array<String>,
    message: String? = null,
    title: String? = null,
    isShowDialog: Boolean = true,
    isFirstShowDialog: Boolean = false,
    permanent: (() -> Unit)? = null,
    denied: (() -> Unit)? = null,
    success: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // The launcher is registered before any branch, so every path, including the dialog buttons,
    // launches or unregisters this same instance; the callback runs only after a launch.
    val launcher =
        this.registerForResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            PermissionUtils.recordResult(it)
            // Success needs every requested permission granted; for example, camera granted but
            // location refused takes the denied path.
            if (it.values.all { it }) {
                // 全部权限
                success()
            } else {
                //失败一个权限
                if (denied != null) {
                    denied.invoke()
                } else {
                    SuperToast.show(ResUtils.getString(R.string.permission_denied))
                }
            }
        }
    // An empty array counts as granted, and the launcher is returned still registered.
    if (permission.isEmpty()) {
        // 无权限直接执行
        success()
        return launcher
    }
    //检查权限
    val status = PermissionUtils.checkPermissions(this, *permission)
    // Branches are tried in order. If isShowDialog is set, isFirstShowDialog shows the dialog for
    // any status other than granted; without it, only REFUSE shows it. REFUSE_PERMANENT without a
    // dialog goes to the permanent handler or settings, and any other status launches the request
    // directly.
    if (status === PermissionStatus.SUCCESS) {
        //有权限
        success()
        // The permissions are already held, so the unused launcher is released.
        launcher.unregister()
    } else if (isShowDialog && isFirstShowDialog) {
        //这里是首次申请，或者没授权
        showRationaleDialog(this, title, denied, launcher, status, permanent, permission, message)
    } else if (isShowDialog && status === PermissionStatus.REFUSE) {
        //这里是首次申请，或者没授权
        showRationaleDialog(this, title, denied, launcher, status, permanent, permission, message)
    } else if (status === PermissionStatus.REFUSE_PERMANENT) {
        //权限被拒绝
        if (permanent != null) {
            permanent.invoke()
        } else {
            PermisstionSettingUtils.openSettings()
        }
    } else {
        //没授权，直接申请
        launcher.launch(permission)
    }
    // When permissions were already granted, the returned launcher has already been unregistered.
    return launcher
}

/**
 * Shows a non-cancelable dialog with the default title and message when none are given. Cancel
 * reports denial the same way the result callback does, then unregisters the launcher. Confirm
 * sends REFUSE_PERMANENT to the permanent handler or settings and otherwise launches the request.
 */
private fun showRationaleDialog(
    activity: ComponentActivity,
    title: String?,
    denied: (() -> Unit)?,
    launcher: ActivityResultLauncher<Array<String>>,
    status: PermissionStatus,
    permanent: (() -> Unit)?,
    permission: Array<String>,
    message: String?
) {
    MaterialDialog(activity).cancelable(
        false
    ).title(
        null,
        title ?: ResUtils.getString(R.string.permission_rationale_title)
    ).message(null, message ?: ResUtils.getString(R.string.permission_rationale), null)
        .negativeButton(R.string.base_dialog_cancel, null) {
            if (denied != null) {
                denied.invoke()
            } else {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
            }
            launcher.unregister()
        }.positiveButton(
            R.string.base_dialog_confirm, null
        ) { dialog ->
            if (status === PermissionStatus.REFUSE_PERMANENT) {
                //权限被拒绝
                if (permanent != null) {
                    permanent.invoke()
                } else {
                    PermisstionSettingUtils.openSettings()
                }
            } else {
                launcher.launch(permission)
            }
        }
        .show()
}




/**
 * 活动：显示空数据视图
 * @receiver BaseActivity
 */
fun BaseActivity.showActivityText(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) =
    (this as? BaseMvvmActivity<*>)?.switchService?.showEmpty(ContextData(text, buttonText = ""))

/**
 * 片段：显示空数据视图
 * @receiver BaseFragment
 */
fun BaseFragment.showFragmentText(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) =
    (this as? BaseMvvmFragment<*>)?.switchService?.showEmpty(ContextData(text, buttonText = ""))

/**
 * 视图模型：显示空数据视图
 * @receiver BaseViewModel
 */
fun BaseViewModel.showViewModelText(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) =
    this.showEmpty(ContextData(text, buttonText = ""))

/**
 * 加载切换服务：显示空数据视图
 * @receiver LoadSwitchService
 */
fun LoadSwitchService.showLoadSwitchText(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) =
    this.showEmpty(ContextData(text, buttonText = ""))
