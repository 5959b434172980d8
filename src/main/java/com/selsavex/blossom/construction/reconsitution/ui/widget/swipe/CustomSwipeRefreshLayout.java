package com.selsavex.blossom.construction.reconsitution.ui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsavex.blossom.construction.R;

/**
 * SwipeRefreshLayout for a web page. Its child may be a layout holding the WebView (next to a
 * progress bar); a pull only refreshes when the WebView itself is scrolled to the top.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private WebView mWebView;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies the app's spinner colour; call after the layout is inflated.
     */
    public void init() {
        setColorSchemeResources(R.color.purple_5e5784);
        mWebView = findWebView(this);
    }

    @Override
    public boolean canChildScrollUp() {
        if (mWebView != null) {
            return mWebView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup) {
                WebView found = findWebView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
