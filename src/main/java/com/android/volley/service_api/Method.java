package com.android.volley.service_api;

import com.android.volley.Request;

/**
 * The HTTP method of an Action: getMethod() is the Volley request method, getMethodStr() its name
 * as it enters the request signature.
 */
public enum Method {
    GET(Request.Method.GET),
    POST(Request.Method.POST);

    private final int method;

    Method(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodStr() {
        return name();
    }
}
