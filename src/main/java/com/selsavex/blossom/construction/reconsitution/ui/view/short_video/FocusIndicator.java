/*
 * Shows a stroked rectangle over its bounds, in a colour chosen by the focus state. focus shows it
 * with no timeout, while focusSuccess and focusFail queue a hide after RESULT_SHOW_MILLIS. Every
 * call first removes any pending hide, so a new focus started during that delay keeps the frame
 * visible.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.short_video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square frame drawn where the user tapped to focus: white while focusing, green on success, red
 * on failure. A result stays briefly and then the frame hides; cancelling hides it at once.
 */
public class FocusIndicator extends View {

    /**
     * How long, in ms, a success or failure colour stays before the frame hides.
     */
    private static final long RESULT_SHOW_MILLIS = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.INVISIBLE);
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Hidden until the first focus call.
        setVisibility(View.INVISIBLE);
    }

    public void focus() {
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
        postDelayed(mHideRunnable, RESULT_SHOW_MILLIS);
    }

    public void focusFail() {
        show(Color.RED);
        postDelayed(mHideRunnable, RESULT_SHOW_MILLIS);
    }

    public void focusCancel() {
        removeCallbacks(mHideRunnable);
        setVisibility(View.INVISIBLE);
    }

    private void show(int color) {
        // Removing the pending hide first keeps an earlier delayed hide from cutting this display
        // short.
        removeCallbacks(mHideRunnable);
        mPaint.setColor(color);
        setVisibility(View.VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole line inside the view, e.g. a 6 px stroke at
        // density 3 is drawn 3 px in from each edge.
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
    }
}
