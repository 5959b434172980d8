/*
 * Holds a view with the same detach rule as ActivityPresenter: detach clears the view only if the
 * given instance is attached. It has no handler and no request tracking.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

public abstract class BindViewPresenter<T> implements MvpPresenter<T> {
    protected T mMvpView;

    @Override
    public void attachView(T t) {
        mMvpView = t;
    }

    @Override
    public void detachView(T t) {
        if (mMvpView == null) return;
        if (mMvpView == t) mMvpView = null;
    }

    protected final boolean isViewAttached() {
        return mMvpView != null;
    }
}
