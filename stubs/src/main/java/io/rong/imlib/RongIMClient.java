// Stand-in for the Rong IM SDK's RongIMClient: only the callback of RongIM.connect.
package io.rong.imlib;

public class RongIMClient {

    /**
     * Why a connect failed. Without an IM server the stand-in fails a connect only for an
     * incorrect token (onTokenIncorrect), so it names no codes.
     */
    public enum ErrorCode {
    }

    public abstract static class ConnectCallback {
        /**
         * userId is the IM user the token belongs to; without an IM server the stand-in does not
         * know it and passes null.
         */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }
}
