// Stand-in for the rating bar library's BaseRatingBar: shows a score as a row of five stars, filled
// up to the rating (half and other fractions are filled in part).
package ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed five-pointed path in two fixed colors and takes no touch input, unlike the
 * library's bar, which builds its stars from drawables, lets the user set the rating by tap or
 * drag, and reads its star count and rating from XML attributes that this stub passes to View
 * without reading.
 */
public class BaseRatingBar extends View {

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFAE00;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultStarSize;
    private final int mStarSpacing;
    private float mRating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDefaultStarSize = Math.round(16 * density);
        mStarSpacing = Math.round(4 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Kept between 0 and the number of stars.
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = mDefaultStarSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            starSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        }
        int width = NUM_STARS * starSize + (NUM_STARS - 1) * mStarSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int starSize = getHeight() - getPaddingTop() - getPaddingBottom();
        int maxByWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (NUM_STARS - 1) * mStarSpacing) / NUM_STARS;
        starSize = Math.min(starSize, maxByWidth);
        if (starSize <= 0) {
            return;
        }
        buildStar(starSize);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(left, top);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                mPaint.setColor(FILLED_COLOR);
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restore();
            left += starSize + mStarSpacing;
        }
    }

    /**
     * A five-pointed star inside a size x size square.
     */
    private void buildStar(int size) {
        mStarPath.reset();
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
