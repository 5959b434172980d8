/*
 * Pairs a view contract, extending DialogReqView with a single completion callback, with a
 * DialogReqPresenter for that view that takes old, new and confirmation password strings.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface ChangePswdStructure {

	interface ChangePswdView extends DialogReqView {


        void changeCompelted();
	}

    abstract class ChangePswdPresenter extends DialogReqPresenter<ChangePswdView> {
        public abstract void submitNewPwsd(String oldPwsd, String newPwsd, String confirmPwsd);
    }
}
