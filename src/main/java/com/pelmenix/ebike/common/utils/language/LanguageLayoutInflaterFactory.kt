/*
 * Acts as a hook on layout inflation that re-reads string references from the raw XML attributes
 * and sets them again through the activity. This makes text, hints, toolbar titles and checkbox
 * labels show the strings for that activity's locale. invoke picks or builds the view,
 * resolveResourceAttr turns an attribute into a string, and applyLanguageToView decides which
 * attributes apply to which view type.
 */
package com.pelmenix.ebike.common.utils.language

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.welranor.animcheckbox.AnimCheckBox
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.ui.resources.ResUtils
import kotlin.jvm.functions.Function5

/**
 * 布局加载工厂
 */
class LanguageLayoutInflaterFactory(private val activity: Activity) :
    Function5<View?, String, Context, AttributeSet, View?, View?> {

    private val autoNamespace = "http://schemas.android.com/apk/res-auto"
    private val androidNamespace = "http://schemas.android.com/apk/res/android"

    /**
     * 解析资源属性
     * @param valueName 属性名（如 "text", "stb_title"）
     */
    private fun resolveResourceAttr(attrs: AttributeSet, isAndroidSystem: Boolean, valueName: String): String? {
        val namespace = if (isAndroidSystem) androidNamespace else autoNamespace
        val str = attrs.getAttributeValue(namespace, valueName)
        // Compiled layouts report a resource reference as @ plus its decimal id: "@2131820545"
        // gives id 2131820545, which is looked up through the activity. Literal text or a
        // non-numeric reference gives null, and the view keeps what was inflated.
        return if (str != null && str.startsWith("@")) {
            try {
                str.substring(1).toIntOrNull()?.let { getStringById(it) }
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * 根据属性中的资源 id 重新设置文字
     */
    private fun applyLanguageToView(view: View, attrs: AttributeSet) {
        if (view is TextView) {
            resolveResourceAttr(attrs, true, "text")?.let { view.text = it }
            resolveResourceAttr(attrs, true, "hint")?.let { view.hint = it }
        }
        // The type checks are independent, so a view that matches more than one type gets each
        // update.
        if (view is SuperToolBar) {
            resolveResourceAttr(attrs, false, "stb_title")?.let { view.setTitleText(it) }
        }
        if (view is AnimCheckBox) {
            resolveResourceAttr(attrs, false, "ab_text")?.let { view.setText(it) }
        }
    }

    /**
     * 通用入口：处理所有 View 的属性替换
     */
    override fun invoke(parent: View?, name: String, context: Context, attrs: AttributeSet, view: View?): View? {
        // A view made earlier in the chain is reused. Otherwise only SuperToolBar is built here;
        // any other name, or a constructor failure, returns null and no text is applied.
        val finalView = view ?: try {
            createView(name, context, attrs)
        } catch (e: Exception) {
            null
        }
        finalView?.let { applyLanguageToView(it, attrs) }
        return finalView
    }

    private fun createView(name: String, context: Context, attrs: AttributeSet): View? {
        return when (name) {
            SuperToolBar::class.java.name -> SuperToolBar(context, attrs)
            else -> null
        }
    }


    private fun getStringById(id: Int): String? {
        return ResUtils.getString(activity, id)
    }
}
