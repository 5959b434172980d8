package com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_record.SignRecordDetailFragment;

/**
 * 签到详情: hosts SignRecordDetailFragment, which shows the record on a map.
 */
public class SignRecordDetailActivity extends BaseActivity {

    /**
     * date is the sign-in date of the record's group (NaviUtils passes it as projectId); the
     * fragment shows it beside the record's time.
     */
    public static Intent getCallIntent(Context context, SignRecordModel.SignRecord signRecord, String date) {
        Intent intent = new Intent(context, SignRecordDetailActivity.class);
        intent.putExtra("intent.extra.record_detail", signRecord);
        intent.putExtra("intent.extra.record_detail.date", date);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle("签到详情");
        setToolbarBackView();
        showFragment(new SignRecordDetailFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
