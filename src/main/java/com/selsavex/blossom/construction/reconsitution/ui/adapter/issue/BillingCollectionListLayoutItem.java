/*
 * Renders one billing collection record as a list row in a typed LayoutItem scheme: it declares
 * item type 9, accepts every BillingCollectionListItemSvrModel, inflates billing_collection_item
 * and builds a holder whose views are bound by annotation. Binding fills the name, address, start
 * date, supervisor and quality-control text, shows the first operation entry, and wires three
 * clicks: a phone call, the collection screen and the construction progress list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.issue.BillingCollectionListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

/**
 * 收款列表 ItemLayout
 * Item to show billing collection list data in List
 */
public class BillingCollectionListLayoutItem implements LayoutItem<BillingCollectionListItemSvrModel, BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder> {
    public BillingCollectionListLayoutItem(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Used for the phone and collection clicks; the progress click uses ConstructApp.getInstance()
     * instead.
     */
    Context mContext;

    @Override
    public BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder createViewHolder(ViewGroup parent, View itemView, int magicCode) {
        return new BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder(itemView, magicCode);
    }

    @Override
    public int declareItemType() {
        // Fixed type code 9 marks this row kind; PhotoLayoutItem uses 28.
        return 9;
    }

    @Override
    public int getLayoutId(int typeCode) {
        return R.layout.billing_collection_item;
    }

    @Override
    public boolean isDeclareItemType(BillingCollectionListItemSvrModel data) {
        // Returns true for any item, null included, so no field of the data narrows the match.
        return true;
    }

    @Override
    public void bindItemData2ViewHolder(BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder viewHolder, final BillingCollectionListItemSvrModel item) {
        // A null item leaves the holder untouched, so a reused row keeps the previous record's
        // text and listeners.
        if (item != null) {
            viewHolder.mTvName.setText(item.getCustomerName());
            viewHolder.mTvAddress.setText(item.getAddress());
            viewHolder.mTvDate.setText(item.getStartDate());
            // The project-manager view shows the supervisor field, and the supervision view shows
            // quality control.
            viewHolder.mTvProjectManager.setText(item.getSupervisor());
            viewHolder.mTvSupervision.setText(item.getQualityControl());

            // Only the first operation entry is shown; a null or empty list writes "", which
            // clears old text from a reused row.
            if (item.getOperationContent() != null && item.getOperationContent().size() > 0) {
                viewHolder.mTvIssueContent.setText(item.getOperationContent().get(0));
            } else {
                viewHolder.mTvIssueContent.setText("");
            }
            // The listeners capture this item and are replaced on every bind, so each click acts
            // on the current record.
            viewHolder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.callPhone(mContext, item.getPhone());
                }
            });


            viewHolder.mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//跳转到收款界面
                    NaviUtils.naviToWalletSupport(mContext, item.coverToCustomerInfoModel());
                }
            });

            // GONE rather than INVISIBLE lets the hidden button give up its space; its listener
            // stays attached.
            if (item.isShowBtn()) {
                viewHolder.mBtnAction.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mBtnAction.setVisibility(View.GONE);
            }
            viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {// 跳转到施工进度列表
                    NaviUtils.navToConstructionProgressList(ConstructApp.getInstance(), item.coverToCustomerInfoModel());
                }
            });
        }
    }

    @Override
    public Class<BillingCollectionListItemSvrModel> getDataClass() {
        return BillingCollectionListItemSvrModel.class;
    }

    static class BillingCollectionListItemViewHolder extends ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_start_date)
        TextView mTvDate;
        @BindView(R.id.tv_project_manager)
        TextView mTvProjectManager;
        @BindView(R.id.tv_supervision)
        TextView mTvSupervision;
        @BindView(R.id.tv_issue_content)
        TextView mTvIssueContent;
        @BindView(R.id.iv_phone_call)
        ImageView mIvPhoneCall;
        @BindView(R.id.layout_process)
        View mBtnAction;
        @BindView(R.id.layout_item)
        View mLayoutItem;


        public BillingCollectionListItemViewHolder(View v, int popLayoutId) {
            super(v, popLayoutId);
        }

        @Override
        protected void initView(View rootView) {

        }
    }
}
