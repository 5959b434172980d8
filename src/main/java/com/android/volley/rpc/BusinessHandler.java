/*
 * Converts a raw NetworkResponse into a result of type T.
 */
package com.android.volley.rpc;

import com.android.volley.NetworkResponse;

public interface  BusinessHandler<T> {
    T parseNetworkResponse(NetworkResponse response);
}
