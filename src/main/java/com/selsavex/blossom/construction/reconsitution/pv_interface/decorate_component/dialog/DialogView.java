/*
 * Declares two view callbacks, each taking a message string, that show and close a dialog.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.dialog;

public interface DialogView {

    void showDialog(String msg);

    void closeDialog(String msg);
}
