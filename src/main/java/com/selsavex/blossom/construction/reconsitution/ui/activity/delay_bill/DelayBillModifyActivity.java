/*
 * One screen used both to create and to edit a delay bill. initData looks at the
 * DelayBillDetailModel passed in the intent and picks the toolbar title from it. initView then
 * shows DelayBillModifyFragment under a white-on-purple toolbar.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill.DelayBillModifyFragment;

public class DelayBillModifyActivity extends BaseActivity {

    /**
     * Set by initData and read by initView, so the title depends on initData having run first.
     */
    private String mTitle;

    public static Intent getCallingIntent(Context context, String projectId, DelayBillDetailModel delayBillDetailModel) {
        Intent intent = new Intent(context, DelayBillModifyActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        // Passed as a Serializable extra, which is why initData reads it back with
        // getSerializableExtra.
        intent.putExtra("intent.extra.DELAY_BILL_DETAIL_MODEL", delayBillDetailModel);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        showFragment(new DelayBillModifyFragment());
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        setToolbarTitle(mTitle);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        DelayBillDetailModel delayBillDetailModel = (DelayBillDetailModel) intent.getSerializableExtra("intent.extra.DELAY_BILL_DETAIL_MODEL");
        // Example: a model with delayDocumentId 12 gives "修改延期单"; a missing model or an id of 0
        // gives "新建延期单".
        if (delayBillDetailModel != null && delayBillDetailModel.getDelayDocumentId() > 0) {
            mTitle = "修改延期单";
        } else {
            mTitle = "新建延期单";
        }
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
