/*
 * Runs RxJava requests on the io scheduler and delivers results on the Android main thread.
 * mSubMap tracks one subscriber per string key, so a key that is already in flight is not started
 * twice. setupComponent must run before any request, because it creates mSubMap and fetches the
 * RemoteManager. The RequestSubscriber built for each request calls back into the final
 * reqXxx4BackGround methods. These forward to overridable hooks and drop the key once the request
 * completes or fails. Detaching the view unsubscribes and forgets every tracked request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.IllegalParamException;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.NormalReqCallback;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.utils.android.UmengUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseReqPresenter<T> extends ActivityPresenter<T> implements NormalReqCallback {

    /**
     * Maps each key to the subscriber of its request in flight. It is null until setupComponent
     * runs, and mSubMap.get in request sits outside the try block, so requesting earlier throws.
     */
    protected HashMap<String, Subscriber> mSubMap;
    protected RemoteManager mRemoteManager;

    /**
     * Synchronized on this presenter, like the other request4 entry points, so concurrent calls
     * check and register keys one at a time.
     */
    protected final synchronized <R extends JsonModel> void request4BackGroud(String key, Observable<R> ovb) {
        request(RequestType.BACKGROUND, key, ovb);
    }

    /**
     * Shared by every request4 variant; type selects which callback family the subscriber reports
     * to.
     */
    protected final <S extends JsonModel> void request(RequestType type, String key, Observable<S> ovb) {
        // A detached view or a rejected key is printed and reported through UmengUtils, and the
        // request is dropped instead of throwing to the caller.
        try {
            checkViewAttached();
            checkRequestKey(key);
        } catch (Exception e) {
            e.printStackTrace();
            UmengUtils.reportError(e);
            return;
        }
        // A live subscriber under the same key means that request is still running, so this call
        // is ignored; an unsubscribed one is replaced. Example: two taps that both send key "list"
        // before the first request finishes start only one request.
        Subscriber subscriber = mSubMap.get(key);
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            return;
        }
        RequestSubscriber requestSubscriber = buildDefaultSubscriber(type,key);
        // Registered before subscribing. If a callback finishes during subscription, its removal
        // then clears this entry instead of running before the put and leaving a finished
        // subscriber mapped.
        mSubMap.put(key,requestSubscriber);
        ovb
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }

    /**
     * Subclasses override this and chain onto super's result, so one subscriber carries the
     * callback families of the whole hierarchy.
     */
    protected RequestSubscriber buildDefaultSubscriber(RequestType type, String key){
        return RequestSubscriber.request(type,key)
                .setNormalReqCallback(this);
    }

    @Override
    public void setupComponent() {
        mSubMap = new HashMap<>();
        mRemoteManager = DataComponentHolder.getDataComponent().getRemoteManager();
    }

    @Override
    public final void reqStart4BackGround(String key) {
        bgReqStart(key);
    }

    public void bgReqStart(String key) {

    }

    @Override
    public final void reqNext4BackGround(String key, JsonModel next) {
        bgReqNext(key,next);
    }

    public void bgReqNext(String key, JsonModel next) {

    }

    /**
     * The hook runs before the key is removed, so during bgReqCompleted the key still maps to its
     * subscriber.
     */
    @Override
    public final void reqCompleted4BackGround(String key) {
        bgReqCompleted(key);
        mSubMap.remove(key);
    }

    public void bgReqCompleted(String key) {

    }

    @Override
    public final void reqFail4BackGround(String key, TipsMsg error) {
        bgReqFail(key,error);
        mSubMap.remove(key);
    }

    public void bgReqFail(String key, TipsMsg error) {

    }

    /**
     * Unsubscribes every tracked request whichever view is passed in, after the base class has
     * cleared the view if it matched.
     */
    @Override
    public void detachView(T t) {
        super.detachView(t);
        unSubscribe();
    }

    /**
     * Unsubscribing each entry stops its further callbacks. The map is then emptied, so later
     * requests under the same keys start fresh.
     */
    private void unSubscribe(){
        if (mSubMap.entrySet() == null){
            return;
        }
        Iterator<Map.Entry<String,Subscriber>> iterator = mSubMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String,Subscriber> entry = iterator.next();
            entry.getValue().unsubscribe();
        }
        mSubMap.clear();
    }

    /**
     * Keys that CheckUtils flags raise IllegalParamException, which request catches and reports.
     */
    private void checkRequestKey(String key){
        if (CheckUtils.checkStrHasEmpty(key)){
            throw new IllegalParamException("request key must not be null or empty");
        }
    }
}
