/*
 * Renders a compact project row showing only the customer name and address, as view type 19, and
 * accepts every SimpleCustomerInfoModel. Its holder declares the two text views with BindView
 * annotations, and bindItemData2ViewHolder writes into those fields directly. They must therefore
 * already be bound when binding runs.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.project_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.SimpleCustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;

public class ProjectSimpleLayoutItem implements LayoutItem<SimpleCustomerInfoModel, ProjectSimpleLayoutItem.ProjectSimpleViewHolder> {

    @Override
    public int declareItemType() {
        return 19;
    }

    @Override
    public Class<SimpleCustomerInfoModel> getDataClass() {
        return SimpleCustomerInfoModel.class;
    }

    @Override
    public boolean isDeclareItemType(SimpleCustomerInfoModel data) {
        // Every item of this class is claimed; no filtering happens.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_project_simple;
    }

    @Override
    public ProjectSimpleViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ProjectSimpleViewHolder(itemView, viewType);
    }

    @Override
    public void bindItemData2ViewHolder(ProjectSimpleViewHolder holder, SimpleCustomerInfoModel item) {
        // These fields are non-null only while the generated binding is attached; after unbind
        // they are null.
        holder.mCustomerNameTv.setText(item.getCustomerName());
        holder.mProjectAddressTv.setText(item.getProjectAddress());
    }



    /**
     * Not static, so each holder keeps a reference to its enclosing layout item.
     */
    class ProjectSimpleViewHolder extends ViewHolder {
        @BindView(R.id.customer_name_tv)
        TextView mCustomerNameTv;
        @BindView(R.id.project_address_tv)
        TextView mProjectAddressTv;

        public ProjectSimpleViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
