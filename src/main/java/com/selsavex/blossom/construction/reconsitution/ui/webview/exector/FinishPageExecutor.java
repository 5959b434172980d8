/*
 * Executor that posts Signal.FINIFSH on the default EventBus when run, so subscribers to that
 * signal react; it keeps the inherited no-op parseData.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

import com.selsavex.blossom.construction.reconsitution.ui.webview.signal.Signal;

import org.greenrobot.eventbus.EventBus;

public class FinishPageExecutor extends JSActionExecutor {
    @Override
    public void execute() {
        EventBus.getDefault().post(Signal.FINIFSH);
    }
}
