/*
 * Routes a customer into one of the wallet flows, based on what the presenter decides after its
 * page request. initData reads the customer model from the intent. buildPresenter copies the
 * customer id and phone into the presenter, and getLaunchPageParameter sends the customer id, so
 * both depend on initData having run first. Each navigation callback opens its target screen and
 * then finishes the host activity. showTips instead shows a dialog whose confirm button also
 * finishes the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.wallet;

import android.content.Intent;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.model.wallet.IdentityIdModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.wallet.WalletSupportPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.NeedOpenAccountTipsDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.webview.WebViewActivity;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class WalletSupportFragment extends PageReqFragment<WalletSupportStructure.WalletSupportPresenter> implements WalletSupportStructure.WalletSupportView {

    public static WalletSupportFragment getInstance() {
        return new WalletSupportFragment();
    }

    /**
     * Set only in initData; every other method here dereferences it.
     */
    CustomerInfoModel customer;

    @Override
    protected void initData(Intent intent) {
        customer = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // put is chained, so the new map with customerId is returned directly.
        return new ParameterMap().put("customerId", customer.getCustomerId());
    }

    @Override
    protected WalletSupportStructure.WalletSupportPresenter buildPresenter() {
        // Built directly rather than through a component, so the customer's id and phone can be
        // set before the presenter is returned.
        WalletSupportPresenterImpl walletSupportPresenter = new WalletSupportPresenterImpl();
        walletSupportPresenter.setCustomerId(customer.getCustomerId());
        walletSupportPresenter.setMobile(customer.getCustomerPhone());
        return walletSupportPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_support;
    }

    /**
     * Finishing after starting the next screen means Back does not return to this routing screen.
     */
    @Override
    public void naviToCreateReceiptActivity() {
        NaviUtils.naviToCreateReceiptActivity(getActivity(), customer);
        finishActivity();
    }

    @Override
    public void naviToTakeFundActivity() {
        NaviUtils.naviToTakeFundActivity(getActivity(), customer);
        finishActivity();
    }

    @Override
    public void naviToCashierDesk(CashierInfoReslut cashierInfoReslut) {
        WebViewActivity.openQjCashierDesk(getContext(), cashierInfoReslut);
        finishActivity();
    }

    @Override
    public void naviToIdentitySuccessActivity(int from,IdentityIdModel identityIdModel) {
        // Forwards the verified real name and ID number, plus the from code received from the
        // presenter.
        NaviUtils.naviToIdentityVerifySuccessActivity(getActivity(), identityIdModel.getRealName(), identityIdModel.getNumber(),from );
        finishActivity();
    }

    @Override
    public void naviToIdentityActivity(int from) {

        NaviUtils.naviToIdentityVerifyActivity(getActivity(), customer,from);
        finishActivity();
    }

    /**
     * The wallet-support parameter is the project id, not the customer id used for the page
     * request.
     */
    @Override
    public String getWalletSupportParams() {
        return customer.getProjectId();
    }

    @Override
    public void showTips(String msg) {
        // The message goes into the tips dialog; confirming it closes this screen, as the
        // navigation callbacks do.
        NeedOpenAccountTipsDialog needOpenAccountTipsDialog = NeedOpenAccountTipsDialog.getInstance(msg);
        needOpenAccountTipsDialog.setSelectedListener(new NeedOpenAccountTipsDialog.onSureListener() {
            @Override
            public void onSure() {
                finishActivity();
            }
        });
        showDialog(needOpenAccountTipsDialog);
    }
}
