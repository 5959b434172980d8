/*
 * Hosts a customer's construction progress list and a toolbar menu that routes to the project's
 * other pages. initData reads the CustomerInfoModel from the intent. initView then shows
 * ConstructionProgressListFragment for that model and titles the toolbar from the customer name.
 * When the name is missing, it fetches the customer by project id to fill in the title and the
 * model's name, phone and address. Each menu entry that navigates with the customer passes this
 * same model object to NaviUtils, so those entries carry the filled-in fields once the fetch has
 * returned.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.ConstructionProgressListFragment;
import com.selsavex.blossom.construction.reconsitution.ui.popupwindow.MenuPopupWindow;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridViewModel;

import rx.Subscriber;

public class ConstructionProgressListActivity extends BaseActivity implements JiaGridAdapter.OnJiaItemClickListener {

    /**
     * Shared by initView, the fetch callback and the menu navigations. It is assigned only in
     * initData and afterwards updated in place, never replaced.
     */
    private CustomerInfoModel mCustomerInfoModel;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // initView reads mCustomerInfoModel right away, so it depends on initData having run
        // first.
        showFragment(ConstructionProgressListFragment.getInstance(mCustomerInfoModel));
        // When checkStrHasEmpty flags the name, the title starts as the generic 施工进度 and is
        // replaced after the remote lookup. Otherwise the name is already known and the title is
        // built at once.
        if (CheckUtils.checkStrHasEmpty(mCustomerInfoModel.getCustomerName())) {
            setToolbarTitle("施工进度");
            DataComponentHolder.getDataComponent().getRemoteManager().getCustomerInfoModel(mCustomerInfoModel.getProjectId())
                    .subscribe(new Subscriber<CustomerInfoModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed lookup is only logged, leaving the generic title and the
                            // model's fields unchanged.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CustomerInfoModel customerInfoModel) {
                            // The activity may have finished while the request was out, so the
                            // updates are skipped once isFinishing is true.
                            if (ConstructionProgressListActivity.this != null && !ConstructionProgressListActivity.this.isFinishing()) {
                                // For a customer named X the title becomes X的施工进度, the same form
                                // the else branch builds.
                                setToolbarTitle(customerInfoModel.getCustomerName() + "的施工进度");
                                ConstructionProgressListActivity.this.mCustomerInfoModel.setCustomerName(customerInfoModel.getCustomerName());
                                ConstructionProgressListActivity.this.mCustomerInfoModel.setCustomerPhone(customerInfoModel.getCustomerPhone());
                                ConstructionProgressListActivity.this.mCustomerInfoModel.setProjectAddress(customerInfoModel.getProjectAddress());
                            }

                        }
                    });
        } else {
            setToolbarTitle(mCustomerInfoModel.getCustomerName() + "的施工进度");
        }

        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        Log.d("Constr","Constr="+mCustomerInfoModel.toString());
        // The "more" icon opens a MenuPopupWindow, and its item clicks come back to onJiaItemClick
        // on this activity.
        setToolbarRight(R.drawable.more, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick(View view) {
                showPopupWindowAnchorView(new MenuPopupWindow(ConstructionProgressListActivity.this)
                        .setItemClickListener(ConstructionProgressListActivity.this));
            }
        });



    }


    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
        // finish() only schedules the close and does not leave this method, so the call below
        // still runs.
        if (mCustomerInfoModel == null) {
            finish();
        }

        NaviUtils.transCustomer2ProjectBean(mCustomerInfoModel);

    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    /**
     * Intent factory for this page. The extra key must stay equal to the one read in initData.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, ConstructionProgressListActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }


    /**
     * The item model is cast to ConstrPopupWindowViewModel, and its title picks the destination by
     * exact string match; a title that matches no branch does nothing. For example, 整改记录 opens the
     * reform record list with the current model, while 施工排期 and 微信分享 navigate without it.
     */
    @Override
    public void onJiaItemClick(JiaGridViewModel jiaGridViewModel, int position) {
        ConstrPopupWindowViewModel viewModel = (ConstrPopupWindowViewModel) jiaGridViewModel;
        if("工地信息".equals(viewModel.getTitle())){
            NaviUtils.naviToCustomerInfo(this,mCustomerInfoModel);
        }else if("过程记录".equals(viewModel.getTitle())){
            NaviUtils.naviToProcessRecordActivity(this,mCustomerInfoModel);
        }else if("施工排期".equals(viewModel.getTitle())){
            NaviUtils.naviToConstrSchedule(this);
        }else if("照片审核".equals(viewModel.getTitle())){
            NaviUtils.navToCheckPhoto(this,mCustomerInfoModel);
        }else if("整改记录".equals(viewModel.getTitle())){
            NaviUtils.naviToReformRecordListActivity(this,mCustomerInfoModel);
        }else if("合同款项".equals(viewModel.getTitle())){
            NaviUtils.naviToContractFund(this,mCustomerInfoModel);
        }else if("开单收款".equals(viewModel.getTitle())){
            NaviUtils.naviToWalletSupport(this,mCustomerInfoModel);
        }else if("施工单据".equals(viewModel.getTitle())){
            NaviUtils.naviToInvoiceActivity(this,mCustomerInfoModel);
        }else if("签到记录".equals(viewModel.getTitle())){
            NaviUtils.navToSignRecord(this,mCustomerInfoModel);
        }else if("巡检记录".equals(viewModel.getTitle())){
            NaviUtils.navToInspectionRecord(this,mCustomerInfoModel);
        }else if("延期记录".equals(viewModel.getTitle())){
            NaviUtils.navToDelayBillRecordList(this,mCustomerInfoModel);
        }else if("验货/安装".equals(viewModel.getTitle())){
            NaviUtils.navToCheckInstallBillList(this,mCustomerInfoModel);
        }else if("通讯录".equals(viewModel.getTitle())){
            NaviUtils.navToConstrContact(this,mCustomerInfoModel);//通讯录
        }else if("微信分享".equals(viewModel.getTitle())){
            NaviUtils.naviToWeChat(this);
        }
    }
}
