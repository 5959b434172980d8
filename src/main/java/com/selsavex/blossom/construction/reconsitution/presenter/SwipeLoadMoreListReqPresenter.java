/*
 * Base presenter for lists that refresh by swipe and page in more items by load-more, tracking the
 * next page in mPageIndex. Load-more requests go through the inherited request with the LOADMORE
 * type, and the default subscriber gets this presenter as its load-more callback. The callback's
 * results come back through the final reqXxx4LoadMore methods, which forward to overridable
 * loadReqXxx hooks only while a view is attached. A page or swipe result resets the index to 1,
 * and each load-more success adds one.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.LoadMoreReqCallback;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.SwipeReqCallback;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

import rx.Observable;

public abstract class SwipeLoadMoreListReqPresenter <T extends SwipeLoadMoreListReqMvpView> extends
        SwipeLayoutReqPresenter<T> implements SwipeReqCallback, LoadMoreReqCallback {

    /**
     * Page counter: 0 before any result, set to 1 by a page or swipe result, then raised once per
     * load-more success, so after a refresh and two load-mores it holds 3.
     */
    protected  int mPageIndex = 0;
    /**
     * Page size, 20 by default; it is protected, so subclasses can change it.
     */
    protected int mPageSize = 20;

    /**
     * Synchronized on the presenter, so two load-more starts on the same instance do not run at
     * the same time.
     */
    protected final synchronized <R extends JsonModel> void request4LoadMore(String tag,
                                                                          Observable<R> observable) {
        request(RequestType.LOADMORE, tag, observable);
    }

    @Override
    protected RequestSubscriber buildDefaultSubscriber(RequestType type, String tag) {
        // Adds this presenter as the load-more callback on the subscriber the parent builds, so
        // LOADMORE results reach the methods below.
        return super.buildDefaultSubscriber(type, tag).setLoadMoreReqCallback(this);
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        // Subclasses that override this must call super, or the page index is not reset after a
        // first-page load.
        mPageIndex = 1;
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        mPageIndex = 1;
    }

    @Override
    public final void reqStart4LoadMore(String tag) {
        if(isViewAttached()) {
            loadReqStart(tag);
        }
    }

    @Override
    public final void reqNext4LoadMore(String tag, JsonModel model) {
        if(isViewAttached()) {
            loadReqNext(tag, model);
        }
    }

    /**
     * The tag's entry leaves mSubMap even when the view is gone, so a finished request is dropped
     * either way.
     */
    @Override
    public final void reqCompleted4LoadMore(String tag) {
        if(isViewAttached()) {
            loadReqCompleted(tag);
        }
        mSubMap.remove(tag);
    }

    @Override
    public final void reqFail4LoadMore(String tag, TipsMsg msg) {
        if(isViewAttached()) {
            loadReqFail(tag, msg);
        }
        mSubMap.remove(tag);
    }

    public void loadReqStart(String tag) {}

    @Override
    public abstract void swipeRequest();

    /**
     * Subclasses should call super to keep the page count moving forward.
     */
    public void loadReqNext(String tag, JsonModel model) {
        mPageIndex++;
    }

    public void loadReqCompleted(String tag) {
        mMvpView.loadMoreCompleted();
    }

    public void loadReqFail(String tag, TipsMsg msg) {
        mMvpView.loadMoreError();
        // Reads the text from msg's error object, so msg and its error must not be null.
        ToastUtils.show(msg.getError().getTipsMsg());
    }

    public abstract void loadMoreRequest();
}
