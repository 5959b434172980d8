/*
 * Generic contract for objects that expose a component of type T.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity;

public interface HasComponent<T> {
    T getComponent();
}
