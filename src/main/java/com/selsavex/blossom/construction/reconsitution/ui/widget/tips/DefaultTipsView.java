/*
 * A concrete tips overlay built from one layout holding loading, empty and error panels. The base
 * class hides all panels and records the state. changeHintView then shows the one panel for the
 * new state and fills its text from the TipsMsg, plus its image for empty and error. It also tells
 * the change listener. CONTENT hides the whole overlay instead.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

public class DefaultTipsView extends TipsView {

    /**
     * These fields carry no initializers. Java runs subclass field initializers after the super
     * constructor, where TipsView calls ViewInjectionUtils.bind, so an initializer would overwrite
     * the bound view.
     */
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.iv_loading)
    ProgressBar mIvLoading;

    public DefaultTipsView(Context context) {
        super(context);
    }

    public DefaultTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public DefaultTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This and the id getters below are called from the TipsView constructor, so they return
     * constants and must not read instance fields of this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_default_tips_view;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.id.empty_layout_id;
    }

    @Override
    public int getErrorLayoutId() {
        return R.id.error_layout_id;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.id.loading_layout_id;
    }

    @Override
    public void changeHintView(State state, TipsMsg msg) {
        // Super hides all three panels first, so each case only needs to show its own.
        super.changeHintView(state, msg);
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                // A null msg keeps whatever text the panel already had from the layout or an
                // earlier call.
                if (msg != null) {
                    mTvLoading.setText(msg.getError().getTipsMsg());
                }

                mLoadingView.setVisibility(VISIBLE);
                if (this.mChangeListener != null) {
                    mChangeListener.onChangeToLoadPage(mLoadingView);
                }
                break;
            case EMPTY:
                setVisibility(VISIBLE);
                if (msg != null) {
                    mTvEmpty.setText(msg.getError().getTipsMsg());
                    mIvEmpty.setBackground(ResourceUtils.getDrawable(msg.getError().getTipsDrawableResId()));
                }

                mEmptyView.setVisibility(VISIBLE);
                if (this.mChangeListener != null) {
                    mChangeListener.onChangeToEmptyPage(mEmptyView, msg);
                }
                break;
            case ERROR:
                setVisibility(VISIBLE);
                if (msg != null) {
                    mTvError.setText(msg.getError().getTipsMsg());
                    mIvError.setBackground(ResourceUtils.getDrawable(msg.getError().getTipsDrawableResId()));
                }
                mErrorView.setVisibility(VISIBLE);
                if (this.mChangeListener != null) {
                    mChangeListener.onChangeToErrorPage(mErrorView, msg);
                }
                break;
            case CONTENT:
                // Hides the whole overlay rather than a panel, so the content underneath shows.
                setVisibility(GONE);
                if (this.mChangeListener != null) {
                    mChangeListener.onChangeToContentPage();
                }
                break;
            // NULL ends up here: super has hidden the panels, but the overlay's own visibility is
            // left unchanged.
            default:
                break;
        }
    }


}
