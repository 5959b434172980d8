/*
 * Shows one customer's project detail. ProjectDetailFragment renders the content, while this
 * activity owns the sign-in button and dialog. The CustomerInfoModel read from the intent supplies
 * the address, customer name and project id for both the button's navigation and the dialog.
 * showSignInBtn reveals the button and opens the dialog. The activity listens on EventBus from
 * initView until onDestroy and hides the button when the sign-in success key is posted.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.SignInDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @instruction 项目详情
 */
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.ll_sign_btn)
    LinearLayout mLlSignBtn;

    /**
     * Read from the intent in initData; every sign-in path dereferences it, so the extra must be
     * present whenever those paths run.
     */
    private CustomerInfoModel mCustomerInfoModel;

    public static Intent getIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("model-CustomerInfoModel", customerInfoModel);
        return intent;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("model-CustomerInfoModel");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        showFragment(ProjectDetailFragment.getInstance());
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        // Registration here pairs with unregistration in onDestroy. EventBus throws if the same
        // subscriber registers twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so a posted key cannot reach onEventMainThread
        // during the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @OnClick(R.id.ll_sign_btn)
    void llSignBtnOnClick() {
        // The project address becomes the sign-in target location and the customer name its label.
        // The project id is passed on to the sign-in screen.
        GpsModel gpsModel = new GpsModel();
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        NaviUtils.naviToSignInActivity(ProjectDetailActivity.this, gpsModel, mCustomerInfoModel.getProjectId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventKey) {
        if ("eventbus_key_construction_progress_sign_in_success".equals(eventKey)) {
            mLlSignBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the button and opens the dialog at once; if the dialog is dismissed, the visible
     * button still leads to the sign-in screen.
     */
    public void showSignInBtn() {
        mLlSignBtn.setVisibility(View.VISIBLE);
        showSignInDialog(mCustomerInfoModel.getProjectId());
    }

    private void showSignInDialog(String projectId) {
        GpsModel gpsModel = new GpsModel();
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        SignInDialogFragment signInDialogFragment = SignInDialogFragment.getInstance(gpsModel, projectId);
        // Builds the same GpsModel as the button handler and shows the dialog under the tag
        // "sign-in".
        signInDialogFragment.show(getCurrentFragmentManager(),"sign-in");
    }
}
