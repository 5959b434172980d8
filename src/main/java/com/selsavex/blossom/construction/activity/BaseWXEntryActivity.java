package com.selsavex.blossom.construction.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selsavex.blossom.construction.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry WeChat returns to after a share (the flavours' wxapi.WXEntryActivity). It tells the share
 * screen that the share is over and closes at once.
 */
public class BaseWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(Constant.EVENT_CLOSE_SHARE_FRAGMENT);
        finish();
    }
}
