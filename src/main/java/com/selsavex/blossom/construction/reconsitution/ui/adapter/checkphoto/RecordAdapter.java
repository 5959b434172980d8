/*
 * Shows audit records as rows with the user's icon, a role-and-auditor label, the node and a date.
 * Each bind sets every field, so a recycled row keeps nothing from its previous record.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.RecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;

import java.util.List;

public class RecordAdapter extends CommonAdapter<RecordModel> {

    public RecordAdapter(Context context, List<RecordModel> dataSource) {
        super(context, dataSource, R.layout.list_item_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RecordModel itemData) {
        ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
        ImageUtils.displayUserIcon(itemData.getURL(), iconView);
        // The two parts are joined with a hyphen. For example, role "Inspector" and auditor "A1"
        // give "Inspector-A1", and a null part prints as "null".
        holder.setText(R.id.tv_name, itemData.getRoleName() + "-" + itemData.getAuditBy());
        holder.setText(R.id.tv_content, itemData.getNode());
        // The date is shown as the model returns it, with no formatting here.
        holder.setText(R.id.tv_date, itemData.getDate());
    }

}
