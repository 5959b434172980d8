/*
 * Signal values sent over EventBus; FINIFSH is the one posted by FinishPageExecutor.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.signal;

public enum Signal {
    FINIFSH
}
