/*
 * Adds nothing to BaseWXEntryActivity; every behaviour it has is inherited from that superclass.
 */
package com.selsavex.blossom.construction.zxpt.wxapi;

import com.selsavex.blossom.construction.activity.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
