/*
 * The base for an overlay that shows a loading, empty or error panel over content. Construction
 * inflates the subclass layout, binds injected fields, looks up the three panels by
 * subclass-supplied ids and hides them. It throws InitializationException if the panel check
 * fails. changeHintView records the state and message and hides every panel, and subclasses
 * override it to show the right one. Taps on the empty and error panels go to their click
 * listeners together with the last recorded message.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.utils.android.FillUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public abstract class TipsView  extends FrameLayout {
    protected View mEmptyView;
    protected View mErrorView;
    protected View mLoadingView;
    /**
     * Protected so subclasses can notify it from changeHintView; this class never calls it itself.
     */
    protected OnChangeListener mChangeListener;

    private State mCurrentState;
    /**
     * The last msg passed to changeHintView, handed to the panel click listeners; it is null
     * before the first change or after a null msg.
     */
    private TipsMsg mCurrentTipsMsg;
    private ErrorTipsOnClickListerner mErrorTipsOnClickListerner;
    private EmptyTipsOnClickListerner mEmptyTipsOnClickListerner;

    public TipsView(Context context) {
        super(context);
        init();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public TipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract int getEmptyLayoutId();

    protected abstract int getErrorLayoutId();

    protected abstract int getLoadingLayoutId();

    /**
     * Runs from every constructor before subclass field initializers, so the abstract id getters
     * are called on a partly built object.
     */
    private void init() {
        View view = inflate(getContext(), getLayoutId(), this);
        ViewInjectionUtils.bind(this, view);
        mEmptyView = findViewById(getEmptyLayoutId());
        // The listeners are attached once here but read the listener fields at tap time, so
        // setters called later still take effect.
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmptyTipsOnClickListerner != null) {
                    mEmptyTipsOnClickListerner.onEmptyTipsOnClicked(mEmptyView, mCurrentTipsMsg);
                }
            }
        });

        mErrorView = findViewById(getErrorLayoutId());
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorTipsOnClickListerner != null) {
                    mErrorTipsOnClickListerner.onErrorTipsOnClicked(mErrorView, mCurrentTipsMsg);
                }
            }
        });
        mLoadingView = findViewById(getLoadingLayoutId());
        // All three panels must be found in the layout; otherwise construction fails with the
        // class name in the message.
        if (!CheckUtils.checkParameterHasNull(mEmptyView, mErrorView, mLoadingView)) {
            hidenAllView();
        } else {
            String tag = getClass().getSimpleName();
            throw new InitializationException(tag + " init error ");
        }
    }

    /**
     * The base behaviour only resets: it stores the state and msg and hides every panel, leaving
     * the overlay's own visibility to subclasses.
     */
    public void changeHintView(State state, TipsMsg msg) {
        mCurrentState = state;
        mCurrentTipsMsg = msg;
        hidenAllView();
    }

    protected void hidenAllView() {
        FillUtils.goneViews(mEmptyView, mLoadingView, mErrorView);
    }

    /**
     * Null until the first changeHintView call.
     */
    public State getCurrentState() {
        return mCurrentState;
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }


    /**
     * This class never sets NULL itself; before any change getCurrentState returns null, not NULL.
     */
    public enum State {
        NULL, LOADING, EMPTY, CONTENT, ERROR
    }

    public void setErrorTipsOnClickListerner(ErrorTipsOnClickListerner errorTipsOnClickListerner) {
        this.mErrorTipsOnClickListerner = errorTipsOnClickListerner;
    }

    public void setEmptyTipsOnClickListerner(EmptyTipsOnClickListerner emptyTipsOnClickListerner) {
        this.mEmptyTipsOnClickListerner = emptyTipsOnClickListerner;
    }

    public interface OnChangeListener {
        void onChangeToLoadPage(View loadingView);
        void onChangeToEmptyPage(View emptyView, TipsMsg msg);
        void onChangeToErrorPage(View errorView, TipsMsg msg);
        void onChangeToContentPage();

    }

    public interface EmptyTipsOnClickListerner {
        void onEmptyTipsOnClicked(View emptyView, TipsMsg msg);
    }

    public interface ErrorTipsOnClickListerner {
        void onErrorTipsOnClicked(View errorView, TipsMsg msg);
    }
}
