/*
 * Thin view helpers: text filling is handed to StringUtils.fillStr2TextView, and goneViews hides
 * each given view.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.view.View;
import android.widget.TextView;

/**
 * Small helpers for filling and hiding views.
 */
public final class FillUtils {

    private FillUtils() {
    }

    /**
     * Forwards to StringUtils, where a null view is ignored and a null text clears the view.
     */
    public static void fillStr2TextView(TextView textView, String str) {
        StringUtils.fillStr2TextView(textView, str);
    }

    /**
     * Null entries are skipped.
     */
    public static void goneViews(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // GONE also gives up the view's layout space, unlike INVISIBLE.
                view.setVisibility(View.GONE);
            }
        }
    }
}
