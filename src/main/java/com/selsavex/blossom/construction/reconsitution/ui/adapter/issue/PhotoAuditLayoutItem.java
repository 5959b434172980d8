/*
 * Turns one photo-audit server record into a list row. createViewHolder wraps the row view in
 * PhotoAuditViewHolder, whose annotated fields are injected by the base holder's constructor.
 * bindItemData2ViewHolder then writes the texts, rebuilds the operation-content lines and sets the
 * click targets. The item type, data class and fixed layout declared below let the list adapter
 * match records to this item, and every record of that class is accepted. The context given at
 * construction is used for the phone call and for navigation.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.issue.PhotoAuditListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ItemType;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

/**
 * Row of a project waiting for photo audit, layout photo_audit_list_item. The action button opens
 * the project's photos for checking; the row opens its construction progress.
 */
public class PhotoAuditLayoutItem implements LayoutItem<PhotoAuditListItemSvrModel, PhotoAuditLayoutItem.PhotoAuditViewHolder> {
    /**
     * Used by the click listeners to start the dialer and the other screens.
     */
    private Context mContext;

    public PhotoAuditLayoutItem(Context context) {
        this.mContext = context;
    }

    @Override
    public PhotoAuditViewHolder createViewHolder(ViewGroup parent, View convertView, int layoutId) {
        // layoutId is passed where the base holder takes its view type.
        return new PhotoAuditViewHolder(convertView, layoutId);
    }

    @Override
    public void bindItemData2ViewHolder(PhotoAuditViewHolder viewHolder, final PhotoAuditListItemSvrModel item) {
        // For a null item nothing is set, so a reused row keeps the texts, lines and listeners
        // from its earlier bind.
        if (item != null) {
            viewHolder.mTvName.setText(item.getCustomerName());
            viewHolder.mTvAddress.setText(item.getAddress());
            viewHolder.mTvDate.setText(item.getStartDate());
            // The project manager text comes from the supervisor field, and the supervision text
            // comes from the quality-control field.
            viewHolder.mTvProjectManager.setText(item.getSupervisor());
            viewHolder.mTvSupervision.setText(item.getQualityControl());
            bindAuditContentView(viewHolder.mLayoutContent, item);
            // Listeners are replaced on every bind so they capture the current item.
            viewHolder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.callPhone(mContext, item.getPhone());
                }
            });

            viewHolder.mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is converted on each click, the same way as for the row click
                    // below, before the photo-check screen opens.
                    NaviUtils.navToCheckPhoto(mContext, item.convert());
                }
            });
            // Visibility is set in both branches, because a reused row may still carry the state
            // from another record.
            if (item.isShowBtn()) {
                viewHolder.mBtnAction.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mBtnAction.setVisibility(View.GONE);
            }

            viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviUtils.navToConstructionProgressList(mContext, item.convert());
                }
            });
        }
    }

    /**
     * Clears the container first because the row view is reused; one line per content entry.
     */
    private void bindAuditContentView(LinearLayout layoutContent, PhotoAuditListItemSvrModel item) {
        layoutContent.removeAllViews();
        // A null or empty content list leaves the container empty after the clear above.
        if (item.getOperationContent() != null && item.getOperationContent().size() > 0) {
            for (String content : item.getOperationContent()) {
                // Each line is inflated from the application context with no parent, so it gets
                // default layout params when added, and every entry passes through
                // StringUtils.getHtmlText before display.
                TextView textView = (TextView) LayoutInflater.from(ConstructApp.getInstance())
                        .inflate(R.layout.issue_rectification_content_item, null);
                textView.setText(StringUtils.getHtmlText(content));
                layoutContent.addView(textView);
            }
        }
    }

    @Override
    public Class<PhotoAuditListItemSvrModel> getDataClass() {
        return PhotoAuditListItemSvrModel.class;
    }

    @Override
    public int declareItemType() {
        return ItemType.PhotoAuditLayoutItem;
    }

    @Override
    public int getLayoutId(int layoutId) {
        // The argument is ignored, and the row always uses photo_audit_list_item.
        return R.layout.photo_audit_list_item;
    }

    @Override
    public boolean isDeclareItemType(PhotoAuditListItemSvrModel item) {
        // Returns true for every record, so this item handles all PhotoAuditListItemSvrModel data.
        return true;
    }

    /**
     * The fields are package-private, so the binding class in this package can assign and clear
     * them directly.
     */
    static class PhotoAuditViewHolder extends com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder {

        @BindView(R.id.layout_item)
        ViewGroup mLayoutItem;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_project_manager)
        TextView mTvProjectManager;
        @BindView(R.id.tv_supervision)
        TextView mTvSupervision;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_phone_call)
        ImageView mIvPhoneCall;
        @BindView(R.id.layout_process)
        View mBtnAction;
        @BindView(R.id.tv_start_date)
        TextView mTvDate;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;

        public PhotoAuditViewHolder(View itemView, int layoutId) {
            super(itemView, layoutId);
        }
    }
}
