// Stand-in for the Volley fork's RequestQueue: performs requests over HttpURLConnection on worker
// threads and delivers results and errors on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Unlike Volley's RequestQueue, which runs nothing until start() is called, this stub hands each
 * request to a pool of four daemon threads as soon as add() is called, with no start, no
 * cancellation and no merging of identical cacheable requests.
 */
public class RequestQueue {

    private static final int THREAD_POOL_SIZE = 4;

    private final ThreadPoolExecutor mExecutor;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * Replies of cacheable GET requests by URL; an entry is served until it expires.
     */
    private final Map<String, Cache.Entry> mCache = new HashMap<String, Cache.Entry>();

    public RequestQueue() {
        // Idle threads end, so a queue that is no longer used holds none.
        mExecutor = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "Volley");
                t.setDaemon(true);
                return t;
            }
        });
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public <T> Request<T> add(final Request<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    /**
     * Takes no further requests; running ones still finish.
     */
    public void stop() {
        mExecutor.shutdown();
    }

    private <T> void perform(final Request<T> request) {
        request.startRequest();
        boolean cacheable = request.getMethod() == Request.Method.GET && request.shouldCache();
        try {
            NetworkResponse networkResponse = null;
            // Cached replies live only in this in-memory map for the life of the queue, whereas
            // Volley's queue uses the Cache it is given, usually on disk; an expired entry here is
            // simply fetched again, with no conditional headers.
            if (cacheable) {
                Cache.Entry entry;
                synchronized (mCache) {
                    entry = mCache.get(request.getUrl());
                }
                if (entry != null && !entry.isExpired()) {
                    networkResponse = new NetworkResponse(200, entry.data, entry.responseHeaders);
                }
            }
            if (networkResponse == null) {
                networkResponse = performWithRetries(request);
            }
            final Response<T> response = request.parseNetworkResponse(networkResponse);
            if (cacheable && response.cacheEntry != null) {
                synchronized (mCache) {
                    mCache.put(request.getUrl(), response.cacheEntry);
                }
            }
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverResponse(response.result);
                }
            });
        } catch (Exception e) {
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            final VolleyError parsed = request.parseNetworkError(error);
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverError(parsed);
                }
            });
        }
    }

    /**
     * Only timeouts are tried again, as often as the request's retry policy allows.
     */
    private NetworkResponse performWithRetries(Request<?> request) throws VolleyError {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                return performOnce(request, policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                policy.retry(new VolleyError(e));
            } catch (IOException e) {
                throw new VolleyError(e);
            }
        }
    }

    private NetworkResponse performOnce(Request<?> request, int timeoutMs) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                // A header registered without a value is not sent.
                if (header.getKey() != null && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }

            int statusCode = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            NetworkResponse networkResponse = new NetworkResponse(statusCode, data, headers);

            // A 401 or 403 fails at once here, whereas Volley's network layer first passes it to
            // the retry policy and only then gives up with an AuthFailureError.
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new AuthFailureError(networkResponse);
            }
            if (statusCode < 200 || statusCode > 299) {
                throw new VolleyError(networkResponse);
            }
            return networkResponse;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
