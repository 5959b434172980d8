/*
 * Supplies the check-photo base adapter with the detail row layout. Binding and holder creation
 * are left to BaseCheckPhotoAdapter, so the only thing this subclass changes is which layout each
 * row inflates.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;

import java.util.List;

public class CheckPhotoDetailAdapter extends BaseCheckPhotoAdapter {


    public CheckPhotoDetailAdapter(List<CheckPhotoDetailModel> dataSource, Context context) {
        super(dataSource, context);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_check_photo_detail;
    }
}
