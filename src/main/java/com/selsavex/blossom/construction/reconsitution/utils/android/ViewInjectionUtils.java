package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * View injection (ButterKnife) behind one name.
 */
public final class ViewInjectionUtils {

    private ViewInjectionUtils() {
    }

    /**
     * Binds the annotated fields and listeners of target to views found under source.
     */
    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    /**
     * For a custom view whose annotated fields live in the view itself.
     */
    public static Unbinder bind(View target) {
        return ButterKnife.bind(target);
    }

    public static void unbind(Unbinder unbinder) {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
