/*
 * A dialog that cannot be cancelled and shows a notice the user must accept or refuse. onAttach
 * reads the MandatoryReadMsg from the arguments. initView binds the views of its own layout, sets
 * up the WebView, parses the target-page JSON into targetJsonObj and fetches the notice by
 * "noticeId". The response loads either a URL or inline HTML, plus the creator line. Confirm
 * reports "同意" and dismisses. Cancel asks a second time; on refusal it reports "拒绝", dismisses and
 * clearInfo logs the user out to the login screen. senMsg reads targetJsonObj, so initView must
 * run first.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.LoginActivity;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.manager.share_preference.RongCloudSharePreference;
import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.MandatoryReadMsg;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;
import com.selsavex.blossom.modle.imple.MandatoryReadBean;

public class MandatoryReadDialog extends SimpleNotifyMsgDialog implements View.OnClickListener {

    //提示详情
    private TextView mCreateInfoTv;

    //阅读通知
    private WebView mWebView;

    //标题
    private TextView mTitleTV;

    /**
     * Hides the inherited mSureBtn field of the same name; the code in this class uses this one.
     */
    private TextView mSureBtn;

    protected MandatoryReadMsg mMsg;
    /**
     * True only after the confirm button was pressed; onAttach and cancel reset it.
     */
    protected boolean mIsClickSureBtn;


    /**
     * Holds the runtime class's simple name and is used in the trace marks.
     */
    private String mTag = MandatoryReadDialog.this.getClass().getSimpleName();


    public static MandatoryReadDialog getSampleInstance(MandatoryReadMsg msg) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", msg);

        MandatoryReadDialog instance = new MandatoryReadDialog();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIsClickSureBtn = false;
        // The arguments must have been set by getSampleInstance; otherwise getArguments() is null
        // here.
        mMsg = (MandatoryReadMsg) getArguments().getSerializable("intent.extra.NOTIFY_MSG");
        mMsg.mMark.add(mMsg.mTag + "transmit into " + mTag);
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        setCancelable(false);
    }

    @Override
    protected void initView(View dialogView) {

        // super.initView is not called, so the parent's title and content setup is skipped. All
        // views come from dialog_mandatory_read.
        mCreateInfoTv = (TextView) dialogView.findViewById(R.id.create_info);
        mWebView = (WebView) dialogView.findViewById(R.id.wv_content);
        mTitleTV = (TextView) dialogView.findViewById(R.id.tv_title);
        mSureBtn = (TextView) dialogView.findViewById(R.id.btn_confirm);
        mSureBtn.setOnClickListener(this);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        mTitleTV.setText(mMsg.getNotifyTitle());
        initWebView(mWebView);
        // Loading the URL in the same view and returning true keeps link clicks inside this
        // WebView instead of handing them to a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Assigned here and read later by senMsg, so a report sent before initView would see null.
        targetJsonObj = JsonUtils.getJSONObject(mMsg.getTargetPage());
        String noticeId = JsonUtils.getJSONString(targetJsonObj, "noticeId");
        // With no noticeId, nothing is fetched and the WebView stays blank.
        if (!TextUtils.isEmpty(noticeId)) {
            getNotifyContent(noticeId);
        }
    }

    public void getNotifyContent(String noticeId) {
        try {
            // The result arrives in uiHandler. An exception while building the request is only
            // printed, with no toast.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(MandatoryReadBean.class), uiHandler)
                    .getNotifyContent(noticeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A field initializer, so it already exists at construction even though it is declared after
     * initView.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.showToast(getActivity(), "获取通知内容失败");
        }

        @Override
        public void onResponse(JsonResponse response) {
            // The cast matches the MandatoryReadBean class given to JsonHandler in
            // getNotifyContent.
            MandatoryReadBean body = (MandatoryReadBean) response.jsonBean;
            if (response.isSuccess() && body != null) {
                MandatoryReadBean.NoticeDetailEntity noticeDetail = body.getNotice_detail();
                if (noticeDetail != null) {
                    // A notice URL takes priority; otherwise the inline HTML is loaded with a null
                    // base URL.
                    if (!TextUtils.isEmpty(noticeDetail.getNotice_url())) {
                        mWebView.loadUrl(noticeDetail.getNotice_url());
                    } else {
                        mWebView.loadDataWithBaseURL(null, noticeDetail.getNotice_content(), "text/html", "UTF-8", null);
                    }
                    // The creator line joins date and author with two spaces; date D and author A
                    // give "D  A".
                    if (!TextUtils.isEmpty(noticeDetail.getCreate_by())) {
                        mCreateInfoTv.setText(noticeDetail.getCreate_date() + "  " + noticeDetail.getCreate_by());
                    }
                }
            } else {
                ToastUtil.showToast(getActivity(), "获取通知内容失败");
            }
        }
    };

    /**
     * Stays null until initView parses the message's target page.
     */
    private JSONObject targetJsonObj;

    /**
     * Turns JavaScript and script-opened windows on, turns file and content access off, and allows
     * pinch zoom without on-screen zoom buttons.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        //UTF-8 编码放置中文乱码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置允许使用JavaScript，这里要小心XSS攻击，如果不是需要使用可以关闭
        webSettings.setJavaScriptEnabled(true);
        // 设置可以自动打开多窗口，也就是js的window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不允许访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 去掉缩放控件
        webSettings.setDisplayZoomControls(false);
        // 启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
    }

    @Override
    public void onClick(View v) {
        // Each branch logs a trace mark before acting, so the mark log records the user's choice
        // even if the action fails.
        switch (v.getId()) {
            case R.id.btn_confirm:
                mIsClickSureBtn = true;
                mMsg.mMark.add(mMsg.mTag + "dialog sure");
                onSure();
                break;
            case R.id.btn_cancel:
                mIsClickSureBtn = false;
                mMsg.mMark.add(mMsg.mTag + "dialog cancel");
                onCancel();
                break;
        }
    }

    @Override
    public void onSure() {
        senMsg("同意");
        dismissDialog();
    }

    public void onCancel() {
        // The "取消" handler does nothing, so the notice dialog stays open for another choice.
        new AlertDialog(getActivity()).builder().setMsg("拒绝后将自动进入解约流程！")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The refusal is reported first, while the user is still bound, and logout
                // follows.
                senMsg("拒绝");
                dismissDialog();
                clearInfo();
            }
        }).show();
    }

    /**
     * Sends the noticeId as an int, the "title" and the choice text through refuseMandatory. The
     * response and any error are ignored.
     */
    public void senMsg(String type) {

        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), new
                    UI_Handler<JsonResponse>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }

                        @Override
                        public void onResponse(JsonResponse response) {

                        }
                    }).refuseMandatory(JsonUtils.getJSONInt(targetJsonObj, "noticeId"),
                    JsonUtils.getJSONString(targetJsonObj, "title"), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unbinds the push user, clears the RongCloud preferences and the "UserInfo" preferences, then
     * opens LoginActivity.
     */
    public void clearInfo() {
        GetuiManager.getInstance().unbindUser();
        RongCloudSharePreference.getsInstance().clear();
        getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .clear().apply();
        getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .clear().apply();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing back stack, so the user cannot return to
        // the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                .FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_mandatory_read;
    }


}
