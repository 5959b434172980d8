/*
 * Reroutes a fixed set of endpoints to other hosts and services. Each request's full URL string,
 * query included, is looked up in mReplaceMap. On a match the request is rebuilt with the mapped
 * URL; otherwise it passes through untouched. The map is filled once per instance by the
 * initializer block and only read afterwards.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor;

import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostChangeInterceptor implements Interceptor {
    /**
     * Keys must match exactly, so an added query string, trailing slash or https scheme gives no
     * match.
     */
    Map<String, String> mReplaceMap = new HashMap<>();

    {
        mReplaceMap.put("http://host-a.example/mobile-construction-service/app/version-check", "http://host-b.example/mobile-package-service/app/version-check");
        mReplaceMap.put("http://host-a.example/mobile-construction-service/access-token/authorize", "http://host-c.example/mobile-oauth2-service/access-token/authorize");
        mReplaceMap.put("http://host-a.example/mobile-construction-service/access-token/logout", "http://host-c.example/mobile-oauth2-service/access-token/logout");
        mReplaceMap.put("http://host-a.example/mobile-construction-service/bind-device", "http://host-d.example/push-notification-service/bind-device");
        mReplaceMap.put("http://host-a.example/mobile-construction-service/bind-user", "http://host-d.example/push-notification-service/bind-user");
        mReplaceMap.put("http://host-a.example/mobile-construction-service/unbind-user", "http://host-d.example/push-notification-service/unbind-user");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        URL url = chain.request().url().url();
        String checkUrl = url.toString();
        String urlReplace = mReplaceMap.get(checkUrl);
        // HashMap.get gives null for unmapped URLs; the swap happens only when checkStrHasEmpty
        // does not flag the looked-up value.
        if (!CheckUtils.checkStrHasEmpty(urlReplace)) {

            Request.Builder b = r.newBuilder();
            // Only the URL changes; newBuilder carries over the method, headers and body.
            b.url(urlReplace);
            return chain.proceed(b.build());
        }
        Request build = r;
        return chain.proceed(build);
    }
}
