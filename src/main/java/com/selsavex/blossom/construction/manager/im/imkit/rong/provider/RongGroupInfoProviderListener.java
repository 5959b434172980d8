/*
 * Supplies group details to the RongIM SDK by fetching them from the remote service instead of
 * answering directly. getGroupInfo starts a request through getNetRongGroupUserInfo and returns
 * null at once. The request is keyed by the logged-in account's Rong user id and the requested
 * group id. When the response arrives, every chat in its list is written into the SDK's group
 * cache, so later lookups can find it there.
 */
package com.selsavex.blossom.construction.manager.im.imkit.rong.provider;

import com.selsavex.blossom.construction.reconsitution.data.ioc.component.DaggerDataComponent;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import rx.Observable;
import rx.Subscriber;

public class RongGroupInfoProviderListener implements RongIM.GroupInfoProvider {

    @Override
    public Group getGroupInfo(String s) {
        getNetRongGroupUserInfo(s)
            .subscribe(new Subscriber<RongGroupUserInfoModel>() {
                @Override public void onCompleted() {

                }

                @Override public void onError(Throwable e) {

                }

                @Override public void onNext(RongGroupUserInfoModel rongGroupUserInfoModel) {
                    List<RongGroupUserInfoModel> list =
                        rongGroupUserInfoModel.getChatList();
                    // Each chat becomes a Group with no portrait URI. It overwrites any cached
                    // entry with the same id, so one response can refresh several groups.
                    for (RongGroupUserInfoModel chat : list) {
                        Group group = new Group(chat.getId(), chat.getName(), null);
                        RongIM.getInstance().refreshGroupInfoCache(group);
                    }
                }
            });
        // The null result means nothing is known yet; the data reaches the SDK later through
        // refreshGroupInfoCache.
        return null;
    }

    /**
     * A new DaggerDataComponent is created on every call to reach the remote manager.
     */
    private Observable<RongGroupUserInfoModel> getNetRongGroupUserInfo(String s) {
        //请求Service
        return DaggerDataComponent.create().getRemoteManager().getRongGroupInfo(
            SessionManager.getInstance().getAccountInfo().getRongUserId(), s);
    }
}
