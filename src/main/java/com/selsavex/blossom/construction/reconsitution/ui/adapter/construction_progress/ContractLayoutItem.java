/*
 * Describes how a contract appears in a multi-type list: it supplies the item_contract layout and
 * type code 11, creates ContractViewHolder, and fills it with a ContractModel's name, number and
 * price. One listener, this object, is attached to every holder's browse area. Binding stores the
 * model in that view's tag, and onClick reads the tag back to open the contract price screen for
 * the stored project id and the contract's id.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ContractModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DecimalUtils;

public class ContractLayoutItem implements LayoutItem<ContractModel,
        ContractLayoutItem.ContractViewHolder>, View.OnClickListener {


    Context mContext;
    String mProjectId;

    public ContractLayoutItem(Context context, String projectId) {
        mContext = context;
        mProjectId = projectId;
    }

    @Override
    public int getLayoutId(int groupPosition) {
        return R.layout.item_contract;
    }

    @Override
    public ContractViewHolder createViewHolder(ViewGroup parent, View itemView, int groupPosition) {
        ContractViewHolder holder = new ContractViewHolder(itemView, groupPosition);
        // The listener is set once, when the holder is created; the contract it acts on comes from
        // the tag set at bind time.
        holder.mBrowseLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(ContractViewHolder viewHolder, ContractModel item) {
        viewHolder.mContractNameTv.setText(item.getContractName());
        viewHolder.mContractIdTv.setText(item.getConstractNO());
        // The formatted price gets a space and 元 appended.
        viewHolder.mTotalPriceTv.setText(DecimalUtils.getPriceFormat(item.getTotalPrice()) + " 元");
        // Overwriting the tag on each bind keeps a recycled holder pointing at its current
        // contract.
        viewHolder.mBrowseLayout.setTag(item);
    }

    @Override
    public boolean isDeclareItemType(ContractModel contractModel) {
        // Returns true for every ContractModel.
        return true;
    }

    @Override
    public Class<ContractModel> getDataClass() {
        return ContractModel.class;
    }

    @Override
    public int declareItemType() {
        return 11;
    }

    @Override
    public void onClick(View view) {
        ContractModel item = null;
        // If the tag is not a ContractModel, the cast throws, the stack trace is printed, item
        // stays null and no navigation happens.
        try {
            item = (ContractModel) view.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            NaviUtils.naviToContractPriceActivity(mContext, mProjectId, item.getContractId());
        }
    }

    class ContractViewHolder extends ViewHolder {

        @BindView(R.id.contract_name_tv)
        TextView mContractNameTv;
        @BindView(R.id.contract_id_tv)
        TextView mContractIdTv;
        @BindView(R.id.total_price_tv)
        TextView mTotalPriceTv;
        @BindView(R.id.browse_layout)
        LinearLayout mBrowseLayout;

        public ContractViewHolder(View itemView, int groupPosition) {
            super(itemView, groupPosition);
        }
    }
}
