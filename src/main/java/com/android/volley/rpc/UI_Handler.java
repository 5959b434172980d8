/*
 * One type carrying both Volley's success and error listener callbacks.
 */
package com.android.volley.rpc;

import com.android.volley.Response;

public interface UI_Handler<T> extends Response.Listener<T>, Response.ErrorListener {
}
