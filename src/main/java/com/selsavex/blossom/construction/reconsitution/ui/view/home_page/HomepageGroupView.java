/*
 * Shows a titled homepage group of to-do rows, or a placeholder when there is nothing to list.
 * Each row shows one line of HTML-formatted content, and tapping it opens the project manager
 * filtered to that item's project ids. The group title set through setCornerMark doubles as the
 * filter's display name. It is read when a row is clicked, not when the row is built. setEmptyView
 * only configures the placeholder's image and text; setItemData decides whether the list or the
 * placeholder is visible.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.home_page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageTodoItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.view.itemview.ItemGroupLayout;
import com.selsavex.view.itemview.TextItemLayout;

import java.util.List;

public class HomepageGroupView extends LinearLayout {
    @BindView(R.id.tv_corner_mark)
    public TextView mTvCornerMark;
    @BindView(R.id.group_item_view)
    public ItemGroupLayout mItemGroupView;
    @BindView(R.id.item_group_empty_view)
    public HomepageItemGroupEmptyView mEmptyView;

    public HomepageGroupView(Context context) {
        super(context);
        init(context);
    }

    public HomepageGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.homepage_group, this);
        ButterKnife.bind(this);
    }


    public void setCornerMark(CharSequence cornerMark) {

        mTvCornerMark.setText(cornerMark);
    }

    public void setEmptyView(int imageId, CharSequence text) {
        mEmptyView.mIvEmptyView.setImageResource(imageId);
        mEmptyView.mTvEmptyText.setText(text);
    }

    /**
     * 设置数据
     */
    public void setItemData(List<HomepageTodoItemSvrModel> itemModels) {
        // A null or empty list takes the else branch and shows the placeholder. The old rows are
        // then hidden, not cleared.
        if (itemModels != null && itemModels.size() > 0) {
            // Clearing first makes each call replace the rows instead of appending to the previous
            // set.
            mItemGroupView.clear();
            for (final HomepageTodoItemSvrModel itemModel : itemModels) {
                TextItemLayout textItem = new TextItemLayout(getContext());
                textItem.setTitleLines(1);
                textItem.setTitleColor(R.color.text_gray);
                // Content is converted through StringUtils.getHtmlText, so markup in the item text
                // is rendered, not shown literally.
                textItem.setTitle(StringUtils.getHtmlText(itemModel.getContent()));
                textItem.setTitleEllipsize(TextUtils.TruncateAt.END);
                textItem.setShowArrow(true);

                textItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectFilterModel filterModel = new ProjectFilterModel();
                        filterModel.setProjectIds(itemModel.getProjectIds());
                        // Because the title is read at click time, a later setCornerMark changes
                        // the display name used by rows that already exist.
                        filterModel.setShowName(mTvCornerMark.getText().toString());
                        NaviUtils.naviToProjectManager(getContext(), filterModel);
                    }
                });


                mItemGroupView.addChildView(textItem);

            }

            mItemGroupView.setBottomLineLeftMargin(15);
            // build runs after every child is added and the bottom-line margin is set, so it sees
            // the complete row set.
            mItemGroupView.build();

            showEmptyView(false);

        } else {

            showEmptyView(true);
        }

    }

    /**
     * Exactly one of the list and the placeholder is visible: true shows the placeholder, false
     * shows the list.
     */
    private void showEmptyView(boolean isEmpty) {

        if (isEmpty) {
            mItemGroupView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mItemGroupView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

    }
}
