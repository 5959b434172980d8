/*
 * Presenter for a dialog decorate component, bound to a DialogView. It takes no setup steps.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.dialog;

import android.os.Bundle;

import com.selsavex.blossom.construction.reconsitution.presenter.BindViewPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.DecoratePresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.dialog.DialogView;

public class DialogPresenter extends BindViewPresenter<DialogView> implements
        DecoratePresenter<DialogView> {


    /**
     * Returns false for every Bundle, including null, because it never reads the arguments.
     */
    @Override
    public boolean handleMsg(Bundle args) {
        return false;
    }

    @Override
    public void setupComponent() {

    }
}
