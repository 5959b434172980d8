/*
 * Empty marker interface, so a type that implements it gains no methods.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface;

public interface MvpView {
}
