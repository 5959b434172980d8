/*
 * Describes how one delay-bill apply entry is shown in a multi-type list. The holder is built
 * around an already inflated row. Binding fills the customer, address, start date, supervisor and
 * quality-control texts and adds one formatted line per operation content entry. It also wires the
 * phone icon, the action area and the whole row to their click actions. The remaining overrides
 * report the data class, a fixed item type of 5, acceptance of every item and the layout to use.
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
import com.selsavex.blossom.construction.reconsitution.model.issue.DelayBillApplyListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

public class DelayBillApplyListLayoutItem implements LayoutItem<DelayBillApplyListItemSvrModel, DelayBillApplyListLayoutItem.DelayBillApplyViewHolder> {
    /**
     * Used only to start the phone call; both navigation clicks and content inflation use the
     * application instance.
     */
    Context mContext;

    public DelayBillApplyListLayoutItem(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public DelayBillApplyViewHolder createViewHolder(ViewGroup parent, View convertView, int layoutId) {
        // parent is ignored; the holder wraps convertView together with the given layout id.
        return new DelayBillApplyViewHolder(convertView, layoutId);
    }

    @Override
    public void bindItemData2ViewHolder(DelayBillApplyViewHolder viewHolder, final DelayBillApplyListItemSvrModel item) {
        // On a null item nothing is written, so the views keep whatever they last showed.
        if (item != null) {
            viewHolder.mTvName.setText(item.getCustomerName());
            viewHolder.mTvAddress.setText(item.getAddress());
            viewHolder.mTvDate.setText(item.getStartDate());
            viewHolder.mTvProjectManager.setText(item.getSupervisor());
            viewHolder.mTvSupervision.setText(item.getQualityControl());
            bindIssueContentView(viewHolder.mLayoutContent, item);
            // item is final, so each listener acts on the entry bound in this call.
            viewHolder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.callPhone(mContext, item.getPhone());
                }
            });

            viewHolder.mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action area and the whole row both pass the item's converted form, but
                    // to different screens: the delay-bill record list here and the construction
                    // progress list for the row.
                    NaviUtils.navToDelayBillRecordList(ConstructApp.getInstance(),item.convert());

                }
            });
            // Both branches set visibility, so a recycled row never keeps the previous item's
            // button state.
            if(item.isShowBtn()){
                viewHolder.mBtnAction.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mBtnAction.setVisibility(View.GONE);
            }

            viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviUtils.navToConstructionProgressList(ConstructApp.getInstance(), item.convert());
                }
            });
        }
    }

    private void bindIssueContentView(LinearLayout layoutContent, DelayBillApplyListItemSvrModel item) {
        // Old children are removed first so lines from earlier items do not pile up. A row reused
        // after a three-line item and then bound to a two-line item ends with two lines, not five.
        layoutContent.removeAllViews();
        // A null or empty content list leaves the container empty.
        if(item.getOperationContent()!= null && item.getOperationContent().size() >0) {
            for (String content : item.getOperationContent()) {
                View view = createIssueContentItemView(content);
                layoutContent.addView(view);
            }
        }
    }

    private View createIssueContentItemView(String content) {
        // The view is inflated with a null parent, so it gets no layout parameters from the XML,
        // and addView falls back to the LinearLayout defaults. The cast below requires the
        // layout's root to be a TextView.
        View view = LayoutInflater.from(ConstructApp.getInstance()).inflate(R.layout.issue_rectification_content_item,null);
        TextView textView = (TextView)view;
        textView.setText(StringUtils.getHtmlText(content));
        return view;
    }

    @Override
    public Class<DelayBillApplyListItemSvrModel> getDataClass() {
        return DelayBillApplyListItemSvrModel.class;
    }

    @Override
    public int declareItemType() {
        // It differs from the 10 declared by the issue rectification item.
        return 5;// 声明 Item 类型，需要和不同的 LayoutItem 一一对应
    }

    @Override
    public int getLayoutId(int layoutId) {
        // The layoutId argument is ignored. The photo audit item layout must contain every id the
        // binding requires.
        return R.layout.photo_audit_list_item;
    }

    @Override
    public boolean isDeclareItemType(DelayBillApplyListItemSvrModel item) {
        // Every item of the data class is accepted; no per-item condition is applied.
        return true;
    }

    /**
     * Holder whose annotated fields are filled by the generated binding; the layout id is passed
     * on to the base holder.
     */
    static class DelayBillApplyViewHolder extends com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder {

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

        public DelayBillApplyViewHolder(View itemView, int layoutId) {
            super(itemView, layoutId);
        }

        @Override
        protected void initView(View itemView) {

        }

    }
}
