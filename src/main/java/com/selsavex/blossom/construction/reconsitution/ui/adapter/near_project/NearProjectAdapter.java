/*
 * Binds each nearby-project model into an item_near_project row by copying its name, address and
 * distance strings into three text views. The base adapter does the inflating and view recycling,
 * so this class only fills in fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.near_project;

import android.content.Context;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;

import java.util.List;

/**
 * @description 附近项目列表适配器
 */
public class NearProjectAdapter extends CommonAdapter<NearProjectInfoModel> {
    public NearProjectAdapter(Context context, List<NearProjectInfoModel> data) {
        super(context, data, R.layout.item_near_project);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final NearProjectInfoModel data) {
        holder.setText(R.id.customer_name_tv, data.getProjectName());
        holder.setText(R.id.project_address_tv,data.getProjectAddress());
        // The distance is shown exactly as the model returns it, with no unit or formatting added
        // here.
        holder.setText(R.id.distance_tv, data.getPorojectDistance());
    }
}
