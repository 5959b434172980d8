/*
 * Decodes the response body into a String using the charset from the response headers, defaulting
 * to UTF-8, and returns null when decoding throws.
 */
package com.selsavex.blossom.business;

import com.android.volley.NetworkResponse;
import com.android.volley.rpc.BusinessHandler;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 把请求返回的数据转换成后台返回的原始字符串
 */
public class StringHandler implements BusinessHandler<String> {

    public StringHandler() {
    }

    @Override
    public String parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
