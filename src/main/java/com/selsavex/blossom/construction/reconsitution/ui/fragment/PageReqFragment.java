/*
 * Wraps the subclass content in a FrameLayout so a tips view for loading, empty and error states
 * can be layered over it. The content comes from getContentView or the getLayoutId layout and is
 * what initView receives. The tips view is created lazily on the first state change and added
 * above the content; tapping its empty or error tips asks the presenter to load the first page
 * again. On a first launch the presenter loads the first page unless isReqNetWhenFirstTimeLauch is
 * overridden to false.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.DefaultTipsView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;

public abstract class PageReqFragment<T extends PageReqPresenter> extends DialogReqFragment<T>
        implements PageReqView, TipsView.EmptyTipsOnClickListerner, TipsView.ErrorTipsOnClickListerner {
    private ViewGroup mContainerView;
    private View mContentView;
    private TipsView mHintView;

    /**
     * Final, and called by the base class before ButterKnife binding, so the bound root is the
     * frame holding the content.
     */
    @Override
    protected final View getLayoutView(LayoutInflater inflater) {
        mContainerView = new FrameLayout(inflater.getContext());
        mContainerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView = createContentView(inflater);
        if (mContainerView == null) {
            throw new InitializationException(mTag + " mContentView must not be null");
        }

        // Content is the frame's first child; the tips view added later in createHitView is drawn
        // above it.
        mContainerView.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mContainerView;
    }

    /**
     * 获得界面内容的view
     *
     * @param inflater
     * @return
     */
    private View createContentView(LayoutInflater inflater) {
        View contentView = getContentView(inflater);
        if (contentView != null)
            return contentView;
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    protected final View hookInitView() {
        // initView gets the content itself, not the wrapper frame.
        return mContentView;
    }

    @Override
    protected void onFirstTimeLaunch() {
        // Not called when restoring saved state, only on a first launch; the presenter must be
        // non-null here.
        if (isReqNetWhenFirstTimeLauch())
            mPersenter.launchPageFirst();
    }

    @Override
    public final void showContentPage() {
        changeHintView(TipsView.State.CONTENT, null);
    }

    @Override
    public final void showLoadingPage(TipsMsg tipsMsg) {
        changeHintView(TipsView.State.LOADING, tipsMsg);
    }

    @Override
    public final void showEmptyPage(TipsMsg tipsMsg) {
        changeHintView(TipsView.State.EMPTY, tipsMsg);
    }

    @Override
    public final void showErrorPage(TipsMsg tipsMsg) {
        changeHintView(TipsView.State.ERROR, tipsMsg);
    }

    @Override
    public TipsView.State getHintPageState() {
        // Null until one of the show methods has created the tips view.
        return mHintView != null ? mHintView.getCurrentState() : null;
    }

    private void changeHintView(TipsView.State state, TipsMsg tipsMsg) {
        createHitView();
        if (mHintView != null)
            mHintView.changeHintView(state, tipsMsg);
    }

    /**
     * 创建提示视图
     */
    private void createHitView() {
        // Created once; listeners are attached only on creation, so later calls reuse the same
        // view and listeners.
        if (mHintView != null)
            return;
        mHintView = getHintView();
        if (mHintView == null) {
            // A null getHintView falls back to DefaultTipsView built with the activity as context.
            mHintView = new DefaultTipsView(getActivity());
        }
        mHintView.setEmptyTipsOnClickListerner(this);
        mHintView.setErrorTipsOnClickListerner(this);
        mHintView.setChangeListener(getHintPageOnChangeListener());
        // mContainerView is set in getLayoutView, so the show methods must only be called after
        // the view is built.
        mContainerView.addView(mHintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onEmptyTipsOnClicked(View view, TipsMsg tipsMsg) {
        // Both empty and error taps repeat the first-page load rather than a refresh.
        mPersenter.launchPageFirst();
    }

    @Override
    public void onErrorTipsOnClicked(View view, TipsMsg tipsMsg) {
        mPersenter.launchPageFirst();
    }

    /**
     * 获取页面占位符监听
     *
     * @return
     */
    protected TipsView.OnChangeListener getHintPageOnChangeListener() {
        return null;
    }

    /**
     * 获得占位符视图，如果继承换，则会自动替换默认的一套
     *
     * @return
     */
    protected TipsView getHintView() {
        return null;
    }


    /**
     * 获得内容视图
     *
     * @param inflater
     * @return 获得内容主布局，返回null则使用getLayoutId加载布局
     */
    protected View getContentView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 标识第一次启动的时候是否请求网络
     *
     * @return
     */
    protected boolean isReqNetWhenFirstTimeLauch() {
        return true;
    }
}
