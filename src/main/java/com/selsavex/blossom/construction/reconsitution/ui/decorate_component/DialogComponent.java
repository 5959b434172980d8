/*
 * Gives a chain of decorate components dialog handling without changing the view: the child view
 * is passed through unchanged. Dialogs are shown or closed by flag through the fragment found down
 * the chain.
 */
package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.view.LayoutInflater;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.dialog.DialogPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.dialog.DialogView;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.RequestDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DecorateFragemnt;

/**
 * A component for displaying various dialogs
 */
public class DialogComponent extends DecorateComponent<DialogPresenter> implements DialogView {

    @Override
    public DialogPresenter buildPresenter() {
        return new DialogPresenter();
    }

    @Override
    public View decorateChildView(LayoutInflater inflater, View childView) {
        return childView;
    }

    @Override
    public final void showDialog(String flag) {

        DecorateFragemnt fragemnt = getFragment();
        // Looks up the dialog registered under this flag. When none exists, a loading
        // RequestDialog is shown under the same flag. Requires getFragment() to return non-null.
        BaseDialogFragment fragmentDialog = fragemnt.getDilaog(flag);

        if (fragmentDialog == null) {
            fragmentDialog = RequestDialog.getInstance(R.string.dialog_request_loading);
        }

        fragemnt.showDilaog(fragmentDialog, flag);
    }

    @Override
    public final void closeDialog(String flag) {

        DecorateFragemnt fragemnt = getFragment();
        fragemnt.closeDilaog(flag);
    }
}
