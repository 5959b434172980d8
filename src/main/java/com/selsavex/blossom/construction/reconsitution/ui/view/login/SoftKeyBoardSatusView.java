package com.selsavex.blossom.construction.reconsitution.ui.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Detects the soft keyboard from its own size changes: in a window that resizes for the keyboard,
 * a shrinking height means the keyboard opened and a growing one that it closed.
 */
public class SoftKeyBoardSatusView extends LinearLayout {

    private SoftkeyBoardListener mSoftKeyBoardListener;

    public interface SoftkeyBoardListener {
        /**
         * Every size change after the first layout: new width and height, then the old ones.
         */
        void keyBoardStatus(int w, int h, int oldw, int oldh);

        /**
         * The keyboard opened; move is how many pixels the view lost.
         */
        void keyBoardVisable(int move);

        /**
         * The keyboard closed; move is how many pixels the view gained.
         */
        void keyBoardInvisable(int move);
    }

    public SoftKeyBoardSatusView(Context context) {
        super(context);
    }

    public SoftKeyBoardSatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftKeyBoardListener(SoftkeyBoardListener listener) {
        mSoftKeyBoardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old size 0) is not a keyboard change.
        if (mSoftKeyBoardListener == null || oldw == 0 || oldh == 0) {
            return;
        }
        mSoftKeyBoardListener.keyBoardStatus(w, h, oldw, oldh);
        if (h < oldh) {
            mSoftKeyBoardListener.keyBoardVisable(oldh - h);
        } else if (h > oldh) {
            mSoftKeyBoardListener.keyBoardInvisable(h - oldh);
        }
    }
}
