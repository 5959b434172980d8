/*
 * Inflates the homepage_item_group_empty layout into this LinearLayout, then binds its icon and
 * text views with Butter Knife so the holder can fill them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.home_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;

/**
 * Empty state of a homepage group: an icon over a line of text, both set by HomepageGroupView.
 */
public class HomepageItemGroupEmptyView extends LinearLayout {

    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyView;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    public HomepageItemGroupEmptyView(Context context) {
        super(context);
        init(context);
    }

    public HomepageItemGroupEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With this view as root, the layout's views become its children. ButterKnife.bind then
        // finds them by id, so it must run after the inflate.
        LayoutInflater.from(context).inflate(R.layout.homepage_item_group_empty, this);
        ButterKnife.bind(this);
    }
}
