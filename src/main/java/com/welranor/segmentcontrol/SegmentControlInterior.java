/*
 * Draws a horizontal segmented selector: a rounded background, a rounded pill under the selected
 * item, and the item texts centered in equal-width cells. Texts, colors, gaps, corner radius and
 * text size come from XML attributes read once in the constructor. onMeasure derives itemWidth and
 * itemHeight from the text with the most characters plus gaps, or from an exact size. All motion
 * goes through offsetX, the x center of the pill: taps animate it to the tapped cell via
 * selectIndex, drags move it with scrollBy, and release snaps it with snapToNearest. While an
 * animator runs, touches are refused and texts are drawn at reduced alpha.
 */
package com.welranor.segmentcontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;

/**
 * ************************
 * 描述：分段控制器实现类
 * *************************
 */

public class SegmentControlInterior extends View {
    //文字列表
    private String[] texts;
    //文字大小
    private int textSize;
    /**
     * Padding in px on each side of the longest text: itemWidth is 2 * horizonGap plus text width
     * and itemHeight is 2 * verticalGap plus text height, unless an exact measure spec overrides
     * them.
     */
    private int horizonGap, verticalGap;
    private int backgroundColor;
    /**
     * Cell size in px, set in onMeasure. Every cell shares one width, so cell i spans i *
     * itemWidth to (i + 1) * itemWidth. Both stay 0 until a measure pass runs with at least one
     * text.
     */
    private float itemWidth = 0, itemHeight = 0;
    /**
     * Holds null, two or three colors. When it is null, the pill is filled with backgroundColor,
     * which applyDefaultPaint left on the shared paint.
     */
    private int gradualColors[];
    private int defaultTextColor;
    private int selectTextColor;
    private int cornerRadius;
    /**
     * The committed selection. It changes when an animator ends, or at once in selectIndex before
     * the first layout. It is not checked against getCount.
     */
    private int selectedIndex;
    private Paint paint;
    /**
     * Recomputed on every measure as selectedIndex * itemWidth + itemWidth / 2; for example,
     * itemWidth 100 and index 2 give 250.
     */
    private float offsetX = 0; // The center of the selected item
    /**
     * Platform drag threshold in px. A move must get farther than this from the down point before
     * the gesture counts as a drag.
     */
    private float touchSlop;

    /**
     * Reset on each ACTION_DOWN. It decides whether ACTION_UP is handled as a tap or as the end of
     * a drag.
     */
    private boolean dragging = false;
    private Rect textBounds = new Rect();
    private float downX;
    /**
     * The x already applied to the pill, so each move scrolls only by the increment since the
     * previous move.
     */
    private float lastX;
    private float downY;
    /**
     * True from an animator's start to its end. While it is set, onTouchEvent and setCurrentIndex
     * refuse input and drawTexts dims the text to 70% alpha.
     */
    private boolean animating = false;
    private boolean interactive = false;
    /**
     * Set by the first onLayout. Before that, selectIndex jumps without animating, because the
     * cell size may still be 0.
     */
    private boolean laidOut = false;

    public SegmentControlInterior(Context context) {
        this(context, null);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 获取Item的数量
     *
     * @return
     */
    public int getCount() {
        // Zero when no sci_texts attribute was given, which makes measuring and text drawing skip
        // their text work.
        return texts == null ? 0 : texts.length;
    }

    /**
     * 设置Item点击事件的监听器
     *
     * @param listener
     */
    public void setListener(OnItemClickListener listener) {

    }

    /**
     * 获取渐变色
     *
     * @return
     */
    public int[] getGradualColor() {
        return gradualColors;
    }

    private LinearGradient buildGradient() {
        // Works on a copy so the swap never reorders the array returned by getGradualColor. Returns
        // no gradient if no second gradual color was set in XML and setGradualColor was never
        // called, because gradualColors stays null.
        if (gradualColors == null) {
            return null;
        }
        int colors[] = gradualColors.clone();
        if (gradualColors.length == 2) {
            // With two colors, swap them once the selection is past the middle of the control
            if (offsetX >= getCount() * itemWidth / 2)
            {
                colors[0] = gradualColors[1];
                colors[1] = gradualColors[0];
            }

        }

        // The gradient runs across one item width from x 0. Because drawSelection translates the
        // canvas first, it spans the pill exactly once. A null positions array spaces the colors
        // evenly.
        return new LinearGradient(0, 0, itemWidth, 0, colors, null, Shader.TileMode.REPEAT);
    }

    private void drawSelection(Canvas canvas) {

        // A null gradient clears the shader, so the pill takes the paint's current color.
        paint.setShader(buildGradient());
        paint.setAlpha(255);
        canvas.save();
        // Moves the origin to the pill's left edge, half a cell left of offsetX; with itemWidth
        // 100 and offsetX 250, the pill spans 200 to 300.
        canvas.translate(offsetX - itemWidth / 2, 0);
        RectF rectF = new RectF(0, 0, itemWidth, itemHeight);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        canvas.restore();
    }

    private void drawTexts(Canvas canvas) {
        if (getCount() <= 0) {
            return;
        }
        paint.setShader(null);
        paint.setAlpha(255);
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            // The selected color follows the cell under the pill center rather than selectedIndex,
            // so the highlight moves during a drag; offsetX 250 with itemWidth 100 highlights cell
            // 2.
            if ((int) (offsetX / itemWidth) == i) {
                paint.setColor(selectTextColor);
            } else {
                paint.setColor(defaultTextColor);
            }

            double alpha = 1.0;
            if (animating) {
                alpha = 0.7;
            }
            paint.setAlpha((int) (255 * alpha));

            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Font top is negative and bottom is positive, so this baseline puts the midpoint of
            // the glyph box at half the view height.
            int baseline = (getHeight() - fontMetrics.top - fontMetrics.bottom) / 2;

            // The paint is center-aligned, so x is the middle of cell i.
            canvas.drawText(text, itemWidth * (i + 0.5f), baseline, paint);
        }
    }

    private void snapToNearest() {
        float oldOffset = offsetX;
        // Truncation picks the cell that contains the pill center; offsetX 170 with itemWidth 100
        // gives index 1 and target 150.
        final int index = (int) (oldOffset / itemWidth);
        final float newOffset = index * itemWidth + itemWidth / 2;

        ValueAnimator va = ValueAnimator.ofFloat(oldOffset, newOffset);
        double far = Math.abs(oldOffset - newOffset) / itemWidth;
        // Duration scales with the distance in cells, with a floor of half a cell. A 20px gap at
        // itemWidth 100 is 0.2, raised to 0.5, giving 100ms; a full cell gives 200ms.
        va.setDuration((long) (Math.max(far, 0.5) * 200));
        va.setInterpolator(new OvershootInterpolator());
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (selectedIndex != index) {
                    selectedIndex = index;
                }
                animating = false;
            }
        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.start();
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // sci_texts is a single string split on '|', so "A|B|C" yields three items. A missing
        // attribute leaves texts null and getCount 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControlInterior);
        String textsStr = a.getString(R.styleable.SegmentControlInterior_sci_texts);
        if (textsStr != null) {
            texts = textsStr.split("\\|");
        }

        backgroundColor = a.getColor(R.styleable.SegmentControlInterior_sci_default_color, 0xffffffff);
        int color1 = a.getColor(R.styleable.SegmentControlInterior_sci_gradual_color1, 0xff4ce3f4);
        int color2 = a.getColor(R.styleable.SegmentControlInterior_sci_gradual_color2, 0xffffffff);
        int color3 = a.getColor(R.styleable.SegmentControlInterior_sci_gradual_color3, 0xffffffff);
        // The gradient is set only when color2 is given. color3 counts only together with color2,
        // and color1 alone leaves gradualColors null.
        if (a.hasValue(R.styleable.SegmentControlInterior_sci_gradual_color2)) {
            if (a.hasValue(R.styleable.SegmentControlInterior_sci_gradual_color3)) {
                this.gradualColors = new int[]{color1, color2, color3};
            } else {
                this.gradualColors = new int[]{color1, color2};
            }
        }

        defaultTextColor = a.getColor(
                R.styleable.SegmentControlInterior_sci_default_text_color, 0xff000000);
        selectTextColor = a.getColor(
                R.styleable.SegmentControlInterior_sci_select_text_color, 0xffffffff);

        int defaultGap = dpToPx(10);
        // When sci_gaps is present, its value replaces the 10dp fallback for both sci_horizon_gap
        // and sci_vertical_gap; those two attributes still take precedence when set.
        if (a.hasValue(R.styleable.SegmentControlInterior_sci_gaps)) {
            defaultGap = a.getDimensionPixelSize(R.styleable.SegmentControlInterior_sci_gaps, -1);
            if (defaultGap > 0) {
                this.horizonGap = this.verticalGap = defaultGap;
            }
        }
        this.horizonGap = a.getDimensionPixelSize(R.styleable.SegmentControlInterior_sci_horizon_gap, defaultGap);
        this.verticalGap = a.getDimensionPixelSize(R.styleable.SegmentControlInterior_sci_vertical_gap, defaultGap);

        cornerRadius = a.getDimensionPixelSize(R.styleable.SegmentControlInterior_sci_corner_radius, dpToPx(15));
        textSize = a.getDimensionPixelSize(R.styleable.SegmentControlInterior_android_textSize, dpToPx(18));


        // Recycled only after the last attribute read, because the TypedArray must not be used
        // after it is recycled.
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    //测量最长文字实际所占的范围
    private void measureTextBounds() {
        // Keeps the first text with the most characters, then measures its pixel bounds at the
        // paint's text size. texts must be non-empty, which onMeasure ensures by checking getCount
        // first.
        String longest = texts[0];
        for (int i = 1; i < texts.length; i++) {
            if (texts[i].length() > longest.length()) {
                longest = texts[i];
            }
        }
        paint.getTextBounds(longest, 0, longest.length(), textBounds);
    }

    private void selectIndex(final int index) {
        // Starts from the committed cell's center rather than the current offsetX, so the
        // animation begins at the selected cell.
        offsetX = selectedIndex * itemWidth + itemWidth / 2;

        // Before layout, the index is committed directly. offsetX keeps the old cell's center
        // until the next onMeasure recomputes it from selectedIndex.
        if (!laidOut) {
            selectedIndex = index;
            animating = false;
            invalidate();
            return;
        }
        // A fixed 200ms overshoot animation. selectedIndex changes only when it ends, so drawing
        // uses offsetX in the meantime.
        ValueAnimator va = ValueAnimator.ofFloat(offsetX, index * itemWidth + itemWidth / 2);
        va.setDuration(200);
        va.setInterpolator(new OvershootInterpolator());
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                selectedIndex = index;
            }
        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (float) animation.getAnimatedValue();
                offsetX = offset;
                invalidate();
            }
        });
        va.start();
    }

    private void applyDefaultPaint() {
        // Resets the shared paint before the background fill, because drawSelection and drawTexts
        // leave a shader, color and alpha on it.
        paint.setColor(backgroundColor);
        paint.setShader(null);
        paint.setAlpha(0xff);
    }

    private void scrollBy(int distance) {
        offsetX += distance;
        // Keeps the pill center between the first and last cell centers; with 3 cells of 100px,
        // offsetX stays within 50 to 250.
        if (offsetX < itemWidth / 2) {
            offsetX = itemWidth / 2;
        } else if (offsetX > getCount() * itemWidth - itemWidth / 2) {
            offsetX = getCount() * itemWidth - itemWidth / 2;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyDefaultPaint();

        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        drawSelection(canvas);
        drawTexts(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
    }

    /**
     * 测量控件实际的大小（不包含padding和margin）
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode_x = MeasureSpec.getMode(widthMeasureSpec);//模式分为三种 MeasureSpec.EXACTLY精确值模式  MeasureSpec.AT_MOST 丈量上限 ,MeasureSpec.UNSPECIFIED 未指定 一般很少用到
        int mode_y = MeasureSpec.getMode(heightMeasureSpec);
        int size_x = MeasureSpec.getSize(widthMeasureSpec);//具体模式下的宽高
        int size_y = MeasureSpec.getSize(heightMeasureSpec);

        if (getCount() > 0) {
            measureTextBounds();
            itemWidth = horizonGap * 2 + textBounds.width();
            itemHeight = verticalGap * 2 + textBounds.height();
            if (mode_x == MeasureSpec.AT_MOST || mode_x == MeasureSpec.UNSPECIFIED) {
                // When wrapping or unconstrained, the width is count * itemWidth; 3 items of 120px
                // ask for 360px.
                size_x = (int) (itemWidth * getCount());
            } else if (mode_x == MeasureSpec.EXACTLY) {
                // An exact width is split evenly regardless of text width; 300px across 4 items
                // gives itemWidth 75.
                itemWidth = 1.0f * size_x / getCount();
            }

            if (mode_y == MeasureSpec.AT_MOST || mode_y == MeasureSpec.UNSPECIFIED) {
                size_y = (int) (itemHeight);
            } else if (mode_y == MeasureSpec.EXACTLY) {
                itemHeight = size_y;
            }
        } else {
            // With no texts, the view is made square from the width spec size.
            size_y = size_x;
        }

        // Recentering on every measure drops any drag offset and puts the pill on selectedIndex.
        offsetX = itemWidth * selectedIndex + itemWidth / 2;
        setMeasuredDimension(size_x, size_y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false during an animation also declines ACTION_DOWN, so the rest of that
        // gesture is not delivered here.
        if (animating) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = lastX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = event.getX();
                float currY = event.getY();
                // Each axis is truncated to whole pixels. The move that first crosses touchSlop
                // only starts the drag and is not applied to the pill.
                if (!dragging) {
                    int dx = (int) (currX - downX);
                    int dy = (int) (currY - downY);
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    if (distance > touchSlop) {
                        dragging = true;
                    }
                } else if ((int) (downX / itemWidth) == selectedIndex) {
                    int dx = (int) (currX - lastX);
                    scrollBy(dx);
                    lastX = currX;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap selects the cell under the down point, not the up point.
                    int index = (int) (downX / itemWidth);
                    if (selectedIndex != index) {
                        selectIndex(index);

                    }
                } else {
                    snapToNearest();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setCurrentIndex(int index) {
        // Ignored when the index is already selected or while an animator runs.
        if (selectedIndex == index) {
            return;
        }
        if (animating) {
            return;
        }
        selectIndex(index);
        invalidate();
    }

    public void setGradualColor(int[] colors) {
        // The array is stored as passed. buildGradient swaps colors in a clone, and with exactly
        // two colors the swap depends on the pill's position.
        this.gradualColors = colors;
        invalidate();
    }

    public interface OnItemClickListener {
    }
}
