/*
 * Shows a CheckPhotoDetailFragment beneath the toolbar that BaseCheckPhotoActivity builds from the
 * PhotoDocumentModel passed through getCallIntent. Unlike CheckPhotoAndModifyActivity, it keeps no
 * fragment reference and handles no activity results.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.CheckPhotoDetailFragment;

/**
 * 内检不需要审核的详情
 */
public class CheckPhotoDetailActivity extends BaseCheckPhotoActivity {
    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        showFragment(new CheckPhotoDetailFragment());
    }

    public static Intent getCallIntent(Context context, PhotoDocumentModel photoDocumentModel) {
        Intent intent = new Intent(context, CheckPhotoDetailActivity.class);
        intent.putExtra("intent.extra.document.model", photoDocumentModel);
        return intent;
    }
}
