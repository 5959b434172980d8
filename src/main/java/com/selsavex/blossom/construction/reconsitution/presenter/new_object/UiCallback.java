package com.selsavex.blossom.construction.reconsitution.presenter.new_object;

/**
 * Result callback of the presenters in this package, delivered on the main thread: onNext with
 * the data, then onCompleted, or onError alone.
 */
public interface UiCallback<T> {
    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
