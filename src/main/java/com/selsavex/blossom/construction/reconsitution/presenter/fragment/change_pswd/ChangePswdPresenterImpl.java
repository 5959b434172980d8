/*
 * Checks the password change form locally, then sends the change through a dialog request and
 * tells the view when the server accepts it. A failed check shows a toast and sends nothing.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.change_pswd;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class ChangePswdPresenterImpl extends ChangePswdStructure.ChangePswdPresenter {

    @Override
    public void submitNewPwsd(String oldPswd, String newPswd, String confirmPswd) {
        // All three fields are checked first, so the equals call below never runs on a null
        // newPswd.
        if (CheckUtils.checkStrHasEmpty(oldPswd, newPswd, confirmPswd)) {
            ToastUtils.show(R.string.toast_change_pswd_empty);
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc" and "abc" fail with the confirm
        // toast.
        if (!newPswd.equals(confirmPswd)) {
            ToastUtils.show(R.string.toast_change_pswd_confirm);
            return;
        }
        request4Dialog("submitNewPwsd", mRemoteManager.changePswd(oldPswd,
                newPswd));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        // The parent's handling runs first, and only then is the view told that the change is
        // done.
        super.dialogReqNext(tag, model);
        mMvpView.changeCompelted();
    }
}
