/*
 * Measures like a normal GLSurfaceView, then in square mode overrides the height with the measured
 * width. changeSquare stores the mode and asks for a new layout so that it takes effect.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.short_video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Camera preview surface that can switch to a square: in square mode its height follows its
 * width.
 */
public class SquareGLSurfaceView extends GLSurfaceView {

    private boolean mIsSquare;

    public SquareGLSurfaceView(Context context) {
        super(context);
    }

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeSquare(boolean isSquare) {
        mIsSquare = isSquare;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height changes, so a parent offering 1080 × 1920 gets 1080 × 1080.
        if (mIsSquare) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width);
        }
    }
}
