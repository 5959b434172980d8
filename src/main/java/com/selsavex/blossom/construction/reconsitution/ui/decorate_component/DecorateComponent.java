/*
 * Chains UI components as decorators, with each link holding the next one. createViewSelf builds
 * the innermost view first, then lets each link wrap the view returned from further down. After
 * wrapping, a link binds its injected views, builds and attaches its presenter, and only then
 * calls initView, so initView can use both. Messages and teardown travel from the outer link
 * inward, while fragment and context lookups are delegated toward the end of the chain.
 */
package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.DecoratePresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DecorateFragemnt;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

public abstract class DecorateComponent<T extends DecoratePresenter> implements DecorateView {

    private DecorateView mNextDecorateView;

    protected T mPresenter;

    protected String mFlag = getClass().getSimpleName();


    @Override
    public final View createViewSelf(LayoutInflater inflater) {

        // Recursing first means the deepest link creates its view before any wrapper sees it. The
        // last link receives a null childView.
        View childView = hasNextDecorateView() ? mNextDecorateView.createViewSelf(inflater) : null;

        View warrpView = decorateChildView(inflater, childView);
        if (warrpView == null) {
            LogUtils.w(mFlag + "method:createViewSelf() warrpView is null!!!");
        } else {
            ViewInjectionUtils.bind(this, warrpView);
        }

        // The presenter is built only here, so hasPresenter() stays false until createViewSelf has
        // run.
        mPresenter = buildPresenter();
        bindPresenter();
        initView(warrpView);

        return warrpView;
    }

    @Override
    public void initView(View warrpView) {
        // do nothing
    }

    @Override
    public final void onDestoryView() {
        // The next link is torn down and unlinked first; only then is this link's presenter
        // detached and cleared.
        if (hasNextDecorateView()) {
            mNextDecorateView.onDestoryView();
            mNextDecorateView = null;
        }
        unbindPresenter();
    }

    @Override
    public DecorateView setNextDecorateView(DecorateView nextDecorateView) {
        // Replacing an existing link only logs a warning, and passing null simply unlinks.
        if (hasNextDecorateView() && nextDecorateView != null) {
            LogUtils.w(mNextDecorateView.getFlag() + " will be replace " + nextDecorateView.getFlag());
        }
        mNextDecorateView = nextDecorateView;
        // Returns the new link so calls can chain: a.setNextDecorateView(b).setNextDecorateView(c)
        // gives a → b → c.
        return mNextDecorateView;
    }

    @Override
    public DecorateView getNextDecorateView() {
        return mNextDecorateView;
    }

    @Override
    public DecorateView getLastDecorateView() {
        // Recurses down the chain. A link with no next link returns itself.
        if (hasNextDecorateView()) {
            return mNextDecorateView.getLastDecorateView();
        }
        return this;
    }

    @Override
    public final boolean hasNextDecorateView() {
        return mNextDecorateView != null;
    }

    @Override
    public void dispatchMsg(Bundle data) {
        // Each link handles the message before deciding whether to forward it. handleMsg's return
        // value does not stop forwarding; only interceptMsg does.
        handleMsg(data);
        if (hasNextDecorateView()) {
            if (!interceptMsg(data)) {
                mNextDecorateView.dispatchMsg(data);
            }
        }
    }

    @Override
    public boolean interceptMsg(Bundle data) {
        return false;
    }

    /**
     * process msg from {@link #dispatchMsg(Bundle)}
     *
     * @return true means consume this message, otherwise do not.
     */
    @Override
    public boolean handleMsg(Bundle data) {
        if (hasPresenter()) {
            mPresenter.handleMsg(data);
        }
        return false;
    }

    @Override
    public DecorateFragemnt getFragment() {
        // Walks to the end of the chain, and returns null from a link with no next link unless a
        // subclass overrides this.
        if (hasNextDecorateView()) {
            return mNextDecorateView.getFragment();
        }
        return null;
    }

    @Override
    public Context getContext() {
        if (hasNextDecorateView()) {
            return mNextDecorateView.getContext();
        }
        // Last-resort context used when no link below supplies one.
        return BaseApplication.getContext();
    }

    @Override
    public String getFlag() {
        return mFlag;
    }

    private void bindPresenter() {
        if (mPresenter != null) {
            mPresenter.setupComponent();
            mPresenter.attachView(this);
        }
    }

    private void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
        mPresenter = null;
    }

    public final boolean hasPresenter() {
        return mPresenter != null;
    }

    public abstract T buildPresenter();
}
