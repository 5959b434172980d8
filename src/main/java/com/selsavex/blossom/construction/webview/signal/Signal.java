/*
 * Event values posted on the EventBus; FinishPageExecutor sends FINIFSH.
 */
package com.selsavex.blossom.construction.webview.signal;

public enum  Signal {
    FINIFSH
}
