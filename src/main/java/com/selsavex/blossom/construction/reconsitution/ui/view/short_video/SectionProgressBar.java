package com.selsavex.blossom.construction.reconsitution.ui.view.short_video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Recording progress across sections. The bar grows while a section records (START), stops on
 * PAUSE, and keeps a mark at the end of every finished section and at the minimum duration.
 * Recorder callbacks may come from any thread, so changes are redrawn with postInvalidate.
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final LinkedList<Long> mBreakPointTimes = new LinkedList<>();
    private final Paint mPaint = new Paint();

    private volatile State mCurrentState = State.PAUSE;
    private volatile long mSectionStartTime;
    private long mFirstPointTime;
    private long mTotalTime;
    private float mPixelsPerMilliSecond;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the minimum duration, e.g. 10 000 ms.
     */
    public void setFirstPointTime(long millis) {
        mFirstPointTime = millis;
    }

    /**
     * The bar spans the screen width for the total time, e.g. 1080 px for 120 000 ms.
     */
    public void setTotalTime(Context context, long millis) {
        mTotalTime = millis;
        mPixelsPerMilliSecond = context.getResources().getDisplayMetrics().widthPixels / (float) millis;
    }

    public void setCurrentState(State state) {
        mCurrentState = state;
        if (state == State.START) {
            mSectionStartTime = SystemClock.uptimeMillis();
        }
        postInvalidate();
    }

    /**
     * totalMillis is the recorded time at the end of the section just finished.
     */
    public synchronized void addBreakPointTime(long totalMillis) {
        mBreakPointTimes.add(totalMillis);
        postInvalidate();
    }

    public synchronized void removeLastBreakPoint() {
        if (!mBreakPointTimes.isEmpty()) {
            mBreakPointTimes.removeLast();
        }
        postInvalidate();
    }

    public synchronized void reset() {
        mBreakPointTimes.clear();
        mCurrentState = State.PAUSE;
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float markWidth = 2 * getResources().getDisplayMetrics().density;

        long recorded = mBreakPointTimes.isEmpty() ? 0 : mBreakPointTimes.getLast();
        if (mCurrentState == State.START) {
            recorded += SystemClock.uptimeMillis() - mSectionStartTime;
        }
        if (mTotalTime > 0) {
            recorded = Math.min(recorded, mTotalTime);
        }

        mPaint.setColor(Color.parseColor("#FFAE00"));
        canvas.drawRect(0, 0, recorded * mPixelsPerMilliSecond, height, mPaint);

        // Section ends are drawn as gaps in the bar.
        mPaint.setColor(Color.BLACK);
        for (Long time : mBreakPointTimes) {
            float x = time * mPixelsPerMilliSecond;
            canvas.drawRect(x - markWidth, 0, x, height, mPaint);
        }

        // The minimum-duration mark stays until the recording passes it.
        if (recorded < mFirstPointTime) {
            mPaint.setColor(Color.WHITE);
            float x = mFirstPointTime * mPixelsPerMilliSecond;
            canvas.drawRect(x, 0, x + markWidth, height, mPaint);
        }

        if (mCurrentState == State.START) {
            postInvalidateOnAnimation();
        }
    }
}
