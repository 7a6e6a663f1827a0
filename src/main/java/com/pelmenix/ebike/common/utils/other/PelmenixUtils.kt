/*
 * Stateless helpers for masking e-mail addresses, blending ARGB colours, checking power-save mode,
 * opening apps, schemes, the store or web pages, recolouring a toolbar as content scrolls, and
 * requesting the notification permission. Each launch helper goes through IntentUtils.startIntent
 * and uses its Boolean result to decide whether to fall back to a web address. onToolbarScrolled
 * turns a scroll offset into a 0–1 fraction and passes it to blendColor for icon and title
 * colours. The dialog and permission paths only act when an activity is available.
 */
package com.pelmenix.ebike.common.utils.other

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.supertoobar.ImageAction
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.AppUtils
import com.welranor.utils.assist.PowerUtils
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.status.StatusBarCompat
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.utils.extend.requestPermission
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.min

object PelmenixUtils {


    /**
     * 邮箱脱敏(***)
     */
    fun maskEmail(email: String): String {
        // Only the first two parts of the split are used. An input without "@" becomes its own
        // prefix, so "john" yields "j***n@".
        val emailList = email.split("@")
        val emailPrefix = emailList.getOrNull(0) ?: ""
        return if (emailPrefix.length >= 2) {
            val newPrefix = emailPrefix.substring(0, 1) + "***" + emailPrefix.substring(
                emailPrefix.length - 1, emailPrefix.length
            )
            newPrefix + "@" + (emailList.getOrNull(1) ?: "")
        } else {
            email
        }
    }

    /**
     * Each channel is interpolated linearly and then truncated. A fraction of 0 gives startColor
     * and 1 gives endColor. For red going from 255 to 0 at 0.5, the result is 255 + (0 − 255) ×
     * 0.5 = 127.5, which truncates to 127.
     */
    fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)
        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)
        return Color.argb(
            (startA + fraction * (endA - startA)).toInt(),
            (startR + (endR - startR) * fraction).toInt(),
            (startG + (endG - startG) * fraction).toInt(),
            (startB + (endB - startB) * fraction).toInt()
        )
    }

    /**
     * 检查是否开启省电模式
     */
    fun isPowerSaving(isShowTips: Boolean): Boolean =
        if (PowerUtils.isPowerSaveMode()) {
            //如果开启省电模式
            if (isShowTips) {
                // The method returns true in power-save mode whether or not the dialog can be
                // shown. With no current ComponentActivity, no tip appears.
                currentComponentActivity()?.let {
                    MaterialDialog(it).show {
                        title(R.string.ui_showmessage_tips)
                        message(R.string.ui_showmessage_power_saving)
                        okButton {
                        }
                    }
                }
            }
            true
        } else {
            false
        }


    /**
     * 打开App，不存在App时用浏览器打开Web地址
     */
    fun openAppOrWeb(packname: String, webUrl: String) {
        val lauchapp = AppUtils.app.packageManager.getLaunchIntentForPackage(packname)
        // Falls through to the web URL when the package name is empty, when the package has no
        // launch intent, or when starting it fails.
        if (packname.isNotEmpty()) {
            val launchIntent =
                AppUtils.app.packageManager.getLaunchIntentForPackage(packname)
            //存在App跳转到App
            if (launchIntent != null && IntentUtils.startIntent(launchIntent)) {
                return
            }
        }
        //不存在App跳转到Web
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        IntentUtils.startIntent(intent)
    }

    /**
     * 打开应用商店
     *
     * @param apkUrl 打开浏览器的apk安装地址
     */
    fun openMarket(apkUrl: String) {
        // The store intent is pinned to the Play Store package and is built from this app's own
        // package name. If startIntent reports failure, the apk URL is opened instead; openUrl
        // ignores an empty URL.
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.packageName))
        intent.setPackage("com.android.vending")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!IntentUtils.startIntent(intent)) {
            //商店打不开，用浏览器打开apk地址
            openUrl(apkUrl)
        }
    }


    /**
     * 打开Scheme ，或者Web地址
     */
    fun openSchemeOrWeb(schemeUrl: String, webUrl: String) {
        // An empty scheme skips straight to the web URL. So does a scheme whose intent cannot be
        // started.
        if (schemeUrl.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
            //存在App跳转到App
            if (IntentUtils.startIntent(intent)) {
                return
            }
        }
        //不存在App跳转到Web
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        IntentUtils.startIntent(intent)
    }

    /**
     * 打开Url地址
     */
    fun openUrl(url: String) {
        // An empty URL does nothing and reports nothing.
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            IntentUtils.startIntent(intent)
        }
    }

    /**
     * 正则表达式 用于匹配文本中的Url
     */
    private val urlPattern = Pattern.compile(
        "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)"
    )


    /**
     * titleRoot滑动事件
     *
     * @param totalScrollRange      滚动总高度
     * @param verticalOffset        滚动位置
     * @param toolbar               toolbar
     * @param defaultColor          默认主色调（toolbar的背景色）
     * @param startColor            开始过渡渐变色（toolbar上的图标和字体颜色）
     * @param endColor              结束过渡渐变色（toolbar上的图标和字体颜色）
     * @param titleAlpha            toolbar的中间布局是否变色，true透明渐变，false颜色渐变
     * @param statusBar             状态栏变色
     */
    fun onToolbarScrolled(
        totalScrollRange: Int,
        verticalOffset: Int,
        toolbar: SuperToolBar,
        defaultColor: Int = ResUtils.getColor(R.color.activity_backgound),
        startColor: Int = ResUtils.getColor(R.color.white),
        endColor: Int = ResUtils.getColor(R.color.icon_def_color),
        titleAlpha: Boolean = true,
        statusBar: StatusBarCompat? = null,
    ) {
        // This guard keeps the division below from running with a zero range.
        if (totalScrollRange <= 0)
            return
        // For example, a range of 200 with an offset of −150 gives 0.75. An offset of −300 gives
        // 1.5, which the next line clamps to 1.
        val fraction = abs(verticalOffset) / (totalScrollRange * 1F)
        val alphaFraction = min(fraction, 1f)
        // The background keeps defaultColor's RGB but takes its alpha from the fraction, so it is
        // transparent at the top and opaque when fully collapsed.
        val mainColor = ColorUtils.withAlpha(defaultColor, alphaFraction)
        //toolbar上的图标和字体颜色过度渐变
        val colorAnimation: Int = blendColor(alphaFraction, startColor, endColor)
        if (alphaFraction <= 1) {
            //系统提供的返回按钮
            toolbar.backButton?.setColorFilter(colorAnimation)
            //背景色
            toolbar.setBackgroundColor(mainColor)
            toolbar.setBarColor(mainColor)
            //中间
            if (titleAlpha) {
                toolbar.centerLayout.alpha = alphaFraction
            } else {
                toolbar.setTitleColor(colorAnimation)
            }
            //右边
            repeat(toolbar.actionCount) {
                val action = toolbar.getAction(it)
                // Actions tagged with key 1 set to true keep their own colour. Actions with a null
                // or false tag are recoloured, but only if they are ImageActions.
                if ((action.getTag(1) as Boolean?) != true && action is ImageAction) {
                    action.setIconColor(colorAnimation)
                }
            }
        }
        // Below 0.8 the toolbar is still mostly transparent, so the status bar uses darkIcons() regardless
        // of the toolbar colour.
        if ((alphaFraction < 0.8) || ColorUtils.isLight(mainColor)) {
            statusBar?.darkIcons()
        } else {
            // Light status-bar icons are used only when the fraction is at least 0.8 and the
            // toolbar colour is not light.
            statusBar?.lightIcons()
        }
    }

    /**
     * 检测并申请通知权限
     */
    fun postNotification(
        activity: ComponentActivity?,
        permanent: (() -> Unit)? = null,
        denied: (() -> Unit)? = null,
        success: (() -> Unit)? = null,
    ) {
        //版本33以下不需要申请，直接成功
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || AppUtils.app
                .applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU
        ) {
            // On devices or target SDKs below 33 the permission is not runtime-gated, so success
            // runs at once and the activity is not used.
            success?.invoke()
        } else {
            // With a null activity, no request is made and none of the three callbacks is invoked.
            activity?.requestPermission(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                ResUtils.getString(R.string.permission_post_notifications),
                isShowDialog = true,
                permanent = permanent,
                denied = denied,
                success = {
                    success?.invoke()
                }
            )
        }
    }
}
