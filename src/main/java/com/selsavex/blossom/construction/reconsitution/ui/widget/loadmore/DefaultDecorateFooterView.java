/*
 * A default footer that is both the view attached under the list and the UIControler that draws
 * its states. It inflates a layout with a progress area and a tip text area. Each callback toggles
 * those two areas plus its own visibility and ignores the container argument.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

public class DefaultDecorateFooterView extends RelativeLayout implements UIControler {


    private View mProgressLayout;
    private View mTipsLayout;
    private TextView mTipsTv;


    public DefaultDecorateFooterView(Context context) {
        this(context, null);
    }

    public DefaultDecorateFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultDecorateFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }


    private void setupViews() {
        // Inflates into this view itself; the layout must supply tips_layout, progress_layout and
        // tips_tv, because every callback uses them without a null check.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loadmore_default_decorate_foot, this);
        mTipsLayout = findViewById(R.id.tips_layout);
        mProgressLayout = findViewById(R.id.progress_layout);
        mTipsTv =  findViewById(R.id.tips_tv);
    }


    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mProgressLayout.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden area's space reserved when switching states.
        mTipsLayout.setVisibility(INVISIBLE);
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mProgressLayout.setVisibility(INVISIBLE);
        mTipsTv.setText("点击加载更多");
        mTipsLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String erroMessage) {
        setVisibility(VISIBLE);
        mProgressLayout.setVisibility(INVISIBLE);
        mTipsTv.setText("加载失败,点击重新加载");
        mTipsLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onTipsNoMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mProgressLayout.setVisibility(INVISIBLE);
        mTipsTv.setText("已加载出全部数据");
        mTipsLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onDisableEnable(LoadMoreContainer container) {
        // Only this state hides the whole footer; every other callback makes it visible again.
        setVisibility(GONE);
    }
}
