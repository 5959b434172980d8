/*
 * Renders one check-install record as a row in a multi-type list. It declares its data class, item
 * type and layout, creates the holder, and fills it from a CheckInstallListItemSvrModel. Binding
 * writes five text fields and rebuilds a stack of HTML text lines from the operation content. It
 * then wires three click targets: the phone icon dials the record's phone, the action view opens
 * the bill list, and the whole row opens the progress list, both navigations taking the record's
 * converted form. The action view is shown only when the record asks for it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install;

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
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

public class CheckInstallListLayoutItem
        implements LayoutItem<CheckInstallListItemSvrModel, CheckInstallListLayoutItem.CheckInstallListViewHolder> {

    /**
     * Passed to IntentUtils and NaviUtils for the phone call and both navigations.
     */
    private Context mContext;

    public CheckInstallListLayoutItem(Context context) {
        mContext = context;
    }

    /**
     * Clears the container first because rows are recycled; without this, lines from the previous
     * record would stay and new ones would stack on top. A null or empty list leaves the container
     * empty, and a list of three strings adds three inflated text views in order.
     */
    private void bindIssueContentView(LinearLayout linearLayout, CheckInstallListItemSvrModel item) {
        linearLayout.removeAllViews();
        if (item.getOperationContent() == null || item.getOperationContent().size() <= 0) {
            return;
        }
        for (String content : item.getOperationContent()) {
            View itemView = createIssueContentItemView(content);
            linearLayout.addView(itemView);
        }
    }

    private View createIssueContentItemView(String content) {
        // Inflates from the application instance with no parent, so the root's layout_ attributes
        // are not applied when the view is added to the container.
        LayoutInflater layoutInflater = LayoutInflater.from(ConstructApp.getInstance());
        TextView tv = (TextView) layoutInflater.inflate(R.layout.issue_rectification_content_item, null);
        tv.setText(StringUtils.getHtmlText(content));
        return tv;
    }

    @Override
    public CheckInstallListViewHolder createViewHolder(ViewGroup parent, View contentView, int itemType) {
        return new CheckInstallListViewHolder(contentView, itemType);
    }

    @Override
    public void bindItemData2ViewHolder(CheckInstallListViewHolder viewHolder, final CheckInstallListItemSvrModel item) {
        // A null item leaves the holder untouched, so it keeps whatever a previous record put in
        // it.
        if (item == null) {
            return;
        }
        viewHolder.mTvName.setText(item.getCustomerName());
        viewHolder.mTvAddress.setText(item.getAddress());
        viewHolder.mTvDate.setText(item.getStartDate());
        viewHolder.mTvProjectManager.setText(item.getSupervisor());
        viewHolder.mTvSupervision.setText(item.getQualityControl());


        bindIssueContentView(viewHolder.mLayoutContent, item);
        // Listeners are replaced on every bind and capture the current item, so a recycled row
        // always acts on the record last bound to it.
        viewHolder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.callPhone(mContext, item.getPhone());
            }
        });
        viewHolder.mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtils.navToCheckInstallBillList(mContext, item.convert());
            }
        });
        // Visibility is set in both branches because a recycled holder may carry another record's
        // state.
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

    @Override
    public Class<CheckInstallListItemSvrModel> getDataClass() {
        return CheckInstallListItemSvrModel.class;
    }

    @Override
    public int declareItemType() {
        // Every row of this item shares type 8, and isDeclareItemType accepts any record, so each
        // CheckInstallListItemSvrModel gets this layout.
        return 8;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_install_list_item;
    }

    @Override
    public boolean isDeclareItemType(CheckInstallListItemSvrModel item) {
        return true;
    }

    static class CheckInstallListViewHolder extends ViewHolder {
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
        @BindView(R.id.iv_phone_call)
        ImageView mIvPhoneCall;
        @BindView(R.id.layout_process)
        View mBtnAction;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;
        @BindView(R.id.layout_item)
        ViewGroup mLayoutItem;

        public CheckInstallListViewHolder(View itemView, int pos) {
            super(itemView, pos);
        }

        @Override
        protected void initView(View inflate) {

        }
    }

}
