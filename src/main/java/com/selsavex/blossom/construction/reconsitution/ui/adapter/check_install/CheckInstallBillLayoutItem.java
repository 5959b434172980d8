/*
 * Renders one bill card in a list and routes its taps. createViewHolder wires the change-date row
 * to this item's own onClick. bindItemData2ViewHolder fills the card differently for "验货单", "安装单"
 * and "自提单" bills and turns the contact phone number into a tappable link that dials it. The model
 * is stored as the row's tag during binding; onClick reads that tag back and hands the model to
 * the DateChangeCallback registered through setDateChangeCallback. Taps on the action area open
 * the bill detail screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

public class CheckInstallBillLayoutItem implements
        LayoutItem<CheckInstallBillModel, CheckInstallBillLayoutItem.CheckInstallBillViewHolder>, View.OnClickListener {
    /**
     * Used for dialing and for navigation to the detail screen.
     */
    private Context mContext;

    public CheckInstallBillLayoutItem(Context context) {
        mContext = context;
    }

    public static class CheckInstallBillViewHolder extends ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_bill_code)
        TextView mTvBillCode;
        @BindView(R.id.tv_provider)
        TextView mTvProvider;
        @BindView(R.id.tv_shipping_method)
        TextView mTvShippingMethod;
        @BindView(R.id.tv_warehouse_address)
        TextView mTvWarehouseAddress;
        @BindView(R.id.tv_connect_tel)
        TextView mTvConnectTel;
        @BindView(R.id.tv_predict_arrive)
        TextView mTvPredictArrive;
        @BindView(R.id.layout_action)
        ViewGroup mLayoutAction;
        @BindView(R.id.tv_change_date)
        TextView mTvChangeDate;
        @BindView(R.id.layout_change_date)
        ViewGroup mLayoutChangeDate;

        View mItemView;

        public CheckInstallBillViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        protected void initView(View view) {
            // Keeps the item root that the base ViewHolder passes to initView.
            mItemView = view;
        }

    }

    /**
     * The listener is attached once per holder rather than per bind, because the data it needs
     * travels through the row's tag.
     */
    @Override
    public CheckInstallBillViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        CheckInstallBillViewHolder viewHolder = new CheckInstallBillViewHolder(view, viewType);
        viewHolder.mLayoutChangeDate.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Receives the phone number matched as the clickable keyword and asks IntentUtils to call it
     * with the prompt "拨打：" plus that number.
     */
    private StringUtils.Action<String> click = new StringUtils.Action<String>() {
        @Override
        public void onClick(String phone) {
            IntentUtils.callPhone(mContext, phone,
                    "拨打：" + phone
            );
        }
    };

    /**
     * A null item leaves the holder's views exactly as they were.
     */
    @Override
    public void bindItemData2ViewHolder(CheckInstallBillViewHolder viewHolder,
            final CheckInstallBillModel item) {
        if (item != null) {
            viewHolder.mTvTitle.setText(item.getListName());
            viewHolder.mTvBillCode.setText("单据编号：" + item.getListCode());
            viewHolder.mTvProvider.setText("供  应  商：" + item.getSupplier());
            // The branch is chosen by exact string match on the list name. Each branch decides
            // which of the shipping, warehouse and change-date rows are shown.
            if ("验货单".equals(item.getListName())) {
                viewHolder.mTvShippingMethod.setVisibility(View.VISIBLE);
                viewHolder.mTvShippingMethod.setText("送货方式：直送");
                viewHolder.mTvWarehouseAddress.setVisibility(View.GONE);

                // For sender "A" and tel "555", the text becomes "送货联系：A 555" and only the "555"
                // part is clickable and coloured. Tapping it runs click with "555".
                viewHolder.mTvConnectTel.setText(StringUtils.getMatchKeywordClickable("送货联系：" + item.getSenderName()
                                + " " + item.getSenderTel(), item.getSenderTel(), click,
                        R.color.yellow_ffae00)
                );
                // LinkMovementMethod is what delivers taps to the clickable span. Without it the
                // number would show as coloured but not respond.
                viewHolder.mTvConnectTel.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolder.mTvPredictArrive.setText("预计送货日期：" + item.getPlanDeliverDate());
                viewHolder.mLayoutChangeDate.setVisibility(View.GONE);
            } else if ("安装单".equals(item.getListName())) {
                viewHolder.mTvShippingMethod.setVisibility(View.GONE);
                viewHolder.mTvWarehouseAddress.setVisibility(View.GONE);
                viewHolder.mTvConnectTel.setText(StringUtils.getMatchKeywordClickable("送货联系：" + item.getSenderName()
                                + " " + item.getSenderTel(), item.getSenderTel(), click,
                        R.color.yellow_ffae00)
                );
                viewHolder.mTvConnectTel.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolder.mTvPredictArrive.setText("预计安装日期：" + item.getPlanInstallDate());
                viewHolder.mLayoutChangeDate.setVisibility(View.GONE);
            } else if ("自提单".equals(item.getListName())) {
                viewHolder.mTvShippingMethod.setVisibility(View.VISIBLE);
                viewHolder.mTvShippingMethod.setText("送货方式：自提");
                viewHolder.mTvWarehouseAddress.setVisibility(View.VISIBLE);
                viewHolder.mTvWarehouseAddress.setText("提货仓库：" + item.getWarehouse());

                viewHolder.mTvConnectTel.setText(StringUtils.getMatchKeywordClickable("仓库电话："
                                + item.getWarehouseTel(), item.getWarehouseTel(), click,
                        R.color.yellow_ffae00)
                );
                viewHolder.mTvConnectTel.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolder.mTvPredictArrive.setText("提货日期：" + item.getPlanDeliverDate());
                // The change-date row appears only for status "未提货". The tag set here is what
                // onClick later reads.
                if ("未提货".equals(item.getStatus())) {
                    viewHolder.mLayoutChangeDate.setVisibility(View.VISIBLE);
                    viewHolder.mLayoutChangeDate.setTag(item);
                } else {
                    viewHolder.mLayoutChangeDate.setVisibility(View.GONE);
                }
            }

            // Status text and colour are applied after the branch, so they are set whatever the
            // list name is.
            viewHolder.mTvStatus.setText(item.getStatus());

            // Any one of the three finished flags turns the badge grey. Otherwise it uses the
            // yellow style.
            if (item.isCheckedStatus() || item.isInstalledStatus() || item.isPicked()) {
                viewHolder.mTvStatus.setTextColor(
                        ResourceUtils.getColor(R.color.gray_999999)
                );
                viewHolder.mTvStatus.setBackgroundResource(
                        R.drawable.shape_white_bg_gray_border_corner_10
                );
            } else {
                viewHolder.mTvStatus.setTextColor(
                        ResourceUtils.getColor(R.color.yellow_FFAE00)
                );
                viewHolder.mTvStatus.setBackgroundResource(
                        R.drawable.shape_white_bg_yellow_border_corner_10
                );
            }

            // A new listener is set on each bind and captures this item, so the detail screen
            // opens with the currently bound list id and name.
            viewHolder.mLayoutAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviUtils.navToCheckInstallBillDetail(mContext, item.getListId(),
                            item.getListName()
                    );
                }
            });
        }
    }

    @Override
    public int declareItemType() {
        // The fixed type value this layout item declares.
        return 7;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.check_install_bill_item_layout;
    }

    @Override
    public Class<CheckInstallBillModel> getDataClass() {
        return CheckInstallBillModel.class;
    }

    @Override
    public boolean isDeclareItemType(CheckInstallBillModel model) {
        // Every CheckInstallBillModel is accepted for this item type.
        return true;
    }

    /**
     * Handles taps on the change-date row registered in createViewHolder.
     */
    @Override
    public void onClick(View v) {
        CheckInstallBillModel model = (CheckInstallBillModel) v.getTag();
        // A row whose tag was never set yields null and is ignored.
        if (model == null) {
            return;
        }
        // Without a registered callback the tap has no effect.
        if (mDateChangeCallback != null) {
            mDateChangeCallback.changeDateItem(model);
        }
    }

    /**
     * Implemented by the screen that reacts to a date-change request for a given bill.
     */
    public interface DateChangeCallback{
        void changeDateItem(CheckInstallBillModel model);
    }

    private DateChangeCallback mDateChangeCallback;

    public void setDateChangeCallback(
            DateChangeCallback dateChangeCallback) {
        mDateChangeCallback = dateChangeCallback;
    }
}
