package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Tab indicator for the project stages. Each page title is "name,status" (see
 * StageTabFragmentAdapter); a tab shows the stage name with its status below it.
 */
public class CustomTabPageIndicator extends TabPageIndicator {

    public CustomTabPageIndicator(Context context) {
        super(context);
    }

    public CustomTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTabView(int index, CharSequence title) {
        TextView tab = (TextView) super.createTabView(index, title);
        String[] parts = title.toString().split(",", 2);
        String status = parts.length > 1 ? getStatusName(parts[1]) : "";
        tab.setSingleLine(false);
        tab.setMaxLines(2);
        tab.setText(status.length() == 0 ? parts[0] : parts[0] + "\n" + status);
        return tab;
    }

    /**
     * Stage status: 0 not started, 1 in progress, 2 finished. Other values are shown as given.
     */
    private String getStatusName(String status) {
        switch (status) {
            case "0":
                return "未开工";
            case "1":
                return "进行中";
            case "2":
                return "已完工";
            default:
                return "null".equals(status) ? "" : status;
        }
    }
}
