/*
 * Adds an index bar to a ListView. draw lays the adapter's sections out in equal slices of the
 * view height. The touch methods turn a press in the rightmost bar width into a section, and
 * jumpToSection scrolls there and records it in mCurrentSection, which draw shows as the centred
 * preview while mIsIndexing holds. Sections are read from the adapter on every draw and touch, so
 * a new adapter takes effect without a reset.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * ListView with an index bar of the adapter's sections down its right edge. Fast scroll turns the
 * bar on: touching or dragging over a section jumps the list to the section's first row and shows
 * the section large in the middle of the list. The adapter must implement SectionIndexer.
 */
public class IndexableListView extends ListView {

    /**
     * Set only through setFastScrollEnabled; while false the view draws and scrolls as a plain
     * ListView.
     */
    private boolean mIndexBarEnabled;
    private boolean mIsIndexing;
    /**
     * -1 means no section is picked; release resets it so the preview disappears.
     */
    private int mCurrentSection = -1;

    private final Paint mIndexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPreviewBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPreviewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndexBarWidth;
    private final float mPreviewSize;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndexBarWidth = dp2px(20);
        mPreviewSize = dp2px(60);
        mIndexPaint.setColor(Color.GRAY);
        mIndexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mIndexPaint.setTextAlign(Paint.Align.CENTER);
        mPreviewBgPaint.setColor(0x99000000);
        mPreviewTextPaint.setColor(Color.WHITE);
        mPreviewTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, getResources().getDisplayMetrics()));
        mPreviewTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Shows or hides the index bar in place of the platform's fast scroll thumb.
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // super is not called, so the platform's fast-scroll thumb stays off and this flag alone
        // decides the bar.
        mIndexBarEnabled = enabled;
        invalidate();
    }

    private Object[] getSections() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            return ((SectionIndexer) adapter).getSections();
        }
        // An adapter without sections yields null, which turns the bar off in draw and in touch
        // handling.
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = getSections();
        if (!mIndexBarEnabled || sections == null || sections.length == 0) {
            return;
        }
        // Each section gets an equal slice: at a height of 800 px with 20 sections, that is 40 px
        // each.
        float sectionHeight = (float) getHeight() / sections.length;
        float x = getWidth() - mIndexBarWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Centres the text in its slice: ascent is negative, so taking ascent plus descent
            // away and halving puts the baseline mid-slice.
            float baseline = sectionHeight * i + (sectionHeight - mIndexPaint.ascent() - mIndexPaint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), x, baseline, mIndexPaint);
        }
        // The preview shows only while indexing and while the recorded section is still within the
        // current sections.
        if (mIsIndexing && mCurrentSection >= 0 && mCurrentSection < sections.length) {
            RectF rect = new RectF((getWidth() - mPreviewSize) / 2, (getHeight() - mPreviewSize) / 2,
                    (getWidth() + mPreviewSize) / 2, (getHeight() + mPreviewSize) / 2);
            canvas.drawRoundRect(rect, dp2px(5), dp2px(5), mPreviewBgPaint);
            float baseline = rect.centerY() - (mPreviewTextPaint.ascent() + mPreviewTextPaint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[mCurrentSection]), rect.centerX(), baseline, mPreviewTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object[] sections = getSections();
        if (!mIndexBarEnabled || sections == null || sections.length == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ev.getX() >= getWidth() - mIndexBarWidth) {
                    mIsIndexing = true;
                    jumpToSection(ev.getY(), sections.length);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsIndexing) {
                    jumpToSection(ev.getY(), sections.length);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsIndexing) {
                    mIsIndexing = false;
                    mCurrentSection = -1;
                    invalidate();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches on the bar go to the bar, not to the rows under it.
        if (mIndexBarEnabled && ev.getAction() == MotionEvent.ACTION_DOWN
                && ev.getX() >= getWidth() - mIndexBarWidth && getSections() != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void jumpToSection(float y, int sectionCount) {
        // Maps y the same way draw lays out the slices: y 250 of a height of 800 with 20 sections
        // gives 6.25, which truncates to 6.
        int section = (int) (y / getHeight() * sectionCount);
        // Clamps drags above or below the view to the first or last section.
        section = Math.max(0, Math.min(section, sectionCount - 1));
        // setSelection runs only when the section changes, but the view is redrawn on every move.
        if (section != mCurrentSection) {
            mCurrentSection = section;
            setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
        }
        invalidate();
    }
}
