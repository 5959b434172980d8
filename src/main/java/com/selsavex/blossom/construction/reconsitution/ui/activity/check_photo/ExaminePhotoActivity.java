/*
 * Chooses the audit fragment for a PhotoDocumentModel. The base class reads the document from the
 * intent and sets the title, then initFragment shows ExaminePhotoImportantFragment for important
 * documents and ExaminePhotoFragment for all others.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.ExaminePhotoFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.ExaminePhotoImportantFragment;

/**
 * 审核
 */
public class ExaminePhotoActivity extends BaseCheckPhotoActivity{
    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        initFragment();
    }

    public static Intent getCallIntent(Context context, PhotoDocumentModel photoDocumentModel) {
        Intent intent = new Intent(context, ExaminePhotoActivity.class);
        intent.putExtra("intent.extra.document.model", photoDocumentModel);
        return intent;
    }

    public void initFragment() {
        // Uses the same isImportant flag the base class used for the title, so an important
        // document gets both the title "重要工序审核" and the important fragment.
        if (mPhotoDocument.isImportant()) {
            showFragment(new ExaminePhotoImportantFragment());
        }else {
            showFragment(new ExaminePhotoFragment());
        }
    }
}
