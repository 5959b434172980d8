/*
 * Tracks paging state for a list that loads more items at its bottom, and passes each change to a
 * pluggable footer. A subclass reports scroll-to-end through onReachBottom. With auto loading on,
 * that sets the loading flag, shows the footer's loading state and asks the LoadMoreEventListener
 * for data. With it off, the footer only shows a tap prompt. The caller must then answer with
 * loadMoreFinish or loadMoreError, which clear the loading flag; until then tryToPerformLoadMore
 * refuses to start another request. Subclasses attach and detach the footer view on the list they
 * observe.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

public abstract class BaseLoadMoreContainer extends LinearLayout implements LoadMoreContainer {

    protected String mTag = getClass().getSimpleName();

    /**
     * Starts false, so nothing loads until the caller reports loadMoreFinish(true) after its own
     * first page.
     */
    private boolean mHasMore = false;
    private boolean mIsLoading;
    /**
     * Set by loadMoreError and cleared only by loadMoreFinish; while true, onReachBottom does
     * nothing, but a footer tap still retries because the click path skips this flag.
     */
    private boolean mLoadError;
    /**
     * Chooses the end-of-data footer state: true shows a no-more tip, false hides the footer
     * through onDisableEnable.
     */
    private boolean mTipsNoMore = false;

    private View mDecorateView;
    private UIControler mUIControler;
    private LoadMoreEventListener mLoadMoreListenner;
    private boolean mAutoLoadMore = true;


    public BaseLoadMoreContainer(Context context) {
        super(context);
        init();
    }

    public BaseLoadMoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {

    }

    /**
     * One object serves as both the attached view and the state renderer, and setUIControler
     * renders the current mHasMore state on it at once.
     */
    public void useDefaultDecorateFooterView() {
        DefaultDecorateFooterView footy = new DefaultDecorateFooterView(getContext());
        setDecorateView(footy);
        setUIControler(footy);
    }

    @Override
    public final void onReachBottom() {
        LogUtils.d(mTag + " onReachBottom()");
        if (mLoadError) {
            return;
        }

        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else {
            if (mHasMore && mUIControler != null) {
                mUIControler.onWaitToLoadMore(this);
            }
        }
    }

    private final void tryToPerformLoadMore() {
        // Blocks a duplicate request while one is in flight, and any request after the caller
        // reported the end of data.
        if (mIsLoading || !mHasMore) {
            return;
        }
        // Set before the listener runs so that a reentrant bottom event or tap from inside
        // onLoadMore returns early.
        mIsLoading = true;
        if (mUIControler != null) {
            mUIControler.onLoading(this);
        }
        if (mLoadMoreListenner != null) {
            mLoadMoreListenner.onLoadMore(this);
        }
    }

    @Override
    public final void loadMoreFinish(boolean hasMore) {
        this.mHasMore = hasMore;
        if (mUIControler != null) {
            // With more data the footer keeps its loading look; only the end-of-data case changes
            // it.
            if (!mHasMore) {
                if (mTipsNoMore) {
                    mUIControler.onTipsNoMore(this);
                } else {
                    mUIControler.onDisableEnable(this);
                }
            }
        }
        mIsLoading = false;
        mLoadError = false;
    }

    @Override
    public final void loadMoreError(int errorCode, String errorMessage) {
        if (mUIControler != null) {
            mUIControler.onLoadError(this, errorCode, errorMessage);
        }
        mIsLoading = false;
        mLoadError = true;
    }

    @Override
    public final void setAutoLoadMore(boolean autoLoadMore) {
        this.mAutoLoadMore = autoLoadMore;
    }

    @Override
    public final void setEventListenerListenner(LoadMoreEventListener listenner) {
        this.mLoadMoreListenner = listenner;
    }

    @Override
    public final void setDecorateView(View decorateView) {
        if (decorateView == null) {
            return;
        }
        // Passing the view already attached is a no-op; a different view replaces it, and the old
        // one is detached first.
        if (mDecorateView != null) {
            if (mDecorateView == decorateView) {
                return;
            }
        }
        if (mDecorateView != null && mDecorateView != decorateView) {
            detachDecorateViewFromObservableView(mDecorateView);
        }
        this.mDecorateView = decorateView;
        // Taps go straight to tryToPerformLoadMore, which is how a load starts when auto loading
        // is off.
        this.mDecorateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });

        attachDecorateView2ObservableView(decorateView);
    }

    @Override
    public final void setUIControler(UIControler uiUIControler) {
        this.mUIControler = uiUIControler;
        // Syncs the new controller with the current state. For example, before any loadMoreFinish
        // call mHasMore is false, so a new footer is hidden, or shows the no-more tip if
        // setTipsNoMore(true) came first.
        if (!mHasMore) {
            if (mTipsNoMore) {
                mUIControler.onTipsNoMore(this);
            } else {
                mUIControler.onDisableEnable(this);
            }
        } else {
            mUIControler.onLoading(this);
        }
    }


    /**
     * Called only when a different footer replaces the current one.
     */
    protected abstract void detachDecorateViewFromObservableView(View decorateView);


    protected abstract void attachDecorateView2ObservableView(View decorateView);

    @Override
    public final void setTipsNoMore(boolean tipsNoMore) {
        this.mTipsNoMore = tipsNoMore;
    }
}
