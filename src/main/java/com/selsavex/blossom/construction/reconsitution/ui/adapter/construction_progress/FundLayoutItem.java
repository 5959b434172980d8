/*
 * Renders one payment-phase row of the construction progress list from a FundModel. The list
 * adapter asks getLayoutId for the row layout, builds a FundViewHolder over the inflated view with
 * createViewHolder, then fills it per item through bindItemData2ViewHolder. Three amounts are
 * formatted with DecimalUtils and suffixed with the yuan sign, and a completed flag picks the
 * icon, label and colour. Type number 12 together with an isDeclareItemType that always returns
 * true ties every FundModel to this row type. FundViewHolder's fields carry the same ids that
 * FundLayoutItem$FundViewHolder_ViewBinding looks up.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.FundModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DecimalUtils;

public class FundLayoutItem implements LayoutItem<FundModel, FundLayoutItem.FundViewHolder> {
    @Override
    public FundViewHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        // parent is not used; convertView is the row already inflated from getLayoutId, and
        // viewType is passed to the base ViewHolder.
        return new FundViewHolder(convertView, viewType);
    }

    @Override
    public void bindItemData2ViewHolder(FundViewHolder vh, FundModel data) {
        vh.mPayablePhaseNameTv.setText(data.getPayablePhase());
        // Each amount text is the formatted value, a space and 元; a formatted value X shows as "X
        // 元".
        vh.mPayableAmountTv.setText(DecimalUtils.getPriceFormat(data.getPayableAmount()) + " 元");
        vh.mReceiveAmountTv.setText(DecimalUtils.getPriceFormat(data.getReceiveAmount()) + " 元");
        vh.mUncollectedAmountTv.setText(DecimalUtils.getPriceFormat(data.getUncollectedAmount()) + " 元");
        // Only the value 1 counts as completed; 0 or any other value falls to the not-completed
        // branch. Both branches set icon, text and colour, so a reused holder keeps nothing from
        // the row it showed before.
        if (data.getIsCompleted() == 1) {
            vh.mCompletedIconView.setBackgroundResource(R.drawable.constr_completed);
            vh.mCompletedTv.setText("已完成");
            vh.mCompletedTv.setTextColor(ResourceUtils.getColor(R.color.yellow_ffae00));
        } else {
            vh.mCompletedIconView.setBackgroundResource(R.drawable.un_completed);
            vh.mCompletedTv.setText("未完成");
            vh.mCompletedTv.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
        }
    }

    @Override
    public Class<FundModel> getDataClass() {
        return FundModel.class;
    }

    @Override
    public int declareItemType() {
        // Row type number; the price layout items shown alongside use 13 to 16.
        return 12;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fund;
    }

    @Override
    public boolean isDeclareItemType(FundModel data) {
        // No filtering: any FundModel is shown with this row type.
        return true;
    }

    /**
     * Holder for one fund row; the binding class fills these fields by id and clears them on
     * unbind.
     */
    class FundViewHolder extends ViewHolder {
        @BindView(R.id.payable_phase_name_tv)
        TextView mPayablePhaseNameTv;
        @BindView(R.id.completed_icon_view)
        View mCompletedIconView;
        @BindView(R.id.completed_tv)
        TextView mCompletedTv;
        @BindView(R.id.payable_amount_tv)
        TextView mPayableAmountTv;
        @BindView(R.id.receive_amount_tv)
        TextView mReceiveAmountTv;
        @BindView(R.id.uncollected_amount_tv)
        TextView mUncollectedAmountTv;

        public FundViewHolder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
