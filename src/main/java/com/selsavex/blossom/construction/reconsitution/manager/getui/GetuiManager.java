/*
 * Wraps the push SDK. It starts the SDK, turns a notification payload into a typed message chosen
 * by its notify_type, and keeps the server-side device and user bindings of the push client id in
 * step with the login state held by SessionManager. The binding requests subscribe on the io
 * scheduler. After a successful device or user bind, the matching flag is saved to the session.
 * checkBindStatus decides which single call to make. bindDevice goes on to bindUser when a user is
 * logged in.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.BaseMsg;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.JumpCompalintDetailMsg;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.JumpConstrProcessMsg;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.MandatoryReadMsg;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.AppUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class GetuiManager {
    /**
     * Values of the payload's notify_type field that parseMsgBean recognizes. The three
     * construction-process codes share one message class.
     */
    public static final int NOTIFY_TYPE_JUMP_COMPALINT_DETAIL = 8;
    public static final int NOTIFY_TYPE_JUMP_CONSTR_PROCESS_1 = 9;
    public static final int NOTIFY_TYPE_JUMP_CONSTR_PROCESS_2 = 10;
    public static final int NOTIFY_TYPE_JUMP_CONSTR_PROCESS_3 = 11;
    public static final int NOTIFY_TYPE_MANDATORY_READ = 18;

    /**
     * Created on the first getInstance call, under a lock on the class.
     */
    private static GetuiManager mInstance;
    public String mTag = getClass().getSimpleName();

    private GetuiManager() {

    }

    static public GetuiManager getInstance() {
        if (mInstance == null) {
            synchronized (GetuiManager.class) {
                if (mInstance == null) {
                    mInstance = new GetuiManager();
                }
            }
        }
        return mInstance;
    }

    //Initializes the push SDK, only in the main process
    public void init(Context context) {
        // In any other process this method does nothing.
        if ("com.selsavex.blossom.construction.zxpt".equals(AppUtils.getCurProcessName(null))) {
            // Both Exception and Error are caught and printed, so whatever the SDK start throws
            // does not reach the caller.
            try {
                PushManager.getInstance().initialize(context);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    public BaseMsg parseMsgBean(String payload) {
        // The raw JSON is read once for notify_type, then the whole payload is parsed again into
        // the matching class. For example, a type of 10 yields a JumpConstrProcessMsg.
        int type = JsonUtils.getJSONInt(JsonUtils.getJSONObject(payload), "notify_type");
        BaseMsg msg = null;
        switch (type) {
            case NOTIFY_TYPE_JUMP_COMPALINT_DETAIL:
                msg = JsonUtils.read(payload, JumpCompalintDetailMsg.class);
                break;
            case NOTIFY_TYPE_MANDATORY_READ:
                msg = JsonUtils.read(payload, MandatoryReadMsg.class);
                break;
            case NOTIFY_TYPE_JUMP_CONSTR_PROCESS_1:
            case NOTIFY_TYPE_JUMP_CONSTR_PROCESS_2:
            case NOTIFY_TYPE_JUMP_CONSTR_PROCESS_3:
                msg = JsonUtils.read(payload, JumpConstrProcessMsg.class);
                break;
        }
        // Any other type leaves msg null, so callers must handle null.
        return msg;
    }

    public void checkBindStatus() {
        boolean isLogin = SessionManager.getInstance().isLogin();
        boolean isBindDevice = SessionManager.getInstance().isBindDeviceWithDevice();
        boolean isBindUser = SessionManager.getInstance().isBindUserWithGeTui();
        LogUtils.d("GetuiManager check bind status isLogin = %b ,isBindDevice= %b,isBindUser = %b", isLogin, isBindDevice, isBindUser);
        // Only one action runs per call, and the device binding comes first. For example, logged
        // in with the device bound and the user not bound leads to bindUser. Logged out with the
        // user still bound leads to unbindUser.
        if (!isBindDevice) {
            bindDevice();
        } else if (isLogin && !isBindUser) {
            bindUser();
        } else if (!isLogin && isBindUser) {
            unbindUser();
        }
    }

    public void bindUser() {
        String cid = SessionManager.getInstance().getGeTuiInfo().getClientId();
        // Returns without a request when checkStrHasEmpty flags the client id.
        if (CheckUtils.checkStrHasEmpty(cid))
            return;
        // Errors are swallowed, so a failed bind leaves the flag unset and the next
        // checkBindStatus tries again.
        DataComponentHolder.getDataComponent().getRemoteManager().bindUserWithGeTui(cid)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RestApiModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RestApiModel model) {
                        // A status of 1 counts as success. Only then is the user-binding flag set
                        // on the account info and saved.
                        if (model.getStatus() == 1) {
                            SessionManager.getInstance().getAccountInfo().setBindUserWithGeTui(true).save();
                        }
                    }
                });
    }

    public void unbindUser() {
        String cid = SessionManager.getInstance().getGeTuiInfo().getClientId();
        if (CheckUtils.checkStrHasEmpty(cid))
            return;
        // Nothing is saved after an unbind, whatever the server answers, so no local flag changes
        // here.
        DataComponentHolder.getDataComponent().getRemoteManager().unbindUserWithGeTui(cid)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RestApiModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RestApiModel model) {
                    }
                });
    }

    public void bindDevice() {
        String cid = SessionManager.getInstance().getGeTuiInfo().getClientId();
        if (CheckUtils.checkStrHasEmpty(cid))
            return;
        DataComponentHolder.getDataComponent().getRemoteManager().bindDeviceWithGeTui(cid)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RestApiModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(RestApiModel model) {
                        // After a successful device bind the device flag is saved on the push
                        // info. If a user is logged in, the user bind follows at once.
                        if (model.getStatus() == 1) {
                            SessionManager.getInstance().getGeTuiInfo().setBindDeviceWithDevice(true).save();
                            if (SessionManager.getInstance().isLogin()) {
                                bindUser();
                            }
                        }
                    }
                });
    }
}
