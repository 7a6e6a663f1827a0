/*
 * A SuperRefreshLayout whose refresh indicator colours come from four theme attributes, read once
 * when the view is constructed.
 */
package com.pelmenix.ebike.common.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welranor.xrecycleview.SuperRefreshLayout;
import com.pelmenix.ebike.common.R;

public class AppRefreshLayout extends SuperRefreshLayout {
    public AppRefreshLayout(@NonNull Context context) {
        // Delegates so that the colour setup below runs for both constructors.
        this(context, null);
    }

    public AppRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the attributes from the current theme in array order, so indexes 0 to 3 below
        // match Color1 to Color4.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                new int[]{
                        R.attr.SwipeRefreshLayout_Color1,
                        R.attr.SwipeRefreshLayout_Color2,
                        R.attr.SwipeRefreshLayout_Color3,
                        R.attr.SwipeRefreshLayout_Color4
                });
        // Any attribute the theme leaves undefined falls back to red.
        setColorSchemeColors(a.getColor(0, Color.RED),
                a.getColor(1, Color.RED),
                a.getColor(2, Color.RED),
                a.getColor(3, Color.RED));
        // Releases the TypedArray once all four colours are read; it must not be used after this.
        a.recycle();
    }
}
