/*
 * Renders one customer project row in a multi-type list. It declares view type 6, accepts every
 * CustomerInfoModel, inflates item_project and fills in name, address, planned dates, stage and
 * construction type. Project members are laid out as a horizontal strip through a shared
 * RecyclerList, which calls back into fillData2View for each type/value pair. Clicks on the detail
 * area and on the phone icon both come back to this object, which reads the model from the view
 * tag set during binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.project_list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.RecyclerList;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

public class ProjectLayoutItem implements LayoutItem<CustomerInfoModel, ViewHolder>, View.OnClickListener
        , RecyclerList.FillListener<ViewHolder, CustomerInfoModel.TypeValueModel> {
    /**
     * One instance, created in the constructor, serves every row; each dynamicFill call is given
     * that row's target layout.
     */
    RecyclerList<ViewHolder, CustomerInfoModel.TypeValueModel> mRecycleList;
    Context mContext;
    private OperationListener mOperaListener;

    public ProjectLayoutItem(Context context, OperationListener listener) {
        mContext = context;
        mRecycleList = new RecyclerList<>(mContext, R.layout.item_project_type_value);
        mRecycleList.setFillListener(this);
        mOperaListener = listener;
    }

    @Override
    public int declareItemType() {
        // The type number identifying this layout; ProjectSimpleLayoutItem declares 19.
        return 6;
    }

    @Override
    public Class<CustomerInfoModel> getDataClass() {
        return CustomerInfoModel.class;
    }

    @Override
    public boolean isDeclareItemType(CustomerInfoModel customerInfoModel) {
        // Every CustomerInfoModel is claimed, so no filtering happens within this data class.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_project;
    }

    @Override
    public void onClick(View v) {
        // The tag is the model set in bindItemData2ViewHolder, so a recycled view yields its
        // current item rather than the one it was created for.
        CustomerInfoModel model = (CustomerInfoModel) v.getTag();
        switch (v.getId()) {
            case R.id.layout_into_project_detail:
                NaviUtils.navToConstructionProgressList(mContext, model);
                break;

            case R.id.iv_phone_call:
                if(null != mOperaListener) {
                    // Phone taps are passed to the listener with the view id and model; with no
                    // listener the tap does nothing.
                    mOperaListener.onChildClick(v.getId(), model);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        ViewHolder holder = new ViewHolder(itemView, viewType);
        // Registered once per holder here rather than on every bind.
        holder.setOnClickListener(R.id.iv_phone_call, this);
        holder.setOnClickListener(R.id.layout_into_project_detail, this);
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(ViewHolder holder, CustomerInfoModel item) {
        // Hidden when the type is null or empty, so a recycled row never shows the previous item's
        // type.
        if (item.getConstructionType() != null && item.getConstructionType().length() > 0) {
            holder.setText(R.id.tv_cons_type, item.getConstructionType());
            holder.getView(R.id.tv_cons_type).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_cons_type).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, item.getCustomerName());
        holder.setText(R.id.tv_address, item.getProjectAddress());
        holder.setText(R.id.project_start_date_tv, item.getPlanStartTime());
        holder.setText(R.id.project_end_date_tv, item.getPlanCompletedTime());
        holder.setTag(R.id.iv_phone_call, item);
        holder.setTag(R.id.layout_into_project_detail, item);
        holder.setText(R.id.tv_state, item.getCurrentStageName());
        mRecycleList.dynamicFill((LinearLayout) holder.getView(R.id.ll_date_manager_supervision), item.getProjectMembers());
    }

    @Override
    public void fillData2View(int count, int position, ViewHolder holder
            , CustomerInfoModel.TypeValueModel item, Object... args) {
        holder.setText(R.id.tv_type, item.getType());
        holder.setText(R.id.tv_value, item.getValue());
        LinearLayout layout = holder.getView(R.id.ll_type_value);
        ((LinearLayout.LayoutParams) layout.getLayoutParams()).weight = 1;
        // Edge entries align outward and middle entries are centred. For example, with three
        // members, positions 0, 1 and 2 get LEFT, CENTER and RIGHT. A single member hits the first
        // branch and is left-aligned.
        if (position == 0) {
            layout.setGravity(Gravity.LEFT);
        } else if (position == count-1) {
            layout.setGravity(Gravity.RIGHT);
        } else {
            layout.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 为增加对二级列表的点击功能
     */
    public interface OperationListener {
        void onChildClick(int viewId, Object data);
    }
}
