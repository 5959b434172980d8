package com.selsavex.blossom.construction.reconsitution.ui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh frame (ultra-ptr) with a Material-style spinner as header, like the one of
 * SwipeRefreshLayout. Screens create it in code and add their content with addView; the content
 * is taken over right away, since no inflation finishes it.
 */
public class PtrSwipeRefreshLayout extends PtrFrameLayout {

    private static final int HEADER_HEIGHT_DP = 56;
    private static final int SPINNER_SIZE_DP = 40;

    private final SpinnerHeader mHeader;

    public PtrSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public PtrSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new SpinnerHeader(context);
        mHeader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(HEADER_HEIGHT_DP)));
        setHeaderView(mHeader);
        addPtrUIHandler(mHeader);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // PtrFrameLayout picks header and content in onFinishInflate, which never runs for a
        // layout built in code; a content view added here is handed over the same way.
        if (child != mHeader && getContentView() == null) {
            onFinishInflate();
        }
    }

    /**
     * The header: a spinner that grows with the pull and turns while refreshing.
     */
    private static class SpinnerHeader extends FrameLayout implements PtrUIHandler {

        private final CircularProgressDrawable mProgress;

        SpinnerHeader(Context context) {
            super(context);
            mProgress = new CircularProgressDrawable(context);
            mProgress.setStyle(CircularProgressDrawable.DEFAULT);
            mProgress.setColorSchemeColors(ResourceUtils.getColor(R.color.purple_5e5784));
            mProgress.setArrowEnabled(true);
            ImageView spinner = new ImageView(context);
            spinner.setImageDrawable(mProgress);
            int size = DensityUtils.dip2px(SPINNER_SIZE_DP);
            addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            mProgress.stop();
            mProgress.setArrowEnabled(true);
            mProgress.setStartEndTrim(0f, 0f);
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            mProgress.setArrowEnabled(true);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            mProgress.setArrowEnabled(false);
            mProgress.start();
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            mProgress.stop();
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            if (status == PtrFrameLayout.PTR_STATUS_LOADING) {
                return;
            }
            // The arc and the arrow follow the pull until the refresh line is reached.
            float percent = Math.min(1f, indicator.getCurrentPercent());
            mProgress.setStartEndTrim(0f, 0.8f * percent);
            mProgress.setArrowScale(percent);
            mProgress.setProgressRotation(0.5f * percent);
        }
    }
}
