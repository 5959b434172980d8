/*
 * Contract for a setup step; the request presenters use it to create their key map and
 * RemoteManager.
 */
package com.selsavex.blossom.construction.reconsitution.presenter;

public interface Presenter {

    void setupComponent();
}
