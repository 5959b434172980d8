/*
 * Shows a popup covering the whole window, with a single-choice grid of stage names. The
 * constructor builds the grid and its adapter with no data. Callers then supply stages through
 * setProjectStageList, attach a click listener, and mark the chosen cell with setItemChecked.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.modle.imple.StageInfoBean;

import java.util.ArrayList;

public class StageSelectPopupWindow extends PopupWindow {
    /**
     * Starts empty. setProjectStageList replaces it with the caller's list, and
     * getProjectStageList returns whatever list was last stored.
     */
    ArrayList<StageInfoBean> projectStageList = new ArrayList<>();
    CommonAdapter<StageInfoBean> adapter;
    GridView gv;

    public StageSelectPopupWindow(Activity activity) {
        super(activity);
        //加载popupwindow的布局文件
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.stage_girdview, null);
        gv = (GridView) view.findViewById(R.id.gv);
        // Single choice keeps one checked cell at a time, so checking a new position through
        // setItemChecked clears the previous one.
        gv.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // The adapter starts with no data. Each cell shows only the stage name in radio_tv.
        adapter = new CommonAdapter<StageInfoBean>(activity, null, R.layout.item_stage_pick) {
            @Override
            public void onBindViewHolder(ViewHolder holder, StageInfoBean item) {
                holder.setText(R.id.radio_tv, item.getName());
            }
        };
        gv.setAdapter(adapter);
        setContentView(view);
        //设置宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置焦点
        setFocusable(true);
        // The translucent black fill shows behind the grid across the whole popup area.
        setBackgroundDrawable(new ColorDrawable(0x70000000));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gv.setOnItemClickListener(listener);
    }

    public ArrayList<StageInfoBean> getProjectStageList() {
        return projectStageList;
    }

    /**
     * Positions index the list last passed to setProjectStageList, so set the stages before
     * checking a cell.
     */
    public void setItemChecked(int position, boolean isChecked) {
        gv.setItemChecked(position, isChecked);
    }

    /**
     * Replaces the stored list and hands the same list to the adapter, which supplies what the
     * grid displays.
     */
    public void setProjectStageList(ArrayList<StageInfoBean> projectStageList) {
        this.projectStageList = projectStageList;
        this.adapter.setData(projectStageList);
    }
}
