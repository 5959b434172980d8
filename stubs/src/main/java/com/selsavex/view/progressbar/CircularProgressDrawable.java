// Stand-in for the maker's view library's CircularProgressDrawable: a ring whose coloured arc grows
// clockwise from the top with the progress (0 to 1) over a full outline circle. "progress" and
// "ringColor" can be animated with ObjectAnimator.
package com.selsavex.view.progressbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircularProgressDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final int mRingWidth;
    private final int mOutlineColor;
    private int mRingColor;
    private float mProgress;

    private CircularProgressDrawable(int ringWidth, int outlineColor, int ringColor) {
        mRingWidth = ringWidth;
        mOutlineColor = outlineColor;
        mRingColor = ringColor;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringWidth);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidateSelf();
    }

    public void setRingColor(int ringColor) {
        mRingColor = ringColor;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height()) - mRingWidth;
        float left = bounds.centerX() - size / 2f;
        float top = bounds.centerY() - size / 2f;
        mArcBounds.set(left, top, left + size, top + size);

        mPaint.setColor(mOutlineColor);
        canvas.drawOval(mArcBounds, mPaint);
        mPaint.setColor(mRingColor);
        canvas.drawArc(mArcBounds, -90, 360 * Math.max(0f, Math.min(1f, mProgress)), false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {

        private int mRingWidth;
        private int mOutlineColor;
        private int mRingColor;

        /**
         * In px.
         */
        public Builder setRingWidth(int ringWidth) {
            mRingWidth = ringWidth;
            return this;
        }

        public Builder setOutlineColor(int outlineColor) {
            mOutlineColor = outlineColor;
            return this;
        }

        public Builder setRingColor(int ringColor) {
            mRingColor = ringColor;
            return this;
        }

        public CircularProgressDrawable create() {
            return new CircularProgressDrawable(mRingWidth, mOutlineColor, mRingColor);
        }
    }
}
