// Stand-in for the maker's ProgressLayout library view: wraps a screen's content (its children from
// the layout) and switches between four states: the content, a loading spinner, an empty view and an
// error view. The empty and error views carry the ids R.id.empty_container and R.id.error_container;
// each time one of them is shown the Callback gets it, so the screen can hook up its taps.
package com.selsavex.marklin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

import java.util.HashMap;
import java.util.Map;

public class ProgressLayout extends RelativeLayout {

    private static final int FADE_DURATION = 300;

    public enum ShowType {
        CONTENT, PROGRESS, EMPTY, ERROR
    }

    public interface Callback {
        /**
         * @param type      the state just shown
         * @param container the view of that state (for CONTENT, the ProgressLayout itself)
         */
        void showing(ShowType type, View container);
    }

    private View mProgressView;
    private View mEmptyView;
    private View mErrorView;
    private ShowType mShowType = ShowType.CONTENT;
    private Callback mCallback;
    // Visibility the content children had when the content was last left, given back on return.
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void showContent() {
        show(ShowType.CONTENT, false);
    }

    public void showProgress() {
        show(ShowType.PROGRESS, false);
    }

    public void showEmpty() {
        show(ShowType.EMPTY, false);
    }

    public void showError() {
        show(ShowType.ERROR, false);
    }

    /**
     * @param animate true fades the loading view in
     */
    public void showProgressWithAnimate(boolean animate) {
        show(ShowType.PROGRESS, animate);
    }

    /**
     * @param animate true fades the empty view in
     */
    public void showEmptyWithAnimate(boolean animate) {
        show(ShowType.EMPTY, animate);
    }

    /**
     * @param animate true fades the error view in
     */
    public void showErrorWithAnimate(boolean animate) {
        show(ShowType.ERROR, animate);
    }

    private void show(ShowType type, boolean animate) {
        boolean wasContent = mShowType == ShowType.CONTENT;
        mShowType = type;
        View stateView = null;
        if (type == ShowType.PROGRESS) {
            stateView = getProgressView();
        } else if (type == ShowType.EMPTY) {
            stateView = getEmptyView();
        } else if (type == ShowType.ERROR) {
            stateView = getErrorView();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == mProgressView || child == mEmptyView || child == mErrorView;
            if (isStateView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else if (type == ShowType.CONTENT) {
                if (!wasContent) {
                    Integer visibility = mContentVisibility.get(child);
                    child.setVisibility(visibility == null ? VISIBLE : visibility);
                }
            } else {
                if (wasContent) {
                    mContentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
        if (type == ShowType.CONTENT) {
            mContentVisibility.clear();
        }
        if (stateView != null) {
            stateView.bringToFront();
            if (animate) {
                stateView.setAlpha(0f);
                stateView.animate().alpha(1f).setDuration(FADE_DURATION).start();
            }
        }
        if (mCallback != null) {
            mCallback.showing(type, stateView == null ? this : stateView);
        }
    }

    private View getProgressView() {
        if (mProgressView == null) {
            mProgressView = new ProgressBar(getContext());
            addStateView(mProgressView);
        }
        return mProgressView;
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = createMessageView(R.id.empty_container, "暂无数据");
            addStateView(mEmptyView);
        }
        return mEmptyView;
    }

    private View getErrorView() {
        if (mErrorView == null) {
            mErrorView = createMessageView(R.id.error_container, "加载失败，点击重试");
            addStateView(mErrorView);
        }
        return mErrorView;
    }

    private View createMessageView(int id, String message) {
        LinearLayout container = new LinearLayout(getContext());
        container.setId(id);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
        return container;
    }

    private void addStateView(View view) {
        boolean isProgress = view == mProgressView;
        LayoutParams lp = new LayoutParams(isProgress ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                isProgress ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        view.setVisibility(GONE);
        addView(view, lp);
    }
}
