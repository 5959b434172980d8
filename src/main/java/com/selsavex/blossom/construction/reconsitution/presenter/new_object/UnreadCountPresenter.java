package com.selsavex.blossom.construction.reconsitution.presenter.new_object;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.HomepageUnreadCountEvent;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageUnreadCountSvrModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the unread message count in the background and posts it as a HomepageUnreadCountEvent,
 * so every screen that shows the count is updated.
 */
public class UnreadCountPresenter {
    private RemoteManager mRemoteManager = DataComponentHolder.getDataComponent().getRemoteManager();

    public void getUnreadCount() {
        mRemoteManager.getHomepageUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomepageUnreadCountSvrModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The count is a hint only; a failed request leaves the shown count as it is.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomepageUnreadCountSvrModel model) {
                        if (model.getStatus() == 1) {
                            new HomepageUnreadCountEvent(model.getMessageCount()).post();
                        }
                    }
                });
    }
}
