/*
 * Adds pull-to-refresh requests: request4Swipe tags a request as SWIPE, and the subscriber also
 * reports to the reqXxx4Swipe callbacks. Start and next do nothing by default, and completion
 * tells the view the refresh finished. Failure tells the view the refresh failed and shows a toast
 * with the message of the TipsMsg type. Each subclass must implement swipeRequest.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLayoutReqView;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.SwipeReqCallback;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

import rx.Observable;

public abstract class SwipeLayoutReqPresenter<T extends SwipeLayoutReqView> extends PageReqPresenter<T> implements SwipeReqCallback {

    protected final synchronized <R extends JsonModel> void request4Swipe(String key, Observable<R> ovb) {
        request(RequestType.SWIPE, key, ovb);
    }

    /**
     * Last link of the chain: the one subscriber carries background, dialog, page and swipe
     * callbacks.
     */
    @Override
    protected RequestSubscriber buildDefaultSubscriber(RequestType type, String key) {
        return super.buildDefaultSubscriber(type, key)
                .setSwipeReqCallback(this);
    }

    @Override
    public final void reqStart4Swipe(String key) {
        if (isViewAttached())
            swipeReqStart(key);
    }

    public void swipeReqStart(String key) {

    }

    @Override
    public final void reqNext4Swipe(String key, JsonModel next) {
        if (isViewAttached())
            swipeReqNext(key, next);
    }

    public void swipeReqNext(String key, JsonModel next) {

    }

    @Override
    public final void reqCompleted4Swipe(String key) {
        if (isViewAttached())
            swipeReqCompleted(key);
        // Removing the key even when detached lets a later refresh under the same key start, since
        // request skips keys that still have a live subscriber.
        mSubMap.remove(key);
    }

    public void swipeReqCompleted(String key) {
        mMvpView.refreshCompleted();
    }

    @Override
    public final void reqFail4Swipe(String key, TipsMsg error) {
        if (isViewAttached())
            swipeReqFail(key, error);
        mSubMap.remove(key);
    }

    /**
     * An override that skips super must report the failure to the view itself. The toast text
     * comes from the shared Type constant, so an earlier setTipsMsg call changes it here too.
     */
    public void swipeReqFail(String key, TipsMsg error) {
        mMvpView.refreshError();
        ToastUtils.show(error.getError().getTipsMsg());
    }

    /**
     * Each subclass supplies its own refresh request here.
     */
    public abstract void swipeRequest();
}
