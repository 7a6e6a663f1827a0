/*
 * Binds the base_dialog_loadding layout, exposing a CircleProgressView and a TextView under a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent, then calls bind.
 * bind looks up circleProgressBar first and content second, and throws if either is absent.
 */
package com.pelmenix.ebike.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.circleprogress.CircleProgressView;
import com.pelmenix.ebike.libcore.R;

public final class BaseDialogLoaddingBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressView circleProgressBar;

    @NonNull
    public final TextView content;

    private BaseDialogLoaddingBinding(@NonNull LinearLayout rootView,
                                      @NonNull CircleProgressView circleProgressBar, @NonNull TextView content) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogLoaddingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the false flag leaves attaching to the check
        // below.
        View root = inflater.inflate(R.layout.base_dialog_loadding, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogLoaddingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order and the first null one exits this block, leaving id on that view;
        // for example, a missing content leaves id equal to R.id.content.
        missingId:
        {
            id = R.id.circleProgressBar;
            CircleProgressView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Reached only when both views exist; the root cast fails if the layout root is not a
            // LinearLayout.
            return new BaseDialogLoaddingBinding((LinearLayout) rootView, circleProgressBar, content);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
