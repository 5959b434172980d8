/*
 * Base presenter that holds one attached view and a Handler on the main looper. The Handler is
 * created lazily and is used to post, delay and cancel work on the UI thread. Subclasses call
 * isViewAttached or checkViewAttached before they use mMvpView.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

import android.os.Handler;
import android.os.Looper;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.MvpViewDetachedException;

public abstract class ActivityPresenter<T> implements MvpPresenter<T>{
    private Handler mMainHandler;
    protected T mMvpView;

    @Override
    public void attachView(T t) {
        mMvpView = t;
    }

    /**
     * Clears the view only when the given instance is the attached one. A late detach from an
     * older view therefore cannot clear a newer view that was attached since.
     */
    @Override
    public void detachView(T t) {
        if (mMvpView == null){
            return;
        }
        if (mMvpView == t) {
            mMvpView = null;
        }
    }

    protected final boolean isViewAttached(){
        return mMvpView != null;
    }

    /**
     * A zero delay still queues the runnable behind pending main-thread messages instead of
     * running it inline.
     */
    protected final void postRunnableOnMainThread(Runnable runnable){
        if (mMainHandler == null){
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.postDelayed(runnable,0);
    }


    protected final void postRunnableOnMainThread(Runnable runnable,long delayMillis){
        if (mMainHandler == null){
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.postDelayed(runnable,delayMillis);
    }

    /**
     * If the handler was never created, nothing was posted, so there is nothing to remove.
     */
    protected final void cancelRunnableOnMainThread(Runnable runnable){
        if (mMainHandler == null){
            return;
        }
        mMainHandler.removeCallbacks(runnable);
    }

    /**
     * The MvpViewDetachedException message names the concrete subclass.
     */
    protected final void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewDetachedException(getClass().getSimpleName()+" mMvpView is not attach to persenter");
    }
}
