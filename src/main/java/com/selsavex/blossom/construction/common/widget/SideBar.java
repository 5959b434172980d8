/*
 * Draws the entries of mLetterList stacked down the view, each in an equal slice of the height,
 * and maps a touch's Y position back to the slice under it. onDraw and onTouchEvent share mChoose:
 * the touch handler sets it, calls the listener, updates the dialog and invalidates, and onDraw
 * then colours that entry differently. setLetterList swaps in a new list and clears the choice,
 * and touches on an empty list fall through to the default View handling.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of letters. Touching or dragging over it reports the letter under the finger once
 * per change, highlights it, and shows it in the dialog TextView until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Never null: setLetterList turns null into an empty list. The caller's list object itself is
     * stored, so later changes to it show up on the next draw or touch.
     */
    private List<String> mLetterList = new ArrayList<String>();
    /**
     * Index of the highlighted entry, or -1 for none. onDraw uses it for the colour, and
     * onTouchEvent compares against it so the listener hears only changes.
     */
    private int mChoose = -1;
    private TextView mTvDialog;
    private OnChooseLetterChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels for this display's density and font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Centre alignment makes the x given to drawText, getWidth() / 2f, the middle of each
        // letter.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterList(List<String> letterList) {
        mLetterList = letterList == null ? new ArrayList<String>() : letterList;
        // Without this reset, an index from the old list would stay highlighted and would block
        // the first report of that slot in the new list.
        mChoose = -1;
        invalidate();
    }

    /**
     * The view that shows the chosen letter while the bar is touched; it is hidden otherwise.
     */
    public void setTvDialog(TextView tvDialog) {
        mTvDialog = tvDialog;
    }

    public void setOnTouchingLetterChangedListener(OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetterList.isEmpty()) {
            return;
        }
        // Each entry gets an equal slice: a 520 px tall bar with 26 letters gives 20 px per
        // letter.
        float itemHeight = (float) getHeight() / mLetterList.size();
        for (int i = 0; i < mLetterList.size(); i++) {
            mPaint.setColor(getResources().getColor(i == mChoose ? R.color.purple_5e5784 : R.color.gray_333333));
            // ascent is negative, so this puts the text's vertical middle at the slice's middle.
            // With itemHeight 20, ascent -11 and descent 3, (20 + 11 - 3) / 2 = 14, so the glyphs
            // span 3 to 17 of the slice.
            float baseline = itemHeight * i + (itemHeight - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(mLetterList.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetterList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // With Y 250 on a 520 px bar of 26 letters, 250 / 520 * 26 = 12.5, giving index 12. The
        // cast truncates toward zero, so a drag just above the top, Y -5, gives -0.25 and lands on
        // index 0.
        int index = (int) (event.getY() / getHeight() * mLetterList.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice lets the same letter be reported again on the next touch.
                mChoose = -1;
                if (mTvDialog != null) {
                    mTvDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // The listener and the dialog fire only when the finger enters a different slice.
                // Indices from dragging far above or below the bar are dropped.
                if (index != mChoose && index >= 0 && index < mLetterList.size()) {
                    mChoose = index;
                    String letter = mLetterList.get(index);
                    if (mListener != null) {
                        mListener.onChooseLetter(letter);
                    }
                    if (mTvDialog != null) {
                        mTvDialog.setText(letter);
                        mTvDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every action, DOWN included, keeps the move and up events of the
        // gesture coming to this view.
        return true;
    }

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);
    }
}
