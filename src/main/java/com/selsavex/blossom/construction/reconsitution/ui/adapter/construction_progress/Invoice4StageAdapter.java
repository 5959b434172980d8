/*
 * Adapts a list of InvoiceModel entries into rows of the item_invoice4stage layout, each showing
 * invoice type, creator role and name, comment, date and a photo grid. onInitViewHolder attaches a
 * PhotoAdapter to the row's grid, and onBindViewHolder later reads that adapter back from the grid
 * and hands it the invoice's photos. The bind step therefore depends on the init step having set
 * the grid adapter for that holder, and the photo adapter is reused across binds rather than
 * rebuilt.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.content.Context;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

import java.util.List;

public class Invoice4StageAdapter extends CommonAdapter<InvoiceModel> {

    public Invoice4StageAdapter(Context context, List<InvoiceModel> dataSource) {
        super(context, dataSource, R.layout.item_invoice4stage);
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, InvoiceModel data) {
        super.onInitViewHolder(holder, data);
        FixGridView gridView = (FixGridView) holder.getView(R.id.fix_gridview);
        // PhotoAdapter starts with null data; the real photo list is supplied in onBindViewHolder.
        gridView.setAdapter(new PhotoAdapter(mContext, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, InvoiceModel data) {
        holder.setText(R.id.invoice_type_tv, data.getInvoiceType());
        // Shown as role, spaced dash, name: role A and person B give "A - B".
        holder.setText(R.id.create_person_info, data.getCreatePersonRole() + " - " + data.getCreatePerson());
        TextView commentTv = (TextView) holder.getView(R.id.comment_tv);
        StringUtils.fillStr2TextView(commentTv, data.getComment());
        holder.setText(R.id.create_time_tv, data.getCreateDate());
        FixGridView gridView = (FixGridView) holder.getView(R.id.fix_gridview);
        // Fetched from the grid rather than created here, so the adapter attached in
        // onInitViewHolder is reused for each bind.
        PhotoAdapter photoAdapter = (PhotoAdapter) gridView.getAdapter();
        // If the grid has no adapter, the photo step is skipped and the other texts are still set.
        if (photoAdapter != null) {
            // The row position is set before the data, so the photo adapter already holds this
            // row's position when the new photos arrive.
            photoAdapter.setParentPosition(holder.getPosition());
            photoAdapter.setData(data.getPhotos());
        }
    }
}
