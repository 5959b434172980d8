/*
 * Lists the five request kinds that RequestSubscriber uses to pick the matching callback
 * interface.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

public enum  RequestType {
    BACKGROUND,
    PAGE,
    DIALOG,
    SWIPE,
    LOADMORE,
}
