/*
 * Renders one DelayBillModel as a delay bill record row (delay_record_item_layout) through the
 * LayoutItem interface, as item type 4. The constructor stores a Context and a project id, and
 * every row bound by this instance shares them. bindItemData2ViewHolder() fills the title,
 * responsible party, reason, optional description, date and photo grid. It then picks a status
 * colour and border, and wires the action area to open the bill's detail screen. The holder's
 * views are assigned by the generated DelayBillRecordViewHolder_ViewBinding class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.delay_bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

public class DelayBillRecordLayoutItem implements LayoutItem<DelayBillModel,DelayBillRecordLayoutItem.DelayBillRecordViewHolder> {
    private Context mContext;
    private String mProjectId;

    /**
     * The context builds each row's PhotoAdapter and starts navigation; projectId goes unchanged
     * to the detail screen.
     */
    public DelayBillRecordLayoutItem(Context context, String projectId) {
        mContext = context;
        mProjectId = projectId;
    }

    @Override
    public DelayBillRecordViewHolder createViewHolder(ViewGroup parent, View convertView, int position) {
        return new DelayBillRecordViewHolder(convertView, position);
    }

    @Override
    public void bindItemData2ViewHolder(DelayBillRecordViewHolder holder, final DelayBillModel item) {
        // Only the text fields and photo grid are guarded by this null check; the status and click
        // setup below read item directly.
        if (item != null) {
            // 记录标题
            holder.mTvTitle.setText(ResourceUtils.getString(R.string.delay_bill_stage_title,
                    item.getStageName(), item.getDelayDays()));
            // 责任方
            holder.mTvResponsibleParty.setText(ResourceUtils.getString(R.string.delay_bill_responsibility_party,
                    item.getResponsibleParty()));
            // 延期原因
            holder.mTvDelayReason.setText(ResourceUtils.getString(
                    R.string.delay_bill_delay_reason,
                    item.getDelayReason()));
            // 详细描述
            if (TextUtils.isEmpty(item.getDescription())) {
                // TextUtils.isEmpty treats both null and "" as empty, so either hides the
                // description.
                holder.mTvContent.setVisibility(View.GONE);
            } else {
                holder.mTvContent.setText(item.getDescription());
                // Visibility is set back explicitly because an earlier bind on the same view may
                // have hidden it.
                holder.mTvContent.setVisibility(View.VISIBLE);
            }
            // 记录日期
            holder.mTvDate.setText(item.getCreateDate());
            // 图片
            PhotoAdapter photoAdapter = new PhotoAdapter(mContext, item.getImageModelList());
            // A new PhotoAdapter is created on every bind, built from getImageModelList().
            holder.mGridViewPhoto.setAdapter(photoAdapter);
            // The grid shows only when the photo list is non-null and has at least one entry,
            // otherwise it is GONE.
            if (item.getPhotoModelList() != null && item.getPhotoModelList().size() > 0) {
                holder.mGridViewPhoto.setVisibility(View.VISIBLE);
            } else {
                holder.mGridViewPhoto.setVisibility(View.GONE);
            }
        }

        // 状态
        holder.mTvStatus.setText(item.getCurrentStatus());
        // Pending and passed share the yellow style; a status that matches none of the checks
        // keeps whatever colour and background the view already had.
        if (item.isNotPassStatus()) {
            // 未通过状态,红色，带红色边框
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));
            holder.mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_red_border_corner_10);
        } else if (item.isCheckPendingStatus() || item.isPassedStatus()) {
            // 待审/生效中状态,黄色字体，黄色边框
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
            holder.mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
        } else if (item.isClosedStatus()) {
            // 已完成状态,灰色，灰色边框
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            holder.mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
        }

        // The listener is replaced on each bind, so the click always uses this item's document id
        // together with the shared project id.
        holder.mLayoutAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtils.navToDelayBillDetail(mContext,
                        item.getDelayDocumentId(), mProjectId);
            }
        });
    }

    @Override
    public Class<DelayBillModel> getDataClass() {
        return DelayBillModel.class;
    }

    @Override
    public int declareItemType() {
        // Type 4 sets this row apart from the price rows, which use 17 and 18.
        return 4;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.delay_record_item_layout;
    }

    @Override
    public boolean isDeclareItemType(DelayBillModel object) {
        // Accepts every DelayBillModel, so the data class alone decides that this item is used.
        return true;
    }

    public static class DelayBillRecordViewHolder extends ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_responsible_party)
        TextView mTvResponsibleParty;
        @BindView(R.id.tv_delay_reason)
        TextView mTvDelayReason;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        FixGridView mGridViewPhoto;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.layout_action)
        ViewGroup mLayoutAction;

        /**
         * Assigned in initView(); unlike the other fields, the binding class does not set it.
         */
        View mItemView;

        public DelayBillRecordViewHolder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        protected void initView(View itemView) {
            mItemView = itemView;
        }
    }
}
