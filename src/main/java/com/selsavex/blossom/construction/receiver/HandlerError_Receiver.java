/*
 * Turns broadcasts into dialog activities based on the int extra "command". RETRY_LOGIN (1) opens
 * TokenHit_Dialog with a login-expired title and message. REFRESH_TOKEN (2) opens
 * RefreshToken_Dialog. Any other value, including a missing extra, which reads as 0, starts
 * nothing.
 */
package com.selsavex.blossom.construction.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyLog;

public class HandlerError_Receiver extends BroadcastReceiver {
	
	
	public static final String ACTION_ERRORHANDLER =
			"com.selsavex.blossom.construction.BROADCASTERROR_HANDLER";
	
	
	public static final int RETRY_LOGIN =1;
	public static final int REFRESH_TOKEN =RETRY_LOGIN+1;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = null;
		switch (intent.getIntExtra("command", 0)) {
			case RETRY_LOGIN:
				VolleyLog.e("%s", "RETRY_LOGIN");
				i = new Intent(context, TokenHit_Dialog.class);
				i.putExtra("title", "登录过期");
				i.putExtra("msg", "登录已过期，可能由于您在另外一台设备进行了同账号登录。或者他人盗取了你的账户。有任何安全问题，请及时联系管理员!");
				break;
			case REFRESH_TOKEN:
				VolleyLog.e("%s", "RETRY_LOGIN");
				i = new Intent(context, RefreshToken_Dialog.class);
				break;
		}
		if (i != null) {
			// NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP with
			// SINGLE_TOP reuses an existing dialog instead of stacking a new one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}
	
	
}
