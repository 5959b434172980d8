/*
 * Runs the height animation the expandable sticky list asks for on one row. The row is first
 * measured at full height, then a value animator moves its layout height between zero and that
 * height over 200 ms. At the end a collapsed row is hidden and every row goes back to wrap-content
 * height.
 */
package com.selsavex.blossom.construction.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * Expands and collapses the rows of an ExpandableStickyListHeadersListView by animating their
 * height, instead of switching their visibility at once.
 */
public class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

    private static final long DURATION = 200;

    @Override
    public void executeAnim(final View target, final int animType) {
        if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
            // An expanding row is made visible before it starts, so it shows while its height
            // grows from zero.
            target.setVisibility(View.VISIBLE);
        }
        // Measured before the animator is built, so both directions use the row's real height: for
        // example, 120 px animates 0 to 120 on expand and 120 to 0 on collapse.
        final int viewHeight = getTargetHeight(target);
        ValueAnimator animator;
        if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
            animator = ValueAnimator.ofInt(0, viewHeight);
        } else {
            animator = ValueAnimator.ofInt(viewHeight, 0);
        }
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                // Each frame writes the animated int into the layout height, and setLayoutParams
                // asks for a new layout at that height.
                lp.height = (Integer) animation.getAnimatedValue();
                target.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The row gets its wrap-content height back, so it sizes itself again when reused.
                if (animType == ExpandableStickyListHeadersListView.ANIMATION_COLLAPSE) {
                    target.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                target.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    /**
     * The row's full height at the width of its parent list.
     */
    private int getTargetHeight(View target) {
        View parent = (View) target.getParent();
        // Falls back to the row's own measured width when it has no parent yet.
        int width = parent != null ? parent.getMeasuredWidth() : target.getMeasuredWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the row report the height its content wants at that width, without a
        // bound from the list.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        target.measure(widthSpec, heightSpec);
        return target.getMeasuredHeight();
    }
}
