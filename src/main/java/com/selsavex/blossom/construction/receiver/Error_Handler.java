package com.selsavex.blossom.construction.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.ErrorHandler_Async;

/**
 * Global error handler of the RPC framework. A request refused with HTTP 401 means the access
 * token is no longer accepted, so HandlerError_Receiver is told to send the user back to login.
 */
public class Error_Handler implements ErrorHandler_Async {
    private static final int HTTP_UNAUTHORIZED = 401;

    private Context mContext;
    private Handler mHandler;

    /**
     * The handler decides the thread the broadcast is sent from.
     */
    public Error_Handler(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void handlerError(VolleyError error) {
        if (error == null || error.networkResponse == null
                || error.networkResponse.statusCode != HTTP_UNAUTHORIZED) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(HandlerError_Receiver.ACTION_ERRORHANDLER);
                // Limited to this app, so the receiver declared in the manifest gets it.
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("command", HandlerError_Receiver.RETRY_LOGIN);
                mContext.sendBroadcast(intent);
            }
        });
    }
}
