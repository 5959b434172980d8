/*
 * Adds full-page requests: request4Page tags a request as PAGE, and the subscriber also reports to
 * the reqXxx4Page callbacks. By default, start shows the loading page and completion switches to
 * content only while the page is still loading. Failure shows the error page for the TipsMsg.
 * launchPageFirst takes the first parameters from the view and passes them to the subclass's
 * launchPage.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.PageReqCallback;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import rx.Observable;

public abstract class PageReqPresenter<T extends PageReqView> extends DialogReqPresenter<T> implements PageReqCallback {

    protected final synchronized <R extends JsonModel> void request4Page(String key, Observable<R> ovb) {
        request(RequestType.PAGE, key, ovb);
    }

    @Override
    protected RequestSubscriber buildDefaultSubscriber(RequestType type, String key) {
        // Chains onto the dialog subscriber, so page callbacks fire alongside the background and
        // dialog ones.
        return super.buildDefaultSubscriber(type, key)
                .setPageReqCallback(this);
    }

    @Override
    public final void reqStart4Page(String key) {
        if (isViewAttached())
            pageReqStart(key);
    }

    /**
     * Passes null instead of a TipsMsg; the view's implementation decides what null shows.
     */
    public void pageReqStart(String key) {
        mMvpView.showLoadingPage(null);
    }

    @Override
    public final void reqNext4Page(String key, JsonModel next) {
        if (isViewAttached()) {
            pageReqNext(key, next);
        }
    }

    public void pageReqNext(String key, JsonModel next) {

    }

    @Override
    public final void reqCompleted4Page(String key) {
        if (isViewAttached()) {
            pageReqCompleted(key);
        }
        mSubMap.remove(key);
    }

    /**
     * Only leaves the loading state; an error or content state set by another path is kept.
     * Example: if a failure under another key already showed the error page, this completion
     * leaves it on screen.
     */
    public void pageReqCompleted(String key) {
        if (TipsView.State.LOADING == mMvpView.getHintPageState()) {
            mMvpView.showContentPage();
        }
    }

    @Override
    public final void reqFail4Page(String key, TipsMsg error) {
        if (isViewAttached())
            pageReqFail(key, error);
        // The key is removed whether or not a view is attached, as in the other callback families.
        mSubMap.remove(key);
    }

    public void pageReqFail(String key, TipsMsg error) {
        mMvpView.showErrorPage(error);
    }

    /**
     * Needs an attached view, because mMvpView is read here without a check.
     */
    public final void launchPageFirst() {
        launchPage(mMvpView.getLaunchPageParameter());
    }

    public abstract void launchPage(ParameterMap parms);
}
