/*
 * Adds dialog requests on top of background ones: request4Dialog tags a request as DIALOG, and the
 * subscriber built here also reports to the reqXxx4Dialog callbacks. By default, start shows a
 * request dialog for the key and completion closes it. Failure closes it and shows a toast with
 * the message of the TipsMsg type. Each final callback runs its hook only while a view is
 * attached, but removes the key from mSubMap either way.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.DialogReqCallback;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

import rx.Observable;

public abstract class DialogReqPresenter<T extends DialogReqView> extends BaseReqPresenter<T> implements DialogReqCallback {

    protected final synchronized <V extends JsonModel> void request4Dialog(String key, Observable<V> ovb) {
        request(RequestType.DIALOG, key, ovb);
    }

    /**
     * Chains onto the background subscriber, so one subscriber carries both callback sets.
     */
    @Override
    protected RequestSubscriber buildDefaultSubscriber(RequestType type, String key) {
        return super.buildDefaultSubscriber(type, key)
                .setDialogReqCallback(this);
    }

    @Override
    public final void reqStart4Dialog(String key) {
        if (isViewAttached())
            dialogReqStart(key);
    }

    /**
     * The default shows the view's request dialog for this key. The matching close calls are in
     * dilaogReqCompleted and dialogReqFail.
     */
    public void dialogReqStart(String key) {
        mMvpView.showRequestDialog(key);
    }

    @Override
    public final void reqNext4Dialog(String key, JsonModel next) {
        if (isViewAttached()) {
            dialogReqNext(key, next);
        }
    }

    public void dialogReqNext(String key, JsonModel next) {

    }

    @Override
    public final void reqCompleted4Dialog(String key) {
        if (isViewAttached()) {
            dilaogReqCompleted(key);
        }
        // Removed outside the attachment check, so a finished request never blocks a later one
        // with the same key, even after the view is gone.
        mSubMap.remove(key);
    }

    public void dilaogReqCompleted(String key) {
        mMvpView.closeRequestDialog(key);
    }

    @Override
    public final void reqFail4Dialog(String key, TipsMsg error) {
        if (isViewAttached())
            dialogReqFail(key, error);
        mSubMap.remove(key);
    }

    /**
     * An override that skips super must close the dialog itself, or the dialog opened at start
     * stays on screen.
     */
    public void dialogReqFail(String key, TipsMsg error) {
        mMvpView.closeRequestDialog(key);
        ToastUtils.show(error.getError().getTipsMsg());
    }
}
