/*
 * Lists GpsModel places with a description, an address and a checkbox, and keeps single-choice
 * selection in a boolean array that runs parallel to the adapter's data. The array is rebuilt, all
 * false, whenever a non-empty list is set, and rows read their flag while binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.gps;

import android.content.Context;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.List;

public class PoiItemAdapter extends CommonAdapter<GpsModel> {

    private boolean[] mSelectArray;

    public PoiItemAdapter(Context context, List<GpsModel> datas) {
        super(context, datas, R.layout.item_poi);
        if (!CheckUtils.checkCollectionIsEmpty(mDatas)) {
            mSelectArray = new boolean[mDatas.size()];
        }
    }

    @Override
    public void setData(List<GpsModel> data) {
        super.setData(data);
        if (!CheckUtils.checkCollectionIsEmpty(mDatas)) {
            mSelectArray = new boolean[mDatas.size()];
        }
    }

    /**
     * Clears every flag and then sets one, so at most one row is checked; for example, passing 2
     * with four items gives false, false, true, false. The index must be below the array length,
     * and this method does not redraw rows itself.
     */
    public void setSelectedPosition(int selectedPosition) {
        for (int i = 0; i < mSelectArray.length; i++) {
            mSelectArray[i] = false;
        }
        mSelectArray[selectedPosition] = true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GpsModel gpsModel) {

        holder.setText(R.id.title_tv, gpsModel.getDescription());
        holder.setText(R.id.address_tv, gpsModel.getAddress());
        if (mSelectArray[holder.getPosition()]) {
            holder.setChecked(R.id.selected_cb, true);
        } else {
            holder.setChecked(R.id.selected_cb, false);
        }

    }
}
