/*
 * Lists a customer's photo documents through a CheckPhotoListFragment held in mFragment, under a
 * toolbar with a back button, no divider line and a string-resource title. When a started activity
 * returns RESULT_OK, it reloads that list and posts a refresh string on the default EventBus.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.CheckPhotoListFragment;

import org.greenrobot.eventbus.EventBus;

public class CheckPhotoActivity extends BaseActivity {
    private CheckPhotoListFragment mFragment;

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mFragment = new CheckPhotoListFragment();
        showFragment(mFragment);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle(R.string.homepage_grid_picture);
    }

    public static Intent getCallIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, CheckPhotoActivity.class);

        intent.putExtra("intent.extra.constr.model",customerInfoModel);

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mFragment.getPhotoList();
            EventBus.getDefault().post("eventbus_key_refresh_audit");
        }

    }
}
