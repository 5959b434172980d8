/*
 * Callback contract with one no-argument notification, fired after text changes.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

public interface TextWatcherCallback {

    void afterTextChanged();
}
