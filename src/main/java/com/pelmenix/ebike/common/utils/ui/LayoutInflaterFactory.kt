package com.pelmenix.ebike.common.utils.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.pelmenix.ebike.common.utils.language.LanguageLayoutInflaterFactory

/**
 * 每个界面的布局加载：先由 AppCompat 创建控件，再按当前语言重新设置文字
 */
object LayoutInflaterFactory {

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                install(activity)
            }
        })
    }

    /**
     * 在界面 onCreate 之前装上工厂；已有工厂时不替换
     */
    fun install(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        if (inflater.factory2 != null || inflater.factory != null) {
            return
        }
        val language = LanguageLayoutInflaterFactory(activity)
        val delegate = (activity as? AppCompatActivity)?.delegate
        LayoutInflaterCompat.setFactory2(inflater, object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                val view = delegate?.createView(parent, name, context, attrs)
                return language(parent, name, context, attrs, view)
            }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
                return onCreateView(null, name, context, attrs)
            }
        })
    }
}
