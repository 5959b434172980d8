// Stand-in for the maker's view library's BaseDialogFragment: the DialogFragment its dialogs build on.
package com.selsavex.view.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Closes the dialog if it is showing, also after the host has saved its state.
     */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
