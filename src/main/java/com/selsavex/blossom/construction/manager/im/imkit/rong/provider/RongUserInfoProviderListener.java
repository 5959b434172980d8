/*
 * Answers RongIM user-info lookups by requesting the profile from the remote manager and pushing
 * each response into the SDK's user cache. getUserInfo returns a result only if one for the
 * requested id is already held when it checks. mUserInfo is shared between the subscriber callback
 * and the returning thread.
 */
package com.selsavex.blossom.construction.manager.im.imkit.rong.provider;

import android.net.Uri;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongUserInfoModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Observable;
import rx.Subscriber;

public class RongUserInfoProviderListener implements RongIM.UserInfoProvider {

    /**
     * Holds only the latest response, whichever user it was for. It is volatile because onNext may
     * run on a different thread from getUserInfo.
     */
    private volatile UserInfo mUserInfo;

    @Override public UserInfo getUserInfo(String s) {
        // If the observable emits synchronously, onNext has already set mUserInfo when subscribe
        // returns, so the check below can return it at once.
        getNetRongUserInfo(s)
            .subscribe(new Subscriber<RongUserInfoModel>() {
                @Override public void onCompleted() {

                }

                @Override public void onError(Throwable e) {

                }

                @Override public void onNext(RongUserInfoModel rongUserInfoModel) {
                    // The head image string is parsed as the portrait URI.
                    mUserInfo = new UserInfo(rongUserInfoModel.getRongUserId(),
                        rongUserInfoModel.getRongUserName(),
                        Uri.parse(rongUserInfoModel.getRongHeadImg()));
                    RongIM.getInstance().refreshUserInfoCache(mUserInfo);
                }
            });
        // Returns mUserInfo only when it belongs to the requested user; a value set later still
        // reaches the SDK through the cache refresh.
        UserInfo userInfo = mUserInfo;
        return userInfo != null && s != null && s.equals(userInfo.getUserId()) ? userInfo : null;
    }

    private Observable<RongUserInfoModel> getNetRongUserInfo(String s) {
        //请求Service
        return DataComponentHolder.getDataComponent()
            .getRemoteManager().getRongUserInfo(s);
    }
}
