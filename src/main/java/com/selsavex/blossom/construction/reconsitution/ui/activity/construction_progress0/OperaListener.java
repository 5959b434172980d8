/*
 * Callback contract with two methods, each taking an int action code and an untyped data payload.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

public interface OperaListener {

    /**预留两个操作*/
    void onActionEvent(int action, Object data);

    void onReplyEvent(int action, Object data);
}
