/*
 * Receives push broadcasts and branches on the integer "action" extra. The payload action decodes
 * the bytes as UTF-8, has GetuiManager parse them into a BaseMsg, and then either runs the message
 * or reports that it failed verification. The client id action stores the id in the session's push
 * info and then asks GetuiManager to check the binding status.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.BaseMsg;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.io.UnsupportedEncodingException;

/**
 * 个推接收推送消息实现类
 */

public class PushMsgPayloadReceiver extends BroadcastReceiver {
    String mTag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Broadcasts without extras are ignored, and getInt returns 0 when "action" is absent,
        // which matches no case.
        if (bundle == null) {
            return;
        }
        LogUtils.logBundle(bundle);
        int action = bundle.getInt("action");
        switch (action) {
            // 透传消息数据
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    String data;
                    try {
                        data = new String(payload, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // This break leaves the switch, so a payload that cannot be decoded is
                        // dropped once the trace is printed.
                        break;
                    }

                    LogUtils.d(mTag, "receiver payload = " + data);
                    // Only non-empty text is parsed, and a null parse result is logged instead of
                    // run.
                    if (!CheckUtils.checkStrHasEmpty(data)) {
                        BaseMsg msg = GetuiManager.getInstance().parseMsgBean(data);

                        if (msg != null) {
                            // Verification gates execution: a message that fails it calls
                            // verifyError and then finishes its mMark with the tag-prefixed text.
                            if (msg.verifyMsg()) {
                                msg.execute();
                            } else {
                                msg.verifyError();
                                msg.mMark.finish(msg.mTag + "getui msg verifty error", 4);
                            }
                        } else {
                            LogUtils.e("getui payload msg parse faile", 5);
                        }
                    }
                }
                break;
            // 获取到 clientid
            case 10002:
                String cid = bundle.getString("clientid");

                if (!CheckUtils.checkStrHasEmpty(cid)) {
                    // The id is saved before checkBindStatus runs, and neither step happens for an
                    // empty id.
                    SessionManager.getInstance().getGeTuiInfo().setClientId(cid).save();
                    GetuiManager.getInstance().checkBindStatus();
                }
                break;
        }
    }
}
