/*
 * Draws a row of step circles joined by a line, each with a label under it, coloured by how far
 * progress has reached. Callers set labels, the completed position and colours through chained
 * setters, then call drawView. onMeasure sizes the height from the radius, a gap and the font's
 * line height. onDraw divides the content width into equal cells, one per label, and centres each
 * step in its cell.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.customer_info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal step bar: one circle per label on a line, with the label under it. Steps up to the
 * completed position (zero-based, -1 for none) and the line between them take the progress
 * colour, the rest the bar colour. Setters chain; drawView applies them.
 */
public class StepsView extends View {

    /**
     * Never null, because setLabels turns null into an empty array. onDraw draws nothing for zero
     * labels.
     */
    private String[] mLabels = new String[0];
    /**
     * Index of the last completed step. Any negative value leaves every step in the bar colour,
     * and values past the end are clamped in onDraw.
     */
    private int mCompletedPosition = -1;
    private int mBarColorIndicator = Color.LTGRAY;
    private int mProgressColorIndicator = Color.YELLOW;
    private int mLabelColorComplete = Color.YELLOW;
    private int mLabelColorIndicator = Color.GRAY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for the radius, the gap and the stroke width.
     */
    private final float mDensity;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp label text, following the user's font size setting through scaledDensity.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public StepsView setLabels(String[] labels) {
        mLabels = labels == null ? new String[0] : labels;
        return this;
    }

    public StepsView setCompletedPosition(int completedPosition) {
        mCompletedPosition = completedPosition;
        return this;
    }

    public StepsView setBarColorIndicator(int color) {
        mBarColorIndicator = color;
        return this;
    }

    public StepsView setProgressColorIndicator(int color) {
        mProgressColorIndicator = color;
        return this;
    }

    public StepsView setLabelColorComplete(int color) {
        mLabelColorComplete = color;
        return this;
    }

    public StepsView setLabelColorIndicator(int color) {
        mLabelColorIndicator = color;
        return this;
    }

    /**
     * The setters only store values, so this applies them: requestLayout re-runs onMeasure and
     * invalidate redraws with the new state.
     */
    public void drawView() {
        requestLayout();
        invalidate();
    }

    private float getRadius() {
        // 6 dp, e.g. 18 px at density 3.
        return 6 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Circle, a gap and one line of text, plus padding.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // With density 3 and no padding this is 36 px of circle, a 24 px gap and one text line,
        // truncated to int.
        int height = (int) (getPaddingTop() + getRadius() * 2 + 8 * mDensity + (fm.descent - fm.ascent) + getPaddingBottom());
        // The width comes from the parent's spec. The height is only a wish, which resolveSize
        // caps under AT_MOST and replaces under EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLabels.length;
        if (count == 0) {
            return;
        }
        float radius = getRadius();
        float left = getPaddingLeft();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;
        // Step i is centred in its cell, e.g. 4 steps on 400 px sit at 50, 150, 250 and 350.
        float firstX = left + cellWidth / 2;
        float lastX = left + cellWidth * (count - 0.5f);
        // A position past the last label acts as the last one, e.g. 7 with 4 labels acts as 3.
        int completed = Math.min(mCompletedPosition, count - 1);

        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(mBarColorIndicator);
        canvas.drawLine(firstX, cy, lastX, cy, mPaint);
        // With completed 0 only the first circle is done, so there is no segment to colour. The
        // segment ends at the completed step's centre, e.g. completed 2 of 4 labels on 400 px runs
        // from 50 to 250.
        if (completed > 0) {
            mPaint.setColor(mProgressColorIndicator);
            canvas.drawLine(firstX, cy, left + cellWidth * (completed + 0.5f), cy, mPaint);
        }

        // Baseline sits below the circle plus the 8 dp gap. Subtracting the negative ascent puts
        // the top of the text at the gap.
        float textY = cy + radius + 8 * mDensity - mPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            float cx = left + cellWidth * (i + 0.5f);
            boolean done = i <= completed;
            mPaint.setColor(done ? mProgressColorIndicator : mBarColorIndicator);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(done ? mLabelColorComplete : mLabelColorIndicator);
            // A null entry is drawn as empty text, so the label array may hold gaps.
            canvas.drawText(mLabels[i] == null ? "" : mLabels[i], cx, textY, mPaint);
        }
    }
}
