/*
 * Full-screen host for WebViewFragment. The static open helpers put the page URL into the intent,
 * and the cashier helper also adds the CashierInfoReslut as JSON under
 * "request-CashierInfoReslut", the key WebViewFragment reads to set up its client. initData reads
 * the extras and finishes when there is neither URL nor data; initView registers with EventBus and
 * shows a fragment built from the URL and data. A FINIFSH Signal on EventBus closes the screen,
 * and back presses go to the fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.webview.signal.Signal;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {


    private WebViewFragment mWebViewFragment;
    private String mUrl;
    private String mData;
    private String mTitle;

    /**
     * 打开收银台
     */
    public static void openQjCashierDesk(Context context, CashierInfoReslut cashierInfoReslut) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The URL must equal the syt url so that QiJiaPayWebViewClient recognises the first
        // request and sends it as a POST.
        intent.putExtra("intent.extra.WEBVIEW_URL", cashierInfoReslut.getSyt_url());
        intent.putExtra("request-CashierInfoReslut", JsonUtils.write(cashierInfoReslut));
        context.startActivity(intent);
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent.extra.WEBVIEW_URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        mUrl = data.getStringExtra("intent.extra.WEBVIEW_URL");
        mData = data.getStringExtra("intent.extra.WEBVIEW_DATA");
        mTitle = data.getStringExtra("intent.extra.WEBVIEW_TITLE");
        // With no URL and no data the web view would have nothing to load, so the screen is
        // closed.
        if (TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mData)) {
            finish();
        }
    }

    @Override
    protected void initView(View inflatedView, Bundle savedInstanceState) {
        super.initView(inflatedView, savedInstanceState);
        // Registered here and unregistered in onDestroy, so Signal events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
        mWebViewFragment = WebViewFragment.getInstance(mUrl, mData);
        showFragment(mWebViewFragment);
    }

    @Override
    public void onBackPressed() {
        // The fragment either goes back in page history or finishes the activity, so the default
        // back handling runs only before the fragment is created.
        if (null != mWebViewFragment) {
            mWebViewFragment.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Signal signal) {
        // Only FINIFSH is handled; any other Signal is ignored.
        switch (signal) {
            case FINIFSH:
                finish();
                break;
        }
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notoolbar_layout;
    }
}
