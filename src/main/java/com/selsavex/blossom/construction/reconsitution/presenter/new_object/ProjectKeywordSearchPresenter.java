/*
 * Runs a keyword project search through RemoteManager and reports the result to a UiCallback.
 * searchProject cancels the previous subscription before starting a new one, does the request on
 * the IO scheduler and delivers results on the Android main thread. mSubscription links
 * searchProject, unsubscribe and onDestory. With no callback set, results are dropped and only
 * errors leave a trace, on standard error.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.new_object;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.IllegalReturnValueException;
import com.selsavex.blossom.construction.reconsitution.model.customer.SimpleCustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchProjectKeywordResultModel;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches projects by keyword as the user types. A new search drops the one still running, so
 * only the answer to the latest keyword reaches the UiCallback.
 */
public class ProjectKeywordSearchPresenter {
    /**
     * Looked up once, when the presenter is built; every search goes through this same
     * RemoteManager.
     */
    private RemoteManager mRemoteManager = DataComponentHolder.getDataComponent().getRemoteManager();
    private UiCallback<List<SimpleCustomerInfoModel>> mUiCallback;
    /**
     * Holds only the latest search: null before the first call, then replaced by each
     * searchProject.
     */
    private Subscription mSubscription;

    public void setUiCallback(UiCallback<List<SimpleCustomerInfoModel>> uiCallback) {
        mUiCallback = uiCallback;
    }

    public void searchProject(String keyword) {
        // Cancelling first keeps a slow older reply from arriving after a newer one: if "ab" is
        // still pending when "abc" is searched, only the "abc" reply reaches onNext.
        unsubscribe();
        // The keyword is passed on as given; null or empty keywords are not filtered here.
        // Delivering on the main thread lets the UiCallback touch views directly.
        mSubscription = mRemoteManager.projectSearchLike(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchProjectKeywordResultModel>() {
                    @Override
                    public void onCompleted() {
                        // The callback may be null if it was never set or if onDestory has already
                        // cleared it.
                        if (mUiCallback != null) {
                            mUiCallback.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed even with no callback, so an error without a listener still
                        // leaves a stack trace.
                        e.printStackTrace();
                        if (mUiCallback != null) {
                            mUiCallback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(SearchProjectKeywordResultModel model) {
                        // With no callback the reply is thrown away before its status is even
                        // read.
                        if (mUiCallback == null) {
                            return;
                        }
                        // Status 1 is the only success; any other answer is reported as an error.
                        if (model.getStatus() != 1) {
                            // The server's message becomes the exception text, and no list is
                            // delivered in this case.
                            mUiCallback.onError(new IllegalReturnValueException(model.getMsg()));
                            return;
                        }
                        // The list is passed on as returned, possibly empty or null; it is not
                        // copied or filtered here.
                        mUiCallback.onNext(model.getProjectList());
                    }
                });
    }

    /**
     * Stops a running search and drops the callback, so nothing reaches a destroyed screen.
     */
    public void onDestory() {
        // A second call does no more, because unsubscribe skips a subscription that is already
        // unsubscribed.
        unsubscribe();
        mUiCallback = null;
    }

    private void unsubscribe() {
        // Null before the first search; the isUnsubscribed check skips a subscription that has
        // already been cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
