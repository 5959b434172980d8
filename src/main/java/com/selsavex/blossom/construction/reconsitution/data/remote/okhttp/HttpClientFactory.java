package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp;

import com.selsavex.blossom.construction.BuildConfig;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor.HeadInterceptor;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor.HostChangeInterceptor;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor.LoggerInterceptor;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the OkHttp client behind the REST APIs.
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    /**
     * Interceptor order: the host is rewritten first, then the session headers are added, and the
     * signature is made last over the final url and body.
     */
    public static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HostChangeInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The session map is rebuilt on login and logout, so it is copied under the
                        // session's lock before use.
                        SessionManager session = SessionManager.getInstance();
                        Map<String, String> headers;
                        synchronized (session) {
                            headers = new HashMap<>(session.getReqestHeaderMap());
                        }
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            if (entry.getValue() != null) {
                                builder.header(entry.getKey(), entry.getValue());
                            }
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(new HeadInterceptor())
                .addNetworkInterceptor(new LoggerInterceptor().setLevel(
                        BuildConfig.LOG_DEBUG ? LoggerInterceptor.Level.BODY : LoggerInterceptor.Level.NONE))
                .build();
    }
}
