/*
 * Callback for row actions: onEvent takes a type code, and onReplyEvent takes an entry position.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

public interface OperaListener {
    void onEvent(int type, Object object);
    void onReplyEvent(int position, Object object);
}
