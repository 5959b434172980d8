/*
 * Wraps a response as a status code, a description and an optional JsonBean payload; isSuccess
 * checks only the code, so a new instance with the default 0 reports failure.
 */
package com.selsavex.blossom.modle;

public class JsonResponse {
    public int statusCode; // 200、201表示成功，其他均为失败情况
    public String desc;
    public JsonBean jsonBean;
    public boolean isSuccess() {
        return statusCode == 200 || statusCode == 201;
    }

    @Override
    public String toString() {
        return "JsonResponse{" +
                "statusCode=" + statusCode +
                ", desc='" + desc + '\'' +
                ", jsonBean=" + jsonBean +
                '}';
    }
}
