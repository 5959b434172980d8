/*
 * Wraps the child view in a full-size FrameLayout so that a tips view for the loading, empty and
 * error states can be laid over the content. The tips view is created lazily on the first state
 * change and then kept, so later calls only switch its state. Subclasses can react to taps on the
 * empty or error tips, and to state changes, by overriding the listener methods, whose defaults do
 * nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.tips_page.PageTipsPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.tips_page.PageTipsView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.DefaultTipsView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;

public class PageTipsComponent extends DecorateComponent<PageTipsPresenter> implements PageTipsView, TipsView.EmptyTipsOnClickListerner, TipsView.ErrorTipsOnClickListerner {

    private TipsView mHintView;

    /**
     * The FrameLayout built in decorateChildView. It must exist before any show…Page call, because
     * the tips view is added to it.
     */
    private ViewGroup mWarrpView;

    @Override
    public PageTipsPresenter buildPresenter() {
        return new PageTipsPresenter();
    }

    @Override
    public View decorateChildView(LayoutInflater inflater, View childView) {
        mWarrpView = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWarrpView.setLayoutParams(params);

        mWarrpView.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mWarrpView;
    }

    @Override
    public TipsView createTipsView(Context context) {
        // Built with the chain's context rather than the context argument. This component itself
        // is registered for taps on the empty and error tips.
        TipsView hintView = new DefaultTipsView(getContext());
        hintView.setEmptyTipsOnClickListerner(this);
        hintView.setErrorTipsOnClickListerner(this);
        hintView.setChangeListener(getHintPageOnChangeListener());

        return hintView;
    }

    /**
     * you should override this method if you would like
     * to have your own callback on hint view state changed
     */
    protected TipsView.OnChangeListener getHintPageOnChangeListener() {
        // Returning null registers no state-change callback.
        return null;
    }

    @Override
    public void onEmptyTipsOnClicked(View emptyTipsView, TipsMsg msg) {
        // do nothing
    }

    @Override
    public void onErrorTipsOnClicked(View errorTipsView, TipsMsg msg) {
        // do nothing
    }

    @Override
    public final void showContentPage() {
        // The content state carries no message, so null is passed.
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
        if (mHintView != null) {
            return mHintView.getCurrentState();
        }
        // Returns NULL before the first show…Page call, because no tips view exists yet.
        return TipsView.State.NULL;
    }

    private void changeHintView(TipsView.State targetState, TipsMsg tipsMsg) {

        if (mHintView == null) {
            mHintView = createTipsView(getContext());
            // Added after the child, so the tips view sits on top of the content in the
            // FrameLayout.
            mWarrpView.addView(mHintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (mHintView != null) {
            mHintView.changeHintView(targetState, tipsMsg);
        }
    }
}
