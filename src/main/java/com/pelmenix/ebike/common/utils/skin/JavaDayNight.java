/*
 * Static helper that creates an AppCompatDelegate attached to no activity or window.
 */
package com.pelmenix.ebike.common.utils.skin;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import com.welranor.utils.AppUtils;

public abstract class JavaDayNight {

    /**
     * 使用应用上下文创建不绑定窗口的 AppCompatDelegate
     */
    public static AppCompatDelegate createAppCompatDelegate() {
        // Casting null to Window picks the create overload that takes a Window over the one that
        // takes an Activity.
        return AppCompatDelegate.create(AppUtils.INSTANCE.getApp(), (Window) null, null);
    }
}
