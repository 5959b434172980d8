/*
 * Presenter contract for decorate components, adding handleMsg, which takes a Bundle of arguments
 * and returns a boolean.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.decorate_component;

import android.os.Bundle;

import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;

public interface DecoratePresenter<T> extends MvpPresenter<T> {

    boolean handleMsg(Bundle args);

}
