/*
 * Handles a JS action by posting Signal.FINIFSH on the default EventBus, so every registered
 * subscriber for it receives the signal.
 */
package com.selsavex.blossom.construction.webview.exector;

import com.selsavex.blossom.construction.webview.signal.Signal;

import org.greenrobot.eventbus.EventBus;

public class FinishPageExecutor extends JSActionExecutor {
    public void execute() {
        EventBus.getDefault().post(Signal.FINIFSH);
    }
}
