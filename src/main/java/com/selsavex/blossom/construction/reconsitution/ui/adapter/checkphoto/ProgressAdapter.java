/*
 * Shows one row per process step with its node name, process name and a grid of that step's
 * photos. Each bind turns the step's image models into a URL list and installs a fresh grid
 * adapter. Nothing from a recycled row's previous step stays in its grid.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoGridAdapter;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.ProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends CommonAdapter<ProcessModel> {

    public ProgressAdapter(Context context, List<ProcessModel> dataSource) {
        super(context, dataSource, R.layout.list_item_progress);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ProcessModel itemData) {
        // 设置名称
        holder.setText(R.id.tv_process_name, itemData.getNodeName());
        // 设置内容
        holder.setText(R.id.tv_process_content, itemData.getProcessName());
        // 设置图片
        FixGridView gridView = (FixGridView) holder.getView(R.id.gridview);
        ArrayList<String> lstURL = new ArrayList<>();
        // getPhotoList must not be null. An empty list gives an empty grid, and URLs keep list
        // order.
        for (ImageModel imageModel : itemData.getPhotoList()) {
            lstURL.add(imageModel.getURL());
        }
        // A new adapter per bind replaces whatever grid the reused row held.
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mContext, lstURL);
        gridView.setAdapter(photoGridAdapter);
    }

}
