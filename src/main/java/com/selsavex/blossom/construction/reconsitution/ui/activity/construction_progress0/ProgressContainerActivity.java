/*
 * Shows one customer's construction progress list and acts as a hub for the related screens.
 * initData takes a CustomerInfoModel from the intent, and initView shows ProgressListFragment for
 * it under a purple toolbar whose title names the customer. When the model lacks a name, the title
 * starts generic. A remote fetch by project id then fills in the title and copies the name, phone
 * and address into the same model. The toolbar's right icon opens a MenuPopupWindow with this
 * activity as its click listener. onJiaItemClick maps each menu title to a NaviUtils navigation,
 * passing the customer model or its customer id.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrPopupWindowViewModel;
import com.selsavex.blossom.construction.reconsitution.ui.popupwindow.MenuPopupWindow;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.xview.MyDialog;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridViewModel;

import rx.Subscriber;

/**
 * 进度容器
 */
public class ProgressContainerActivity extends BaseActivity implements JiaGridAdapter.OnJiaItemClickListener {

    /**
     * The one customer model shared by the fragment, the title and every menu navigation. Fields
     * filled in by the remote fetch are written into this same object.
     */
    private CustomerInfoModel mCustomerInfoModel;
    /**
     * Starts at 1 and is overwritten by the supervisor dialog with 1 or 2 before navigating.
     */
    private int serviceType = 1;

    /**
     * The customer model is mandatory: initData closes the screen when it is absent.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, ProgressContainerActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }

    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        super.initView(namedView, savedInstanceState);
        // Uses mCustomerInfoModel, so initData must already have set it before this runs.
        showFragment(ProgressListFragment.getInstance(mCustomerInfoModel));
        //设置标题
        if (CheckUtils.checkStrHasEmpty(mCustomerInfoModel.getCustomerName())) {
            // The generic title stays if the fetch fails. onError only prints the stack trace.
            setToolbarTitle("施工进度");
            //重新获取客户信息
            DataComponentHolder.getDataComponent().getRemoteManager()
                    .getCustomerInfoModel(mCustomerInfoModel.getProjectId())
                    .subscribe(new Subscriber<CustomerInfoModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CustomerInfoModel customerInfoModel) {
                            // Skips the update when the activity is already finishing, so a late
                            // response does not touch a closing screen.
                            if (ProgressContainerActivity.this != null && !ProgressContainerActivity.this.isFinishing()) {
                                setToolbarTitle(customerInfoModel.getCustomerName() + "的施工进度");
                                // Copying into the existing model means that later menu
                                // navigations pass the fetched name, phone and address rather than
                                // the empty values.
                                mCustomerInfoModel.setCustomerName(customerInfoModel.getCustomerName());
                                mCustomerInfoModel.setCustomerPhone(customerInfoModel.getCustomerPhone());
                                mCustomerInfoModel.setProjectAddress(customerInfoModel.getProjectAddress());
                            }
                        }
                    });
        } else {
            // With a name present, no fetch happens. For a customer named A, for example, the
            // title reads "A的施工进度".
            setToolbarTitle(mCustomerInfoModel.getCustomerName() + "的施工进度");
        }


        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);

        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        //设置右侧按钮
        setToolbarRight(R.drawable.more, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick(View v) {
                // The popup receives the customer id in a Bundle under the key "customerId"; the
                // menu it builds may depend on that customer.
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mCustomerInfoModel.getCustomerId());
                // Registering this activity as the listener routes every menu tap to
                // onJiaItemClick.
                showPopupWindowAnchorView(new MenuPopupWindow(ProgressContainerActivity.this, bundle).setItemClickListener(ProgressContainerActivity.this));
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The key must match the one written by getCallingIntent.
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
        // A missing customer model closes the screen.
        if (mCustomerInfoModel == null) finish();
        //工程转化
        NaviUtils.transCustomer2ProjectBean(mCustomerInfoModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    public void onJiaItemClick(JiaGridViewModel viewModel, int position) {
        // The cast requires every item in the popup's grid to be a ConstrPopupWindowViewModel; any
        // other type throws ClassCastException.
        ConstrPopupWindowViewModel popupWindowViewModel = (ConstrPopupWindowViewModel) viewModel;

        // Dispatch is by the displayed title text. A title with no matching branch does nothing,
        // so renaming a menu label requires changing the matching string here.
        if ("工地信息".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToCustomerInfo(this, mCustomerInfoModel);
        } else if ("过程记录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToProcessRecordActivity(this, mCustomerInfoModel);
        } else if ("施工排期".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToConstrSchedule(this);
        } else if ("照片审核".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToCheckPhoto(this, mCustomerInfoModel);
        } else if ("整改记录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToReformRecordListActivity(this, mCustomerInfoModel);
        } else if ("合同款项".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToContractFund(this, mCustomerInfoModel);
        } else if ("开单收款".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToWalletSupport(this, mCustomerInfoModel);
        } else if ("施工单据".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToInvoiceActivity(this, mCustomerInfoModel);
        } else if ("签到记录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToSignRecord(this, mCustomerInfoModel);
        } else if ("巡检记录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToInspectionRecord(this, mCustomerInfoModel);
        } else if ("延期记录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToDelayBillRecordList(this, mCustomerInfoModel);
        } else if ("验货/安装".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToCheckInstallBillList(this, mCustomerInfoModel);
        } else if ("通讯录".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.navToConstrContact(this, mCustomerInfoModel);
        } else if ("微信分享".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToWeChat(this);
        } else if ("升级监理服务".equals(popupWindowViewModel.getTitle())) {
            // This overload takes a boolean and a string, here false and an empty string; the
            // dialog path below uses a different overload that takes serviceType.
            NaviUtils.naviToCreateUpdateInspectSerAgr(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId(), false, "");
        } else if ("监理服务合同".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToGetContractFile(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId());
        } else if ("重做监理服务合同".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToRedoContract(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId());
        } else if ("付费监理收款".equals(popupWindowViewModel.getTitle())) {
            NaviUtils.naviToInspectServiceCharge(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId(), 1002);
        }
    }

    /**
     * Offers two buttons. Each dismisses the dialog, records its service type (1 for the first, 2
     * for the second) and opens the agreement screen for the customer with that type.
     */
    private void handleSupervisor() {
        final MyDialog myDialog = new MyDialog(this);
        myDialog.setOnClickDialogBtnListener(new MyDialog.OnClickDialogBtnListener() {
            @Override
            public void onClickOne() {
                if (myDialog != null)
                    myDialog.dismiss();
                // The field is set before navigating, so the chosen type outlives the dialog.
                serviceType = 1;
                NaviUtils.naviToCreateUpdateInspectSerAgr(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId(), serviceType);

            }

            @Override
            public void onClickTwo() {
                if (myDialog != null)
                    myDialog.dismiss();
                serviceType = 2;
                NaviUtils.naviToCreateUpdateInspectSerAgr(ProgressContainerActivity.this, mCustomerInfoModel.getCustomerId(), serviceType);
            }
        });
        myDialog.show();
    }


}
