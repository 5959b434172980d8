package com.android.volley.service_api;

import com.android.volley.Request;

/**
 * The HTTP method of an Action: getMethod() is the Volley request method, getMethodStr() its name
 * as it enters the request signature.
 */
public enum Method {
    GET(Request.Method.GET, "GET"),
    POST(Request.Method.POST, "POST");

    private final int method;
    private final String methodStr;

    Method(int method, String methodStr) {
        this.method = method;
        this.methodStr = methodStr;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodStr() {
        return methodStr;
    }
}
