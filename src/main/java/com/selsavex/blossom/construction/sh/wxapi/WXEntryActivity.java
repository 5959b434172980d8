package com.selsavex.blossom.construction.sh.wxapi;

import com.selsavex.blossom.construction.activity.BaseWXEntryActivity;

/**
 * 微信回调入口
 *
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
