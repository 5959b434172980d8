/*
 * Presenter that binds to a view of type T through paired attach and detach calls.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

public interface MvpPresenter<T> extends Presenter {

    void attachView(T mvpView);

    void detachView(T mvpView);
}
