/*
 * Hosts the photo-change screen. getCallingIntent bundles a title, a document id and a list of
 * PhotoGroupModel under three extra keys. initView shows a string-resource title, a back button
 * and the fragment from ChangePhotoFragment.getInstance(). The activity reads none of these extras
 * itself, and the toolbar title does not use the passed title.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.ChangePhotoFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 修改照片
 */
public class ChangePhotoActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, String documentId, String title, List<PhotoGroupModel> photoGroupList) {
        Intent intent = new Intent(context, ChangePhotoActivity.class);

        intent.putExtra("intent.extra.change.photo.title", title);
        intent.putExtra("intent.extra.change.photo.document.id", documentId);
        // The cast selects the Serializable overload of putExtra; it throws ClassCastException at
        // runtime unless the list's actual class implements Serializable, as ArrayList does.
        intent.putExtra("intent.extra.change.photo.group.list", (Serializable) photoGroupList);

        return intent;
    }

    @Override
    protected ChangePhotoStructure.ChangePhotoPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);

        setToolbarTitle(R.string.change_photo_activity_title);
        setToolbarBackView();

        showFragment(ChangePhotoFragment.getInstance());
    }
}
