/*
 * Binds each material row of a measure and installation confirmation list, built on CommonAdapter.
 * The row shows the material name, followed by one ScheduleView for each schedule entry, with
 * dashed separator lines between the entries. The holder's views are reused across rows, so the
 * schedule container is emptied and refilled on every bind. The bottom divider shows only when the
 * row has at least one schedule.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.ScheduleView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.modle.imple.measure_installation_confirmation.MaterialMeasureBean;
import com.selsavex.blossom.modle.imple.measure_installation_confirmation.ScheduleBean;

import java.util.List;

public class MeasureInstallationConfirmationAdapter extends CommonAdapter<MaterialMeasureBean> {

    public MeasureInstallationConfirmationAdapter(Context context, List<MaterialMeasureBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, MaterialMeasureBean entityBean) {
        TextView materialNameTV = (TextView) viewHolder.getView(R.id.tv_material_name);
        materialNameTV.setText(entityBean.getName());

        LinearLayout llScheduleViewGroup = (LinearLayout) viewHolder.getView(R.id.ll_schedule_group);
        // Clearing the container first stops a recycled row from keeping the schedule views of an
        // earlier material.
        llScheduleViewGroup.removeAllViews();
        if (entityBean.getScheduleBeanList() != null && entityBean.getScheduleBeanList().size() > 0) {
            for (ScheduleBean scheduleBean : entityBean.getScheduleBeanList()) {
                // A dash line goes in front of each entry whose first position in the list is
                // above zero, so the separators fall between entries. For example, three schedules
                // give: schedule, line, schedule, line, schedule.
                if (entityBean.getScheduleBeanList().indexOf(scheduleBean) > 0) {
                    llScheduleViewGroup.addView(LayoutInflater.from(mContext).inflate(R.layout.view_dash_line, null));
                }
                ScheduleView scheduleView = new ScheduleView(mContext);
                // Each schedule view also gets the material id, along with its own schedule data.
                scheduleView.bindView(scheduleBean, entityBean.getMaterialId());
                llScheduleViewGroup.addView(scheduleView);
            }
        }
        View view = viewHolder.getView(R.id.v_divider);
        if (entityBean.getScheduleBeanList() != null && entityBean.getScheduleBeanList().size() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE is used rather than GONE, so the divider still takes up its space in rows
            // that have no schedules.
            view.setVisibility(View.INVISIBLE);
        }
    }

}
