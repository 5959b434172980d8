/*
 * View contract for showing and closing a request dialog, each call given a message.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface;

public interface DialogReqView {
    void showRequestDialog(String msg);

    void closeRequestDialog(String msg);
}
