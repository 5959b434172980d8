/*
 * A swipe-menu RecyclerView adapter that lists a bill's materials. Each row shows the name, a
 * description built from usage, code and standards, the expected count and the unit. Status
 * indicators on the row depend on the item's check state. A single completed flag chooses the view
 * type of every row. Row clicks go through the holder to an optional listener as adapter
 * positions.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillMaterialItemModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckInstallBillDetailMaterialAdapter extends SwipeMenuAdapter<CheckInstallBillDetailMaterialAdapter.DefaultViewHolder> {

    /**
     * VIEW_TYPE_MENU is returned for every row while the bill is not completed, and VIEW_TYPE_NONE
     * once it is.
     */
    public static final int VIEW_TYPE_MENU = 1;
    public static final int VIEW_TYPE_NONE = 2;
    private List<CheckInstallBillMaterialItemModel> mDataSource = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsCompleted;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setCompleted(boolean completed) {
        mIsCompleted = completed;
    }

    /**
     * Returns true when no item is in the not-checked state, which includes an empty list. Items
     * that failed or are in any other state count as checked.
     */
    public boolean isAllCheck() {
        for (CheckInstallBillMaterialItemModel itemModel : mDataSource) {
            //检测是否全部清点
            if (itemModel.isNotCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends to the existing rows instead of replacing them, so two calls show both lists. A null
     * argument makes addAll throw.
     */
    public void setDataSource(List<CheckInstallBillMaterialItemModel> dataSource) {
        this.mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.check_install_bill_detail_material_item, viewGroup, false);

    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        CheckInstallBillMaterialItemModel itemModel = mDataSource.get(position);
        if (itemModel != null) {
            holder.setOnItemClickListener(mOnItemClickListener);
            holder.tvTitle.setText(itemModel.getMaterialName());
            // Joins the present parts with two spaces. For example, usage "A", no code and
            // standards "B" give "A  B". With usage and code but no standards, the text ends in
            // two spaces.
            StringBuilder desc = new StringBuilder();
            if (!TextUtils.isEmpty(itemModel.getUsage())) {
                desc.append(itemModel.getUsage());
                desc.append("  ");
            }
            if (!TextUtils.isEmpty(itemModel.getMaterialCode())) {
                desc.append(itemModel.getMaterialCode());
                desc.append("  ");
            }
            if (!TextUtils.isEmpty(itemModel.getStandards())) {
                desc.append(itemModel.getStandards());
            }
            holder.tvDesc.setText(desc.toString());
            holder.tvCorrectlyCount.setText(String.valueOf(itemModel.getCount()));
            holder.tvUnit.setText(itemModel.getUnit());
            // The states are tested in order and the first match wins. Not-checked and success
            // each show their own icon. Failed shows a slash and the counted quantity next to the
            // expected count, and the last state hides every indicator.
            if (itemModel.isNotCheck()) {
                holder.ivStatusNotCheck.setVisibility(View.VISIBLE);
                holder.ivStatusCheckSuccess.setVisibility(View.GONE);

                holder.tvSlash.setVisibility(View.GONE);
                holder.tvCheckCount.setVisibility(View.GONE);
            } else if (itemModel.isCheckSuccess()) {
                holder.ivStatusNotCheck.setVisibility(View.GONE);
                holder.ivStatusCheckSuccess.setVisibility(View.VISIBLE);

                holder.tvSlash.setVisibility(View.GONE);
                holder.tvCheckCount.setVisibility(View.GONE);
            } else if (itemModel.isCheckFailed()) {
                holder.ivStatusNotCheck.setVisibility(View.GONE);
                holder.ivStatusCheckSuccess.setVisibility(View.GONE);

                holder.tvSlash.setVisibility(View.VISIBLE);
                holder.tvCheckCount.setVisibility(View.VISIBLE);
                holder.tvCheckCount.setText(String.valueOf(itemModel.getCheckCount()));
            } else if (itemModel.isUnCheck()) {
                holder.ivStatusNotCheck.setVisibility(View.GONE);
                holder.ivStatusCheckSuccess.setVisibility(View.GONE);

                holder.tvSlash.setVisibility(View.GONE);
                holder.tvCheckCount.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, chosen by the completed flag rather than by position.
        return mIsCompleted ? VIEW_TYPE_NONE : VIEW_TYPE_MENU;
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    /**
     * Returns null for any position at or past the list size.
     */
    public CheckInstallBillMaterialItemModel getItem(int position) {
        if (mDataSource.size() > position) {
            return mDataSource.get(position);
        }
        return null;
    }

    /**
     * Finds its child views once in the constructor and handles clicks on the whole row itself.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener onItemClickListener;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCorrectlyCount;
        TextView tvUnit;
        ImageView ivStatusCheckSuccess;
        TextView tvSlash;
        TextView tvCheckCount;
        ImageView ivStatusNotCheck;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder listens on the row, but the adapter's listener is attached on each bind.
            // A click before any bind is therefore ignored.
            itemView.setOnClickListener(this);
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvCorrectlyCount = itemView.findViewById(R.id.tv_correctly_count);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            ivStatusCheckSuccess = itemView.findViewById(R.id.iv_status_check_success);
            tvSlash = itemView.findViewById(R.id.tv_slash);
            tvCheckCount = itemView.findViewById(R.id.tv_check_count);
            ivStatusNotCheck = itemView.findViewById(R.id.iv_status_not_check);
        }

        public void setData(String data) {
            tvTitle.setText(data);
        }

        @Override
        public void onClick(View v) {
            if (null != onItemClickListener) {
                // Reports the adapter position at click time. This can be RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }


}
