/*
 * Hosts a CustomWebView inside a pull-to-refresh layout with a progress bar, loading either a URL
 * or raw HTML passed through the fragment arguments. getInstance stores both strings in the
 * Bundle, initArguments reads them into fields, and initView wires the views and starts the load
 * from those fields. Progress reports from the web view drive the bar and stop the refresh
 * spinner, and page titles go to the host Context when it implements OnTitleFromWebViewListener.
 * back() walks the web history before closing the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.webview;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.CustomSwipeRefreshLayout;
import com.selsavex.blossom.construction.webview.CustomWebView;

public class WebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CustomWebView
        .OnWebProgressChangedListener, CustomWebView.OnGetWebViewTitleListener {

    /**
     * The bar's maximum; a progress report equal to this value is treated as the page having
     * finished loading.
     */
    private static final int PROGRESS_MAX_VALUE = 100;

    private ProgressBar mProgressBar;
    private CustomSwipeRefreshLayout mSwipeRefreshLayout;
    private CustomWebView mCustomWebView;
    private OnTitleFromWebViewListener mOnTitleFromWebViewListener;
    private String mUrl, mData;
    /**
     * Wall-clock milliseconds taken right after the first load is started in initView.
     */
    private long mBeginTime;

    /**
     * Either argument may be null or empty; CustomWebView.load prefers a non-empty URL and uses
     * the HTML data only when the URL is empty.
     */
    public static WebViewFragment getInstance(String url, String data) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initArguments.
        bundle.putString("intent.extra.WEBVIEW_URL", url);
        bundle.putString("intent.extra.WEBVIEW_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mUrl = arguments.getString("intent.extra.WEBVIEW_URL");
        mData = arguments.getString("intent.extra.WEBVIEW_DATA");
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.view_swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.init();

        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_webview);
        mProgressBar.setMax(PROGRESS_MAX_VALUE);

        mCustomWebView = (CustomWebView) view.findViewById(R.id.view_webview);
        mCustomWebView.setOnWebProgressChangedListener(this);
        mCustomWebView.setOnGetWebViewTitleListener(this);
        // The URL is passed in, while the HTML data is taken from the mData field inside
        // loadWebView.
        loadWebView(mUrl);
        mBeginTime = System.currentTimeMillis();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements it; otherwise it stays null and
        // onGetWebViewTitle drops titles.
        if (context != null && context instanceof OnTitleFromWebViewListener) {
            mOnTitleFromWebViewListener = (OnTitleFromWebViewListener) context;
        }
    }

    @Override
    public void onGetWebViewTitle(String title) {
        if (mOnTitleFromWebViewListener != null) {
            mOnTitleFromWebViewListener.onTitleFromWebView(title);
        }
    }

    @Override
    public void onWebProgressChanged(int progress) {
        // Shown on every report, so a reload after the bar was hidden makes it visible again.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        // Only an exact 100 ends loading; the spinner started by a pull in onRefresh is stopped
        // here, not in onRefresh.
        if (progress == PROGRESS_MAX_VALUE) {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mCustomWebView.reloadCurrentPage();
    }

    @Override
    public void onDestroy() {
        // Child views are removed and the web view is destroyed before the fragment's own teardown
        // in super.onDestroy.
        mCustomWebView.removeAllViews();
        mCustomWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    private void loadWebView(String url) {
        mCustomWebView.setUrl(url);
        mCustomWebView.setData(mData);
        mCustomWebView.load();
    }

    /**
     * Example: after following two links, the first two calls step back through history and the
     * third closes the activity.
     */
    public void back() {
        if (mCustomWebView != null && mCustomWebView.canGoBack()) {
            mCustomWebView.goBack();
        } else {
            finishActivity();
        }
    }

    public interface OnTitleFromWebViewListener {
        void onTitleFromWebView(String title);
    }
}
