/*
 * Pairs a header view with the canvas to draw it on. setCanvas must come before draw, which
 * renders the view onto that canvas.
 */
package com.welranor.stickyrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class StickyRootView {
    View view;
    Canvas canvas;

    public StickyRootView(Context context) {

    }

    public void setView(View view) {
        this.view = view;

    }

    public View getView() {
        return view;
    }

    public void setCanvas(Canvas c) {
        this.canvas = c;
    }

    public void draw() {
        view.draw(canvas);
    }
}
