/*
 * Decides where the wallet flow goes for a customer through a chain of requests. On launch it asks
 * whether an account must be opened. If so, the view shows a tip; otherwise a dialog request
 * fetches the wallet-support action. onResultWalletSupport maps that action to an error page, a
 * navigation, an identity check or a cashier request, and dialogReqNext and dialogReqFail route
 * later replies by tag. mMobile and mCustomerId must be set through the setters before an action
 * is handled.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.wallet;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.IdentityIdModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.NeedOpenAccountModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.NeedOpenAccountResult;
import com.selsavex.blossom.construction.reconsitution.model.wallet.WalletSupportModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class WalletSupportPresenterImpl extends WalletSupportStructure.WalletSupportPresenter {

    /**
     * Last action code from the wallet-support reply, passed on to the identity screens; it stays
     * 0 until a reply arrives.
     */
    private int mAction;

    /**
     * Used for the identity and cashier requests; launchPage takes its customer id from the
     * parameter map, not from mCustomerId.
     */
    private String mMobile;
    private String mCustomerId;

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        request4Page("launchPage", mRemoteManager.needOpenAccount(
                (String) parameterMap.get("customerId")));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        NeedOpenAccountModel needOpenAccountModel = (NeedOpenAccountModel) model;
        NeedOpenAccountResult needOpenAccountResult = needOpenAccountModel.getResult();
        // When an account must be opened, the chain stops at the tip; otherwise it goes on to the
        // support query, whose parameters come from the view.
        if (needOpenAccountResult.isNeedOpen()) {
            mMvpView.showTips(needOpenAccountResult.getOpenTip());
        } else {
            request4Dialog("qjWalletSupport", mRemoteManager.qjWalletSupport(
                    mMvpView.getWalletSupportParams()));
        }
    }

    private void onResultWalletSupport(WalletSupportModel model) {
        // Stored before branching so identityVerifyIdPass and identityVerifyIdFail can pass on the
        // action that led to the check, for example 2 or 6.
        mAction = model.getAction();
        switch (model.getAction()) {
            // Codes 0 and 4 share the unsupported-wallet error page. Codes 1 and 3 open the fund
            // screen, 2 and 6 both run the identity check, 5 opens receipt creation and 7 fetches
            // cashier info. Any other code does nothing.
            case 0:
            case 4:
                mMvpView.showErrorPage(new TipsMsg(TipsMsg.Type.ERROR_WALLET_UNSUPPORT));
                break;
            case 1:
            case 3:
                mMvpView.naviToTakeFundActivity();
                break;
            case 2:
                identityVerifyId(mMobile, mCustomerId);
                break;
            case 5:
                mMvpView.naviToCreateReceiptActivity();
                break;
            case 6:
                identityVerifyId(mMobile, mCustomerId);
                break;
            case 7:
                request4Dialog("getWalletCashier", mRemoteManager.getWalletCashier(mCustomerId));
                break;
        }
    }

    @Override
    public void identityVerifyId(String mobile, String customerId) {
        request4Dialog("identityVerifyId", mRemoteManager.identityVerifyId(mobile, customerId));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        super.dialogReqNext(tag, model);
        if (tag.equals("qjWalletSupport")) {
            WalletSupportModel walletSupportModel = (WalletSupportModel) model;
            onResultWalletSupport(walletSupportModel);
        } else if (tag.equals("identityVerifyId")) {
            IdentityIdModel idModel = (IdentityIdModel) model;
            // Only have == 1 counts as verified; any other value, such as 0, takes the same path
            // as a failed request.
            if (idModel.getHave() == 1) {
                identityVerifyIdPass(idModel);
            } else {
                identityVerifyIdFail();
            }
        } else if (tag.equals("getWalletCashier")) {
            CashierInfoModel cashierInfoModel = (CashierInfoModel) model;
            mMvpView.naviToCashierDesk(cashierInfoModel.getResult());
        }
    }

    @Override
    public void dialogReqFail(String tag, TipsMsg msg) {
        super.dialogReqFail(tag, msg);

        // A failed identity request leads to the identity screen, just like an unverified reply;
        // other failed tags get only the base handling.
        if (tag.equals("identityVerifyId")) {
            identityVerifyIdFail();
        } else if (tag.equals("getWalletCashier")) {
        }
    }

    @Override
    public void identityVerifyIdFail() {
        // Hands the saved action code, for example 6, on with the navigation.
        mMvpView.naviToIdentityActivity(mAction);
    }

    @Override
    public void identityVerifyIdPass(IdentityIdModel model) {
        mMvpView.naviToIdentitySuccessActivity(mAction, model);
    }
}
