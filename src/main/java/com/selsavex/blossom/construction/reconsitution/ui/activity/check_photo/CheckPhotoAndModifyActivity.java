/*
 * Shows a CheckPhotoAndModifyFragment below the title set by BaseCheckPhotoActivity, and keeps the
 * fragment so it can be reloaded. A RESULT_OK from a started activity reloads the fragment's list
 * and sets this activity's own result to RESULT_OK, passing the success on to whatever started it
 * for a result.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.CheckPhotoAndModifyFragment;

/**
 * 内检以及修改
 */
public class CheckPhotoAndModifyActivity extends BaseCheckPhotoActivity {
    private CheckPhotoAndModifyFragment mFragment;

    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mFragment = new CheckPhotoAndModifyFragment();
        showFragment(mFragment);
    }

    public static Intent getCallIntent(Context context, PhotoDocumentModel photoDocumentModel) {
        Intent intent = new Intent(context, CheckPhotoAndModifyActivity.class);
        intent.putExtra("intent.extra.document.model", photoDocumentModel);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setResult only records the value returned when this activity finishes; it does not close
        // the activity.
        if (resultCode == RESULT_OK) {
            mFragment.getCheckPhotoList();
            setResult(RESULT_OK);
        }
    }
}
