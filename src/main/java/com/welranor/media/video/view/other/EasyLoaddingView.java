/*
 * Draws a three-quarter ring that spins once a second while running and draws nothing while idle.
 * start sets the running state and starts an endless animator whose value becomes the arc's
 * rotation. reset stops the animator and clears the angle, and leaving the window cancels the
 * animation.
 */
package com.welranor.media.video.view.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 播放器的加载圈：{@link #start()} 开始转，{@link #reset()} 停下；currentState 0 为停止，1 为转动中
 */
public class EasyLoaddingView extends View {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;
    private int currentState = STATE_IDLE;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);

    public EasyLoaddingView(Context context) {
        this(context, null);
    }

    public EasyLoaddingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyLoaddingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Runs from 0 to 360 in 1000 ms, linearly and without end, so the arc turns at an even one
        // revolution per second.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public int getCurrentState() {
        return currentState;
    }

    /** 开始转 */
    public void start() {
        currentState = STATE_RUNNING;
        // Calling start while the animator already runs leaves the animation where it is instead
        // of jumping back to 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** 停下 */
    public void reset() {
        currentState = STATE_IDLE;
        animator.cancel();
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 40 dp a side; resolveSize keeps an exact size from the parent and caps the
        // size at an at-most limit.
        int def = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentState != STATE_RUNNING) {
            return;
        }
        // Fits the largest centred square, inset by half the stroke so the stroke stays inside the
        // view. For example, a 100 by 80 view with a 6 px stroke gets a square from 13, 3 to 87,
        // 77.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        rect.set(left + half, top + half, left + size - half, top + size - half);
        // Subtracting 90 makes angle 0 start the arc at the top, and the 270 sweep leaves a
        // quarter gap that turns with angle.
        canvas.drawArc(rect, angle - 90, 270, false, paint);
    }
}
