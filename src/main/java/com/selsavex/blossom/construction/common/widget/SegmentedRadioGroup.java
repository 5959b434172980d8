package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.selsavex.blossom.construction.R;

/**
 * RadioGroup drawn as one segmented control: the first button gets the left segment background,
 * the last the right one, and any between them the middle one.
 */
public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    private void changeButtonsImages() {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);
        for (int i = 1; i < count - 1; i++) {
            getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);
        }
        getChildAt(count - 1).setBackgroundResource(R.drawable.segment_radio_right);
    }
}
