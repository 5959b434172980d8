package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;

import java.util.List;

/**
 * String wheel of StringWheelPopDialog: the shared WheelViewSmall, filled through setSourceList.
 */
public class WheelView extends WheelViewSmall {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the wheel's entries; an empty list is ignored by the wheel.
     */
    public void setSourceList(List<String> list) {
        setItems(list);
    }
}
