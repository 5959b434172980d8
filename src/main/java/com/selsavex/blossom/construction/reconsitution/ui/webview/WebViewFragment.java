/*
 * Shows a CustomWebView with a progress bar inside a pull-to-refresh layout. getInstance stores
 * the URL and HTML data in the arguments, which initArguments reads back. initData creates the
 * QiJiaPayWebViewClient and gives it the CashierInfoReslut parsed from the intent's JSON extra, if
 * present. initView needs both of these to have run first, because it attaches the client and
 * loads the stored URL or data. Progress ticks move the bar and end the refresh spinner at 100,
 * and pulling down reloads the page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.CustomSwipeRefreshLayout;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class WebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CustomWebView.OnWebProgressChangedListener {

    private CustomWebView mCustomWebView;
    private CustomSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Matches WebView's 0–100 progress range, so ticks can be passed to the bar unchanged.
     */
    private static final int PROGRESS_MAX_VALUE = 100;
    private ProgressBar mProgressBar;
    private String mUrl;
    private String mData;

    QiJiaPayWebViewClient mWebViewClient;

    public static WebViewFragment getInstance(String url, String data) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("intent.extra.WEBVIEW_URL", url);
        arguments.putString("intent.extra.WEBVIEW_DATA", data);
        webViewFragment.setArguments(arguments);
        return webViewFragment;
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        mWebViewClient = new QiJiaPayWebViewClient();
        String cashierInfoReslut = data.getStringExtra("request-CashierInfoReslut");
        // Without the extra the client has no parameter and handles only bridge URLs, with no POST
        // interception.
        if (!TextUtils.isEmpty(cashierInfoReslut)) {
            mWebViewClient.setmParamater(JsonUtils.read(cashierInfoReslut, CashierInfoReslut.class));
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mUrl = arguments.getString("intent.extra.WEBVIEW_URL");
        mData = arguments.getString("intent.extra.WEBVIEW_DATA");
    }


    @Override
    protected void initView(View inflatedView) {
        mSwipeRefreshLayout = (CustomSwipeRefreshLayout)inflatedView.findViewById(R.id.view_swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.init();

        mProgressBar = (ProgressBar)inflatedView.findViewById(R.id.pb_webview);
        mProgressBar.setMax(PROGRESS_MAX_VALUE);

        mCustomWebView = (CustomWebView)inflatedView.findViewById(R.id.view_webview);
        mCustomWebView.setOnWebProgressChangedListener(this);
        // The client must be attached before loadWebView so that the first request can be
        // intercepted.
        mCustomWebView.setWebViewClient(mWebViewClient);

        loadWebView(mUrl);
    }


    @Override
    public void onWebProgressChanged(int progress) {
        // For example, a tick of 40 shows the bar at 40 percent; a tick of 100 hides the bar and
        // stops the refresh spinner started by a pull-down.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        if (progress == 100) {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Reloads whatever page is showing now, which may differ from the page first loaded after
        // in-page navigation.
        mCustomWebView.reloadCurrentPage();
    }

    @Override
    public void onDestroy() {
        // The WebView's child views are removed and the WebView is destroyed before the fragment's
        // own teardown.
        mCustomWebView.removeAllViews();
        mCustomWebView.destroy();
        super.onDestroy();
    }

    private void loadWebView(String url) {
        mCustomWebView.setUrl(url);
        // Both values are set so that CustomWebView.load() can fall back to the HTML data when the
        // URL is empty.
        mCustomWebView.setData(mData);
        mCustomWebView.load();
    }

    /**
     * Called by WebViewActivity on back press: it steps back in page history while there is any,
     * and otherwise closes the hosting activity.
     */
    public void back() {
        if (null != mCustomWebView && mCustomWebView.canGoBack()) {
            mCustomWebView.goBack();
        } else {
            finishActivity();
        }
    }

}
