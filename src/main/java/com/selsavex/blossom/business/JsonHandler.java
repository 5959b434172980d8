/*
 * Turns a Volley network response into a JsonResponse. The status code is copied first, and the
 * body is decoded with the charset named in the response headers, or UTF-8 when none is given.
 * Only a response that isSuccess() accepts is parsed with fastjson into the class given to the
 * constructor; otherwise the raw text goes into desc.
 */
package com.selsavex.blossom.business;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.android.volley.rpc.BusinessHandler;
import com.android.volley.toolbox.HttpHeaderParser;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;

/**
 * 把请求返回的json 转换成JsonBean
 */
public class JsonHandler<T> implements BusinessHandler<JsonResponse> {

    Class<?> jsonClass;

    public JsonHandler(Class<? extends JsonBean> jsonClass) {
        this.jsonClass = jsonClass;
    }

    @Override
    public JsonResponse parseNetworkResponse(NetworkResponse response) {
        JsonResponse businessResponse = new JsonResponse();
        try {
            businessResponse.statusCode = response.statusCode;
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            VolleyLog.e("<<<<<<<<<<<<<<<<Reponse:%s", json);
            if (businessResponse.isSuccess()) {
                businessResponse.jsonBean = (JsonBean) JSON.parseObject(json, jsonClass);
            } else {
                businessResponse.desc = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding or parsing exception overwrites the copied HTTP status with -1, so
            // callers see a failure even when the server's status was acceptable.
            businessResponse.statusCode = -1;
            businessResponse.desc = "data parse error";
        }
        return businessResponse;
    }
}
