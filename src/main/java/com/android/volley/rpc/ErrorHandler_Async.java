/*
 * Callback with one method that receives the VolleyError to handle.
 */
package com.android.volley.rpc;

import com.android.volley.error.VolleyError;

//异步的错误处理器
public interface ErrorHandler_Async {
    void handlerError(VolleyError error);
}
