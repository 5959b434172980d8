/*
 * Declares a paged wallet view with navigation callbacks and a tips display. Identity screens are
 * keyed by an int status; the others cover receipt creation, fund taking and the cashier desk. It
 * also declares a PageReqPresenter for the view covering identity verification by user id and id
 * number, plus pass and fail handling.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.wallet;

import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.model.wallet.IdentityIdModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface WalletSupportStructure {

	interface WalletSupportView extends PageReqView {

		void naviToIdentityActivity(int status);
		void naviToIdentitySuccessActivity(int status, IdentityIdModel identityIdModel);
		void naviToCreateReceiptActivity();
		void naviToTakeFundActivity();

        /**
         * This is the one view member that hands a value back to the presenter: a parameter string
         * that the view supplies.
         */
        String getWalletSupportParams();

        void showTips(String message);
        void naviToCashierDesk(CashierInfoReslut result);
	}

	abstract class WalletSupportPresenter extends PageReqPresenter<WalletSupportView> {


		public abstract void identityVerifyId(String userId, String idNum);
		public abstract void identityVerifyIdPass(IdentityIdModel identityIdModel);
		public abstract void identityVerifyIdFail();
	}
}
