/*
 * Shows the members of a group whose RongGroupUserInfoModel arrives as a parcelable extra.
 * getCallIntent and initData share the "intent.extra.chat.model" key; initData stores the model,
 * and initView titles the toolbar with its name and shows a MemberListFragment whose title-change
 * callback adds the member count.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.chat.MemberListFragment;

/**
 * 成员列表Activity
 */
public class MemberActivity extends BaseActivity {

    private RongGroupUserInfoModel mRongGroupUserInfoModel;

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
        setToolbarBackView();
        // Relies on initData having stored a non-null model before this runs.
        setToolbarTitle(mRongGroupUserInfoModel.getName());

        MemberListFragment fragment = new MemberListFragment();
        fragment.setChangeListener(new MemberListFragment.OnTitleChangeListener() {
            @Override
            public void onTitleChange(int memberCount) {
                // Full-width parentheses wrap the count, so a group named "A" with 5 members is
                // titled "A（5）".
                setToolbarTitle(mRongGroupUserInfoModel.getName() + "（" + memberCount + "）");
            }
        });

        showFragment(fragment);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mRongGroupUserInfoModel = intent.getParcelableExtra("intent.extra.chat.model");
    }

    public static Intent getCallIntent(Context context, RongGroupUserInfoModel rongGroupUserInfoModel) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("intent.extra.chat.model", rongGroupUserInfoModel);
        return intent;
    }
}
