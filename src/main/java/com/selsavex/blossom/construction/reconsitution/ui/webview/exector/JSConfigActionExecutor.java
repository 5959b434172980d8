/*
 * Executor chosen for the "config" action; its execute() does nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

public class JSConfigActionExecutor extends JSActionExecutor {

    @Override
    public void execute() {
    }
}
