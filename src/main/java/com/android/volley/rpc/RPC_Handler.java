/*
 * Base listener for both success and error; its default parseNetworkResponse returns null until
 * overridden.
 */
package com.android.volley.rpc;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public abstract class RPC_Handler<T> implements Response.Listener<T>,Response.ErrorListener {

    public T parseNetworkResponse(NetworkResponse response){
        return null;
    }
}
