package com.selsavex.blossom.construction.manager.im;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.manager.im.imkit.rong.provider.RongGroupInfoProviderListener;
import com.selsavex.blossom.construction.manager.im.imkit.rong.provider.RongLocationProviderListener;
import com.selsavex.blossom.construction.manager.im.imkit.rong.provider.RongUserInfoProviderListener;
import com.selsavex.blossom.construction.manager.im.session.IMSession;
import com.selsavex.blossom.construction.manager.im.session.rong.RongSession;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongCloudTokenModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Entry to the Rong IM chat: initialises the SDK with this app's user, group and location
 * providers once, keeps the IM session shared by the IM screens, and connects the logged-in
 * account with a token fetched from the server.
 */
public final class IMmanager {

    private static IMmanager sInstance;

    private final IMSession mSession = new RongSession();

    /**
     * The SDK is initialised when the manager is first used, i.e. by the first connect after the
     * session restores a login.
     */
    private IMmanager() {
        RongIM.init(ConstructApp.getInstance());
        RongIM.setUserInfoProvider(new RongUserInfoProviderListener(), true);
        RongIM.setGroupInfoProvider(new RongGroupInfoProviderListener(), true);
        RongIM.setLocationProvider(new RongLocationProviderListener());
    }

    public static synchronized IMmanager getInstance() {
        if (sInstance == null) {
            sInstance = new IMmanager();
        }
        return sInstance;
    }

    public IMSession getSession() {
        return mSession;
    }

    /**
     * Fetches the current account's Rong token, keeps it with the account and connects; the Rong
     * user id given back on success is kept too. Failures are only logged: the next login or
     * app start connects again.
     */
    public void connect() {
        DataComponentHolder.getDataComponent().getRemoteManager().getRongCloudToken()
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RongCloudTokenModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("get rong token fail: " + e.getMessage());
                    }

                    @Override
                    public void onNext(RongCloudTokenModel model) {
                        String token = model.getToken();
                        SessionManager.getInstance().getAccountInfo().setRongToken(token).save();
                        RongIM.connect(token, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onSuccess(String userId) {
                                SessionManager.getInstance().getAccountInfo().setRongUserId(userId).save();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                LogUtils.e("rong connect fail: " + errorCode);
                            }

                            @Override
                            public void onTokenIncorrect() {
                                LogUtils.e("rong token incorrect");
                            }
                        });
                    }
                });
    }
}
