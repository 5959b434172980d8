/*
 * Controls the soft keyboard through InputMethodManager. Hiding is immediate and keyed to a view's
 * window token. Showing is posted to the edit text's message queue with a delay, so focus can
 * settle first.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public final class SoftKeyboardUtils {

    private static final long SHOW_DELAY_MILLIS = 200;

    private SoftKeyboardUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Only the window token is used, so any view in the same window serves.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the edit text and opens the keyboard a moment later, after the window has its focus.
     */
    public static void showDelay(final EditText editText, final Context context) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus is requested before showSoftInput because the keyboard is shown for the
                // focused view.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, SHOW_DELAY_MILLIS);
    }
}
