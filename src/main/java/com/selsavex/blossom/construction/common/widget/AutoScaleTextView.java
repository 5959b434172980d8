package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView that shrinks its text size until the text fits its width. The size set in
 * the layout is the largest used; it never goes below MIN_TEXT_SIZE_SP.
 */
public class AutoScaleTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 10;

    private Paint mTextPaint;
    private float mPreferredTextSize;
    private float mMinTextSize;

    public AutoScaleTextView(Context context) {
        super(context);
        init(context);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTextPaint = new Paint();
        mTextPaint.set(getPaint());
        mPreferredTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        setSingleLine(true);
    }

    /**
     * Steps the size down one pixel at a time from the preferred size until the text fits.
     */
    private void refitText(String text, int viewWidth) {
        // The TextView constructor sets text before init has run.
        if (mTextPaint == null || viewWidth <= 0 || text == null) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float textSize = mPreferredTextSize;
        mTextPaint.setTextSize(textSize);
        while (textSize > mMinTextSize && mTextPaint.measureText(text) > availableWidth) {
            textSize -= 1;
            mTextPaint.setTextSize(textSize);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(textSize, mMinTextSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
