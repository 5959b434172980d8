package com.selsavex.blossom.construction.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selsavex.blossom.construction.BuildConfig;
import com.selsavex.blossom.construction.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry WeChat returns to after a share (the flavours' wxapi.WXEntryActivity). The intent goes to
 * the WeChat SDK; on its response the share screen is told that the share is over and this closes.
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(Constant.EVENT_CLOSE_SHARE_FRAGMENT);
        finish();
    }
}
