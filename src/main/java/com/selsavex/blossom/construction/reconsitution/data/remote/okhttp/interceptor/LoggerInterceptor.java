/*
 * Passes each HTTP exchange through unchanged and, when the level is BODY, writes two LogUtils
 * entries: the request before it goes on, then the response after it returns, with the elapsed
 * time. The level is set once through setLevel. The client factory sets BODY only for debug builds
 * and adds this as a network interceptor.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor;

import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Logs each exchange: at BODY the request line, headers and body, then the response code,
 * headers and body; at NONE nothing.
 */
public class LoggerInterceptor implements Interceptor {
    /**
     * Larger response bodies are logged only up to this many bytes.
     */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BODY
    }

    /**
     * NONE by default, so an instance logs nothing until setLevel(BODY) is called. setLevel
     * returns this so it can be chained where the client is built.
     */
    private Level mLevel = Level.NONE;

    public LoggerInterceptor setLevel(Level level) {
        mLevel = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the request goes on as it is, with no body copied and no timing taken.
        if (mLevel == Level.NONE) {
            return chain.proceed(request);
        }

        StringBuilder req = new StringBuilder();
        req.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        req.append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            // The body is written into an in-memory buffer and read back as text for the log. The
            // request object passed on below is the same one.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            req.append(buffer.readString(UTF8));
        }
        LogUtils.i(req.toString());

        // Only chain.proceed is timed, so the request logging above and the body peek below are
        // not counted. For example, 250,000,000 elapsed nanoseconds are logged as 250ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        StringBuilder res = new StringBuilder();
        res.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)").append('\n');
        res.append(response.headers());
        // peekBody leaves the body unread for the caller.
        res.append(response.peekBody(MAX_LOGGED_BODY).string());
        LogUtils.i(res.toString());
        return response;
    }
}
