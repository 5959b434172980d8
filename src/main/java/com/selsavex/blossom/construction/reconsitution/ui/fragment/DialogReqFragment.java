/*
 * Adds loading dialogs for requests: the presenter's view asks to show or close a dialog by flag,
 * and the flag is the fragment tag, so closing with the same flag targets the dialog it opened. A
 * subclass can supply a dialog per flag, with a generic loading dialog as the fallback.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.RequestDialog;

public abstract class DialogReqFragment<T extends DialogReqPresenter> extends BaseFragment<T> implements DialogReqView {

    public static final String REQUEST_KEY_UPLOAD_IMAGE= "request.key.upload.image";

    @Override
    public final void showRequestDialog(String flag) {
        // A flag with no specific dialog falls back to the generic loading text.
        BaseDialogFragment dilaog = getRequestDilaog(flag);
        if (dilaog == null)
            dilaog = RequestDialog.getInstance(R.string.dialog_request_loading);
        showDilaog(dilaog, flag);
    }

    @Override
    public final void closeRequestDialog(String flag) {
        closeDialog(flag);
    }

    protected BaseDialogFragment getRequestDilaog(String flag) {
        // The upload-image key maps to a dialog with upload text; other flags get null here.
        if (REQUEST_KEY_UPLOAD_IMAGE.equals(flag))
            return RequestDialog.getInstance(R.string.dialog_request_upload_image);
        return null;
    }
}
