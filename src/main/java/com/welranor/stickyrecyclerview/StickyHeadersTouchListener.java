/*
 * Never intercepts and ignores every event, so registering it leaves all touches to the
 * RecyclerView's normal handling.
 */
package com.welranor.stickyrecyclerview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersTouchListener implements RecyclerView.OnItemTouchListener {


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
