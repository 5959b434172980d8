/*
 * Handles the broadcast sent when a notification is acted on: it reads the serialized NotifyMsg
 * from the intent extra and lets that message handle itself with the given context.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;

public class NotifyClickReceiver extends BroadcastReceiver {
    public String mTag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyMsg msg = (NotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");

        msg.receivedInPendingIntentHandle(context);
    }
}
